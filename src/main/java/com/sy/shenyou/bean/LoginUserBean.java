/*
 * Plain holder of one saved account's id, nick, avatar, number and password; it does no checking
 * of any value.
 */
package com.sy.shenyou.bean;

/**
 * Account saved on this device for switching login.
 */
public class LoginUserBean {
    /**
     * All fields start null until their setter is called.
     */
    private String accid;
    private String nick;
    private String avatar;
    private String syNumber;
    private String password;
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getSyNumber() { return syNumber; }
    public void setSyNumber(String syNumber) { this.syNumber = syNumber; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
