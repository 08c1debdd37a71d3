/*
 * Plain holder, not Parcelable, for four relationship values: a block flag, a destruction flag
 * with its expiry time kept as a string, and a timeType code. The accessors store and return
 * values without any validation.
 */
package com.sy.shenyou.bean;

public class FriendFansListBean {

    private int isBlack;//0.不是 1.拉黑
    private int isDestruction;//0.不在阅后即焚 1.在阅后即焚
    private String expirationTime;//阅后即焚到期时间
    private int timeType;//1.双方都未添加关注  2.对方在你的关注列表  3.双方互相关注  4.你在对方的关注列表  5.你已经关注对方


    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int IsBlack) {
        this.isBlack = IsBlack;
    }

    public int getIsDestruction() {
        return isDestruction;
    }

    public void setIsDestruction(int isDestruction) {
        this.isDestruction = isDestruction;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }
}
