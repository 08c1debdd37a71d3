/*
 * Plain holder for one fan or followed-user entry: nick, account id, a mutual flag, a creation
 * time, a numeric user id, mobile, remark and avatar. Unlike the Parcelable beans in this package
 * it has no Parcel code. Values come in only through the setters, and every String stays null and
 * byUserId stays 0 until set.
 */
package com.sy.shenyou.bean;

public class MyFansAndMyFollowBean{


    private String nick;
    /**
     * nick :
     * accountId : 云信id
     * ismutual : true
     * createTime :
     * byUserId : 0
     * mobile : null
     * remark : null
     * avatar : null
     */

    private String accountId;
    private boolean ismutual;
    private String createTime;
    private int byUserId;
    private String mobile;
    /**
     * remark is typed Object, so a caller must check its runtime type before treating it as text;
     * the field notes give null as a sample.
     */
    private Object remark;
    private String avatar;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The getter for the boolean ismutual is named isIsmutual, exactly as written.
     */
    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getByUserId() {
        return byUserId;
    }

    public void setByUserId(int byUserId) {
        this.byUserId = byUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
