/*
 * Describes one user's share of a red envelope: avatar, amount, times, state, nick and account id.
 * It travels as a Parcelable, including inside RedDetailBean's receiver list. writeToParcel and
 * the Parcel constructor must keep one field order. RedDetailBean writes these entries back to
 * back inside its own parcel, so a mismatch here also shifts everything read after the list.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description ： 领取红包详情历史的实体
 */

public class RedUserBean implements Parcelable {
    private String avatar;
    /**
     * A double, parcelled with writeDouble and restored unchanged.
     */
    private double money;
    /**
     * createTime is a string, unlike surplusTimestamp, which is a long.
     */
    private String createTime;
    private long surplusTimestamp;
    private long id;
    private int state;
    private String nick;
    private String accid;
    /**
     * An int, written last in the parcel. It stays 0 unless set.
     */
    private int maxRed;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** The grab's time in milliseconds, as the server sends it and DateUtil reads it. */
    public long getSurplusTimestamp() {
        return surplusTimestamp;
    }

    public void setSurplusTimestamp(long surplusTimestamp) {
        this.surplusTimestamp = surplusTimestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getMaxRed() {
        return maxRed;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setMaxRed(int maxRed) {
        this.maxRed = maxRed;
    }

    public RedUserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine values in fixed order: strings, a double, a long pair and ints. If the constructor
        // drifts from this order, this entry is misread, and so are the entries after it and
        // RedDetailBean's own fields that follow its list.
        dest.writeString(this.avatar);
        dest.writeDouble(this.money);
        dest.writeString(this.createTime);
        dest.writeLong(this.surplusTimestamp);
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.nick);
        dest.writeString(this.accid);
        dest.writeInt(this.maxRed);
    }

    /**
     * Mirrors writeToParcel value by value. The read type at each position must match the write
     * type as well as the order.
     */
    protected RedUserBean(Parcel in) {
        this.avatar = in.readString();
        this.money = in.readDouble();
        this.createTime = in.readString();
        this.surplusTimestamp = in.readLong();
        this.id = in.readLong();
        this.state = in.readInt();
        this.nick = in.readString();
        this.accid = in.readString();
        this.maxRed = in.readInt();
    }

    /**
     * RedDetailBean passes this CREATOR to createTypedArrayList to rebuild its receiver list.
     */
    public static final Creator<RedUserBean> CREATOR = new Creator<RedUserBean>() {
        @Override
        public RedUserBean createFromParcel(Parcel source) {
            return new RedUserBean(source);
        }

        @Override
        public RedUserBean[] newArray(int size) {
            return new RedUserBean[size];
        }
    };
}
