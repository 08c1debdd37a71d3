/*
 * Carries a user profile shown when adding a friend, including the nice-number flags, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: nick, mobile, fans, avatar, remark, sex, isShield,
 * syNumber, userAccid, isNiceNumbers, niceNumbersLevel. This order is not the declaration order.
 * CREATOR lets the platform rebuild instances, and newArray supplies typed arrays.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddFriendInfoBean implements Parcelable {
    private String nick;//昵称
    private String mobile;//手机号码
    private String avatar;//头像
    private String remark;//备注
    private int sex;//性别
    private String userAccid;//用户的ACCID
    private String syNumber;//几号账号
    /**
     * The meaning is inverted: true means the users are not yet friends, so callers should check
     * for false, not true, to find an existing friend.
     */
    private boolean fans;//是否已成为好友（false:已为好友了，true:未成为好友）
    /**
     * The false initializer only matters for the no-arg constructor, because the Parcel
     * constructor overwrites it with the byte it reads.
     */
    private boolean isShield = false;//是否屏蔽
    private boolean isNiceNumbers;    //是否是靓号
    private int niceNumbersLevel;     //靓号等级 1.一级 2.二级 3.三级 4.四级



    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    public boolean isShield() {
        return isShield;
    }

    public void setShield(boolean shield) {
        isShield = shield;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public boolean isNiceNumbers() {
        return isNiceNumbers;
    }

    public void setNiceNumbers(boolean niceNumbers) {
        isNiceNumbers = niceNumbers;
    }

    public int getNiceNumbersLevel() {
        return niceNumbersLevel;
    }

    public void setNiceNumbersLevel(int niceNumbersLevel) {
        this.niceNumbersLevel = niceNumbersLevel;
    }

    public AddFriendInfoBean() {
    }

    /**
     * Each read must match the write at the same position. For example, moving the writeByte for
     * fans after avatar without also moving it here would read the avatar string's data as the
     * fans flag.
     */
    protected AddFriendInfoBean(Parcel in) {
        nick = in.readString();
        mobile = in.readString();
        fans = in.readByte() != 0;
        avatar = in.readString();
        remark = in.readString();
        sex = in.readInt();
        isShield = in.readByte() != 0;
        syNumber = in.readString();
        userAccid=in.readString();
        isNiceNumbers=in.readByte() != 0;
        niceNumbersLevel=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick);
        dest.writeString(mobile);
        // Booleans are stored as one byte, 1 or 0, and the constructor turns any nonzero byte back
        // into true.
        dest.writeByte((byte) (fans ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(remark);
        dest.writeInt(sex);
        dest.writeByte((byte) (isShield ? 1 : 0));
        dest.writeString(syNumber);
        dest.writeString(userAccid);
        dest.writeByte((byte) (isNiceNumbers ? 1 : 0));
        dest.writeInt(niceNumbersLevel);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddFriendInfoBean> CREATOR = new Creator<AddFriendInfoBean>() {
        @Override
        public AddFriendInfoBean createFromParcel(Parcel in) {
            return new AddFriendInfoBean(in);
        }

        @Override
        public AddFriendInfoBean[] newArray(int size) {
            return new AddFriendInfoBean[size];
        }
    };
}
