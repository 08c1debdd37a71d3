/*
 * Mutable holder for the profile fields a user fills in, set one at a time through its setters and
 * read back when the form is sent.
 */
package com.sy.shenyou.bean;

/**
 * Profile being filled in; sex -1 means not chosen.
 */
public class ImproveInformationBean {
    private String nick;
    /**
     * An int field defaults to 0, so a new instance does not start at -1; a caller must set -1
     * itself to mark no choice.
     */
    private int sex;
    /**
     * head and headUrl are separate fields; nothing here keeps them in step, so setting one leaves
     * the other as it was.
     */
    private String head;
    private String headUrl;
    private String birthday;
    private String state;
    private String realName;
    private String number;
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getHead() { return head; }
    public void setHead(String head) { this.head = head; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
}
