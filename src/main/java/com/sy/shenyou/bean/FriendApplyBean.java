/*
 * Holds one application record: profile data (nick, head, syNumber, userAccid) together with
 * status fields such as state, isRead, the times and the level values. It travels between
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed field order
 * that both sides must keep. Two converters copy the profile part into an AddFriendInfoBean or a
 * FriendBean, and each converter forces the fans flag to false.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendApplyBean implements Parcelable {

    private String nick;
    private String sourceInfo;
    private String head;
    private String createTime;
    private String byUserId; //被申请人ID
    /**
     * An int rather than a boolean, so it is parcelled with writeInt and may hold values other
     * than 0 and 1.
     */
    private int isRead;
    /**
     * A long id, parcelled with writeLong in between isRead and state.
     */
    private long id;
    private int state; //0为未处理 1是同意 2是拒绝
    private String content; //申请说明
    private String examineTime; //处理时间，未处理不返回
    private String userAccid; //申请人ID
    private String syNumber;
    /**
     * context and content are separate string fields; both are parcelled, context after userAccid.
     */
    private String context;
    /**
     * The getter is isNiceNumbers() and the setter is setNiceNumbers().
     */
    private boolean isNiceNumbers;
    private int niceNumbersLevel;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getByUserId() {
        return byUserId;
    }

    public void setByUserId(String byUserId) {
        this.byUserId = byUserId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public boolean isNiceNumbers() {
        return isNiceNumbers;
    }

    public void setNiceNumbers(boolean niceNumbers) {
        isNiceNumbers = niceNumbers;
    }

    public int getNiceNumbersLevel() {
        return niceNumbersLevel;
    }

    public void setNiceNumbersLevel(int niceNumbersLevel) {
        this.niceNumbersLevel = niceNumbersLevel;
    }

    public FriendApplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeString(this.sourceInfo);
        dest.writeString(this.head);
        dest.writeString(this.createTime);
        dest.writeString(this.byUserId);
        dest.writeInt(this.isRead);
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.content);
        dest.writeString(this.examineTime);
        dest.writeString(this.syNumber);
        dest.writeString(this.userAccid);
        dest.writeString(this.context);
        // The boolean is encoded as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isNiceNumbers ? (byte) 1 : (byte) 0);
        dest.writeInt(this.niceNumbersLevel);
    }

    /**
     * Mirrors writeToParcel field by field. Inserting a new field here but not there would
     * misalign every read after it.
     */
    protected FriendApplyBean(Parcel in) {
        this.nick = in.readString();
        this.sourceInfo = in.readString();
        this.head = in.readString();
        this.createTime = in.readString();
        this.byUserId = in.readString();
        this.isRead = in.readInt();
        this.id = in.readLong();
        this.state = in.readInt();
        this.content = in.readString();
        this.examineTime = in.readString();
        this.syNumber = in.readString();
        this.userAccid = in.readString();
        this.context = in.readString();
        // Any non-zero byte reads back as true, so the 1 or 0 written above round-trips exactly.
        this.isNiceNumbers = in.readByte() != 0;
        this.niceNumbersLevel = in.readInt();
    }

    /**
     * The framework uses this static CREATOR to rebuild FriendApplyBean instances and arrays.
     */
    public static final Creator<FriendApplyBean> CREATOR = new Creator<FriendApplyBean>() {
        @Override
        public FriendApplyBean createFromParcel(Parcel source) {
            return new FriendApplyBean(source);
        }

        @Override
        public FriendApplyBean[] newArray(int size) {
            return new FriendApplyBean[size];
        }
    };

    /**
     * Builds a fresh AddFriendInfoBean from nick, head (stored as avatar) and syNumber, with fans
     * set to false. userAccid, state and the other fields are not carried over.
     */
    public AddFriendInfoBean getAddFriendInfoBean() {
        AddFriendInfoBean addFriendInfoBean = new AddFriendInfoBean();
        addFriendInfoBean.setNick(this.nick);
        addFriendInfoBean.setFans(false);
        addFriendInfoBean.setAvatar(this.head);
        addFriendInfoBean.setSyNumber(this.syNumber);
        return addFriendInfoBean;
    }

    /**
     * Copies userAccid, head as avatar, syNumber and nick into a new FriendBean with fans false.
     * isTop keeps its default of false, so the result returns true from isNeedToPinyin and shows a
     * suspension in the index list.
     */
    public FriendBean getFriendBean() {
        FriendBean friendBean = new FriendBean();
        friendBean.setUserAccid(this.userAccid);
        friendBean.setAvatar(this.head);
        friendBean.setSyNumber(this.syNumber);
        friendBean.setNick(this.nick);
        friendBean.setFans(false);
        return friendBean;
    }
}
