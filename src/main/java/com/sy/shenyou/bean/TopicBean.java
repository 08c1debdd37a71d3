/*
 * One moments post as shown in a feed: the author's account, nick and avatar, the text, an image,
 * a video and an image list, the time, like and comment counts with the like and comment lists,
 * and flags for the viewer. Setters cover most fields, so a row can be changed in place without
 * building a new object.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Moments post.
 */
public class TopicBean {
    private long id;
    private String userAccid;
    private String nick;
    private String avatar;
    private String content;
    private String image;
    /**
     * video and imagesList have only getters and stay null unless the field is filled directly.
     */
    private String video;
    private List<String> imagesList;
    private String createTime;
    /**
     * likeNum and commentNum are counts kept apart from the zans and comment lists; changing one
     * does not change the other, so a caller that adds a like must update both.
     */
    private int likeNum;
    private int commentNum;
    private List<CommentBean> comment;
    private List<ZanBean> zans;
    private boolean isZan;
    private boolean isFocus;
    private boolean ismutual;
    /**
     * open is a plain flag with no meaning checked here; it starts false for each new post.
     */
    private boolean open;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUserAccid() { return userAccid; }
    public void setUserAccid(String userAccid) { this.userAccid = userAccid; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getVideo() { return video; }
    public List<String> getImagesList() { return imagesList; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    public int getCommentNum() { return commentNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public List<CommentBean> getComment() { return comment; }
    public List<ZanBean> getZans() { return zans; }
    public boolean isZan() { return isZan; }
    public void setZan(boolean isZan) { this.isZan = isZan; }
    public boolean isFocus() { return isFocus; }
    public void setFocus(boolean isFocus) { this.isFocus = isFocus; }
    public boolean isIsmutual() { return ismutual; }
    public void setIsmutual(boolean ismutual) { this.ismutual = ismutual; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
