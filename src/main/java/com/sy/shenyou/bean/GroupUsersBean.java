/*
 * Holds one group member's data (avatar, admin and red-packet flags, nicknames, remark, selection
 * state) and flattens it into an Android Parcel. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle the same nine values in the same order and type. CREATOR
 * calls that constructor to rebuild each instance.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupUsersBean implements Parcelable {
    //  头像地址
    private Object avatar;
    //  是否管理员：0否  1是
    private int isAdmin;
    private String nick;
    //  用户Id
    private String userId;
    private String remark;
    private String groupNick;
    private int tmType;//选人页面使用的
    private int isGagRed;//是否抢红包：0否   1是
    /**
     * The selection flag travels through the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isSelect;

    public int getIsGagRed() {
        return isGagRed;
    }

    public void setIsGagRed(int isGagRed) {
        this.isGagRed = isGagRed;
    }

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTmType() {
        return tmType;
    }

    public void setTmType(int tmType) {
        this.tmType = tmType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null avatar is written as a null string so that readString gives null back, rather
        // than the text "null" that String.valueOf(null) would produce.
        dest.writeString(this.avatar == null ? null : String.valueOf(this.avatar));
        dest.writeInt(this.isAdmin);
        // isGagRed is written right after isAdmin, not in declaration order; the Parcel
        // constructor reads it at this same position.
        dest.writeInt(this.isGagRed);
        dest.writeString(this.nick);
        dest.writeString(this.userId);
        dest.writeString(this.remark);
        dest.writeString(this.groupNick);
        dest.writeInt(this.tmType);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public GroupUsersBean() {
    }

    protected GroupUsersBean(Parcel in) {
        this.avatar = in.readString();
        this.isAdmin = in.readInt();
        this.isGagRed = in.readInt();
        this.nick = in.readString();
        this.userId = in.readString();
        this.remark = in.readString();
        this.groupNick = in.readString();
        this.tmType = in.readInt();
        // Any non-zero byte reads as selected; writeToParcel only ever emits 1 or 0.
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupUsersBean> CREATOR = new Parcelable.Creator<GroupUsersBean>() {
        @Override
        public GroupUsersBean createFromParcel(Parcel source) {
            return new GroupUsersBean(source);
        }

        @Override
        public GroupUsersBean[] newArray(int size) {
            return new GroupUsersBean[size];
        }
    };
}
