/*
 * Holds the user's mobile, head image and nick; each field can be set and read and starts null.
 */
package com.sy.shenyou.bean;

/**
 * Logged-in user profile.
 */
public class UserInfoBean {
    private String mobile;
    private String head;
    private String nick;
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
}
