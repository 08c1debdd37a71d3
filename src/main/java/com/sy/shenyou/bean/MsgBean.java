/*
 * Mutable record of one notice about a moments post: who acted (account, nick, remark, avatar,
 * sex), what they did, the message text, when, and on which post, plus two follow flags.
 */
package com.sy.shenyou.bean;

/**
 * Moments notice: type 0 like, 1 comment.
 */
public class MsgBean {
    private String userAccid;
    private String nick;
    private String remark;
    private String avatar;
    private int sex;
    /**
     * type is read as 0 for a like and 1 for a comment; any other value is kept unchanged, since
     * nothing here checks it.
     */
    private int type;
    private String message;
    private String createTime;
    /**
     * topicId has a getter but no setter, so it can only be filled by writing the field directly,
     * not through this class's setters.
     */
    private long topicId;
    private boolean isFocus;
    /**
     * isFocus and ismutual are separate flags; setting one does not change the other.
     */
    private boolean ismutual;
    public String getUserAccid() { return userAccid; }
    public void setUserAccid(String userAccid) { this.userAccid = userAccid; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public long getTopicId() { return topicId; }
    public boolean isFocus() { return isFocus; }
    public void setFocus(boolean isFocus) { this.isFocus = isFocus; }
    public boolean isIsmutual() { return ismutual; }
    public void setIsmutual(boolean ismutual) { this.ismutual = ismutual; }
}
