/*
 * Detail view of one post: the publisher's account, nick and avatar, text, image, video, image
 * list, time, comments, likes, and the isZan and open flags.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Post detail.
 */
public class TopicInfoBean {
    /**
     * topicId and the publisher fields have getters only, so they are set when the object is
     * filled and cannot be changed through this class.
     */
    private long topicId;
    private String publishTopicAccid;
    private String publishTopicNick;
    private String publishTopicAvatar;
    private String content;
    private String image;
    private String video;
    private List<String> imagesList;
    private String createTime;
    private List<CommentBean> comment;
    private List<ZanBean> zans;
    /**
     * isZan can be flipped with setZan, but the zans list is not updated with it.
     */
    private boolean isZan;
    private boolean open;
    public long getTopicId() { return topicId; }
    public String getPublishTopicAccid() { return publishTopicAccid; }
    public String getPublishTopicNick() { return publishTopicNick; }
    public String getPublishTopicAvatar() { return publishTopicAvatar; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getVideo() { return video; }
    public List<String> getImagesList() { return imagesList; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public List<CommentBean> getComment() { return comment; }
    public List<ZanBean> getZans() { return zans; }
    public boolean isZan() { return isZan; }
    public void setZan(boolean isZan) { this.isZan = isZan; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
