/*
 * Describes a contact entry for an alphabetical index list. It extends the index library's pinyin
 * bean, supplies the text to index through getTarget, and is a Parcelable so it can pass between
 * components. getTarget prefers a remark looked up through MyRongIMUtil for userAccid, falls back
 * to nick and finally to "#". Because of that lookup, the label can change when the stored remarks
 * change even though this object itself does not. Pinned entries (isTop) opt out of pinyin
 * conversion and the suspension display. getSelectFriendListBean copies the profile into a
 * SelectFriendListBean.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class FriendBean extends BaseIndexPinyinBean implements Parcelable {

    private String nick;
    private String remark;
    private String avatar;
    private String mobile;
    /**
     * An int, unlike the boolean flags below, and parcelled with writeInt.
     */
    private int isBlack;
    private boolean isFansViewSelfDynamic;
    private boolean isViewFansDynamic;
    /**
     * These booleans start false explicitly; their default would be false anyway.
     */
    private boolean ismutual = false;
    private boolean isFocus = false;  //是否是我的关注列表
    private boolean isFans = false;   //是否是我的粉丝列表
    private String syNumber;
    private int sex;
    private boolean isTop = false;
    private String userAccid;


    public FriendBean() {
    }


    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }


    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Sets only nick; every other field keeps its default, including isTop false and userAccid
     * null.
     */
    public FriendBean(String nick) {
        this.nick = nick;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    /**
     * Returns this so calls can chain, for example new FriendBean("a").setTop(true).
     */
    public FriendBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public String getTarget() {
        String remarks = MyRongIMUtil.getInstance(DemoCache.getContext()).getRemarks(userAccid);
        // TextUtils.isEmpty treats null and "" alike, so a missing remark and an empty remark both
        // fall through to nick.
        if (TextUtils.isEmpty(remarks))
            remarks = nick;
        if (TextUtils.isEmpty(remarks)) {
            remarks = "#";
        }
        return remarks;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int IsBlack) {
        this.isBlack = IsBlack;
    }

    public boolean getIsFansViewSelfDynamic() {
        return isFansViewSelfDynamic;
    }

    public void setIsFansViewSelfDynamic(boolean IsFansViewSelfDynamic) {
        this.isFansViewSelfDynamic = IsFansViewSelfDynamic;
    }

    public boolean getIsViewFansDynamic() {
        return isViewFansDynamic;
    }

    public void setIsViewFansDynamic(boolean IsViewFansDynamic) {
        this.isViewFansDynamic = IsViewFansDynamic;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nick);
        dest.writeString(this.remark);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile);
        dest.writeInt(this.isBlack);
        dest.writeByte(this.isFansViewSelfDynamic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isViewFansDynamic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ismutual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFocus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        dest.writeString(this.syNumber);
        dest.writeInt(this.sex);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAccid);
    }

    /**
     * Reads back in the writeToParcel order, and any non-zero byte becomes true.
     */
    protected FriendBean(Parcel in) {
        this.nick = in.readString();
        this.remark = in.readString();
        this.avatar = in.readString();
        this.mobile = in.readString();
        this.isBlack = in.readInt();
        this.isFansViewSelfDynamic = in.readByte() != 0;
        this.isViewFansDynamic = in.readByte() != 0;
        this.ismutual = in.readByte() != 0;
        this.isFocus = in.readByte() != 0;
        this.isFans = in.readByte() != 0;
        this.syNumber = in.readString();
        this.sex = in.readInt();
        this.isTop = in.readByte() != 0;
        this.userAccid = in.readString();
    }

    /**
     * The static CREATOR lets the framework rebuild FriendBean instances and arrays from a Parcel.
     */
    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel source) {
            return new FriendBean(source);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };

    /**
     * Copies avatar, nick, mobile, syNumber, remark, sex, fans and userAccid, and starts the copy
     * unselected. isBlack, isFocus, ismutual, isTop and the two dynamic flags are not copied.
     */
    public SelectFriendListBean getSelectFriendListBean() {
        SelectFriendListBean selectFriendListBean = new SelectFriendListBean();
        selectFriendListBean.setAvatar(this.getAvatar());
        selectFriendListBean.setNick(this.getNick());
        selectFriendListBean.setMobile(this.getMobile());
        selectFriendListBean.setSyNumber(this.getSyNumber());
        selectFriendListBean.setRemark(this.getRemark());
        selectFriendListBean.setSelect(false);
        selectFriendListBean.setSex(this.getSex());
        selectFriendListBean.setFans(this.isFans);
        selectFriendListBean.setUserAccid(this.userAccid);
        return selectFriendListBean;
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
