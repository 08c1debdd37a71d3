/*
 * Plain holder for one entry of a not-active list: nickname, account id and avatar, all Strings
 * that stay null until set. It has no Parcel or validation logic.
 */
package com.sy.shenyou.bean;

public class NotActiveListBean {

    /**
     * nick :
     * userAccid :
     * avatar : null
     */

    private String nick;
    private String userAccid;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
