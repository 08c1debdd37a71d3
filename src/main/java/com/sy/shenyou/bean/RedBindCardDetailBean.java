/*
 * Holds one reward record: a reward number, userId and triggerUserId, an amount, type and state
 * codes, and two timestamps kept as strings. It implements Parcelable: writeToParcel and the
 * Parcel constructor handle the eight fields in the same order and type, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedBindCardDetailBean implements Parcelable {


    /**
     * rewardNo :
     * userId :
     * triggerUserId :
     * value : 50
     * type : 1
     * state : 2
     * create_time :
     * update_time :
     */


    private String rewardNo;
    private String userId;
    private String triggerUserId;
    /**
     * value is a double, parcelled with writeDouble and readDouble, so it keeps fractions; the
     * field notes give 50 as a sample. Binary doubles do not hold every decimal exactly, so 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    private double value;
    /**
     * type and state are stored as raw ints, with samples 1 and 2 in the field notes; no value is
     * checked here.
     */
    private int type;
    private int state;
    private String create_time;
    private String update_time;

    /**
     * Leaves value at 0.0, type and state at 0, and every String at null until the setters run.
     */
    public RedBindCardDetailBean() {
    }

    public void setRewardNo(String rewardNo) {
        this.rewardNo = rewardNo;
    }

    public String getRewardNo() {
        return rewardNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setTriggerUserId(String triggerUserId) {
        this.triggerUserId = triggerUserId;
    }

    public String getTriggerUserId() {
        return triggerUserId;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rewardNo);
        dest.writeString(this.userId);
        dest.writeString(this.triggerUserId);
        // The double sits between the String ids and the int codes. readDouble must stay at this
        // same position in the Parcel constructor, or type and state read from the wrong bytes.
        dest.writeDouble(this.value);
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
    }

    /**
     * Called by CREATOR.createFromParcel. It reads three Strings, a double, two ints and two
     * Strings, matching writeToParcel step for step.
     */
    protected RedBindCardDetailBean(Parcel in) {
        this.rewardNo = in.readString();
        this.userId = in.readString();
        this.triggerUserId = in.readString();
        this.value = in.readDouble();
        this.type = in.readInt();
        this.state = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
    }

    public static final Parcelable.Creator<RedBindCardDetailBean> CREATOR = new Parcelable.Creator<RedBindCardDetailBean>() {
        @Override
        public RedBindCardDetailBean createFromParcel(Parcel source) {
            return new RedBindCardDetailBean(source);
        }

        @Override
        public RedBindCardDetailBean[] newArray(int size) {
            return new RedBindCardDetailBean[size];
        }
    };
}
