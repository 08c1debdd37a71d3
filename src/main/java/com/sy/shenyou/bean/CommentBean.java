/*
 * Models one comment under a topic, together with its replies, for display and for passing between
 * Android components. Replies sit in secondLevelCommentList as CommentBean objects of the same
 * type, so one parcel can carry a whole reply tree. It also parcels the UI flag expand.
 * writeToParcel and the Parcel constructor must keep the same field order, and for the list both
 * rely on Parcel's generic list encoding, which writes each CommentBean through its own
 * writeToParcel. CREATOR rebuilds instances and typed arrays.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论数据实体
 */
public class CommentBean implements Parcelable {

    private long id;
    private long topicId;//话题id
    /**
     * Per the field note, 0 marks a top-level comment, and the primitive default gives 0 when no
     * parent is set.
     */
    private long parentId; //父级 id（没有用 0）
    private String byUserNick; //对方的昵称
    private String byUserId; //对方的id
    private String syNumber; //用户的编号
    private String content; //评论内容
    private String createTime; //发布日期
    private String avatar; //头像
    private String nick; //昵称
    private String userAccid; //该用户的用户网易云Accid
    private int type;//0 是未读   1 是已经读
    /**
     * Capitalized field name; the accessors getSex and setSex map to it.
     */
    private int Sex;//性别
    /**
     * View state kept with the data: it goes through the parcel, so a rebuilt comment keeps its
     * expanded or collapsed state.
     */
    private boolean expand = false;//评论是否展开二级菜单
    private String mobile = "";//用户手机号码
    /**
     * Starts as an empty list, so getSecondList returns a non-null list until setSecondList
     * replaces it.
     */
    private List<CommentBean> secondLevelCommentList = new ArrayList<>();

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getByUserNick() {
        return byUserNick;
    }

    public void setByUserNick(String byUserNick) {
        this.byUserNick = byUserNick;
    }

    public String getByUserId() {
        return byUserId;
    }

    public void setByUserId(String byUserId) {
        this.byUserId = byUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public CommentBean() {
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

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Returns the field reference itself, so changes the caller makes to the list change this
     * comment's replies.
     */
    public List<CommentBean> getSecondList() {
        return secondLevelCommentList;
    }

    /**
     * Stores the given reference as it is; passing null makes getSecondList return null
     * afterwards.
     */
    public void setSecondList(List<CommentBean> secondList) {
        this.secondLevelCommentList = secondList;
    }

    /**
     * Declared here between the accessors instead of with the other fields, but it is still
     * parceled, between the reply list and createTime.
     */
    private int fz;

    public int getFz() {
        return fz;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.byUserNick);
        dest.writeString(this.byUserId);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeString(this.nick);
        dest.writeString(this.userAccid);
        dest.writeString(this.content);
        dest.writeLong(this.parentId);
        dest.writeLong(this.topicId);
        // The generic list write records each element's class name before its data, which is why
        // the read side needs a class loader to resolve CommentBean.
        dest.writeList(this.secondLevelCommentList);
        dest.writeInt(this.fz);
        dest.writeString(this.createTime);
        dest.writeLong(this.id);
        dest.writeInt(this.Sex);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeString(this.syNumber);
    }

    protected CommentBean(Parcel in) {
        this.byUserNick = in.readString();
        this.byUserId = in.readString();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.nick = in.readString();
        this.userAccid = in.readString();
        this.content = in.readString();
        this.parentId = in.readLong();
        this.topicId = in.readLong();
        // A fresh list is made before readList because readList adds the parcelled entries into
        // the list it is given instead of creating one.
        this.secondLevelCommentList = new ArrayList<CommentBean>();
        // The read goes through CommentBean's own class loader, so nested CommentBean entries can
        // be resolved when they are rebuilt.
        in.readList(this.secondLevelCommentList, CommentBean.class.getClassLoader());
        this.fz = in.readInt();
        this.createTime = in.readString();
        this.id = in.readLong();
        this.Sex = in.readInt();
        this.expand = in.readByte() != 0;
        this.mobile = in.readString();
        this.syNumber = in.readString();
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
