package com.sy.shenyou.bean;

/**
 * Like of a post.
 */
public class ZanBean {
    private String accid;
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
}
