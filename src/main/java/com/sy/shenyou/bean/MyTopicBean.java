/*
 * One of the user's own posts with its text, image, time, comment and like lists, and whether the
 * user has liked it.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Own post in the photo album.
 */
public class MyTopicBean {
    private long id;
    private String content;
    private String image;
    private String createTime;
    /**
     * comment and zans have only getters, so they hold whatever the field was filled with and are
     * null if never filled; callers must check for null.
     */
    private List<CommentBean> comment;
    private List<ZanBean> zans;
    private boolean isZan;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public List<CommentBean> getComment() { return comment; }
    public List<ZanBean> getZans() { return zans; }
    public boolean isZan() { return isZan; }
    public void setZan(boolean isZan) { this.isZan = isZan; }
}
