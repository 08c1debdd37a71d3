/*
 * One shared in-memory copy of the current user's profile: mobile, avatar, nick, number, sex,
 * birth and three region ids. getInstance creates it on first call and returns the same object
 * after that; clear() empties the fields but keeps the instance. The session token is not stored
 * here but read from Preferences on each call.
 */
package com.sy.shenyou.bean;

import com.sy.shenyou.config.preference.Preferences;

/**
 * The logged-in user, held for the whole app; clear() on logout.
 */
public class UserData {
    private static UserData instance;
    private String mobile;
    private String avatar;
    private String nick;
    private String syNumber;
    private int sex;
    private String birth;
    private String shengId;
    private String shiId;
    private String quId;

    /**
     * synchronized so two threads calling at once cannot each build a separate instance.
     */
    public static synchronized UserData getInstance() {
        if (instance == null) instance = new UserData();
        return instance;
    }

    /**
     * Sets every string field to null and sex to 0; the token saved in Preferences is not touched
     * by this.
     */
    public void clear() {
        mobile = avatar = nick = syNumber = birth = shengId = shiId = quId = null;
        sex = 0;
    }

    /** The session token saved at login. */
    public String getSessionId() { return Preferences.getMyToken(); }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getSyNumber() { return syNumber; }
    public void setSyNumber(String syNumber) { this.syNumber = syNumber; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getShengId() { return shengId; }
    public void setShengId(String shengId) { this.shengId = shengId; }
    public String getShiId() { return shiId; }
    public void setShiId(String shiId) { this.shiId = shiId; }
    public String getQuId() { return quId; }
    public void setQuId(String quId) { this.quId = quId; }
}
