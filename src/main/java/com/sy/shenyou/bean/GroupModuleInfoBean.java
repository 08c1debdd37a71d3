package com.sy.shenyou.bean;

/**
 * A member as seen by a group: admin, red packet ban, how they joined.
 */
public class GroupModuleInfoBean {
    private int isAdmin;
    private boolean isGagRed;
    private String joinChannel;
    private String syNumber;
    public int getIsAdmin() { return isAdmin; }
    public void setIsAdmin(int isAdmin) { this.isAdmin = isAdmin; }
    public boolean getIsGagRed() { return isGagRed; }
    public void setIsGagRed(boolean isGagRed) { this.isGagRed = isGagRed; }
    public String getJoinChannel() { return joinChannel; }
    public String getSyNumber() { return syNumber; }
    public void setSyNumber(String syNumber) { this.syNumber = syNumber; }
}
