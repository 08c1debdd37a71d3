/*
 * Carries a comment record: topic, author and target user ids, the target's name, content, type
 * and parent id. It is passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed order of nine values. Ids are longs, type is an int, and createTime
 * and the text fields are strings, so each read call must match both the position and the type of
 * its write.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述 评论成功后的信息
 */

public class SendCommentBean implements Parcelable {


    private long topicId;

    private String createTime;
    private String byUserName;
    private long byUserId;
    private long id;
    private int type;
    private long userId;
    private String content;
    /**
     * A long. It stays 0 when never set.
     */
    private long parentId;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getByUserName() {
        return byUserName;
    }

    public void setByUserName(String byUserName) {
        this.byUserName = byUserName;
    }

    public long getByUserId() {
        return byUserId;
    }

    public void setByUserId(long byUserId) {
        this.byUserId = byUserId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }


    /**
     * Leaves ids at 0 and strings at null until the setters run.
     */
    public SendCommentBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is topicId, createTime, byUserName, byUserId, id, type, userId, content,
        // parentId. Any change must also be made in the constructor below.
        dest.writeLong(this.topicId);
        dest.writeString(this.createTime);
        dest.writeString(this.byUserName);
        dest.writeLong(this.byUserId);
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.userId);
        dest.writeString(this.content);
        dest.writeLong(this.parentId);
    }

    /**
     * Reads the nine values in write order. A type mismatch at any position, such as readInt where
     * a long was written, shifts every later value.
     */
    protected SendCommentBean(Parcel in) {
        this.topicId = in.readLong();
        this.createTime = in.readString();
        this.byUserName = in.readString();
        this.byUserId = in.readLong();
        this.id = in.readLong();
        this.type = in.readInt();
        this.userId = in.readLong();
        this.content = in.readString();
        this.parentId = in.readLong();
    }

    /**
     * Android uses this public static field to rebuild single beans and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SendCommentBean> CREATOR = new Parcelable.Creator<SendCommentBean>() {
        @Override
        public SendCommentBean createFromParcel(Parcel source) {
            return new SendCommentBean(source);
        }

        @Override
        public SendCommentBean[] newArray(int size) {
            return new SendCommentBean[size];
        }
    };
}
