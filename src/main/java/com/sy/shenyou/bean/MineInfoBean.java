/*
 * Holds the current user's profile and settings: identity and contact fields, location names,
 * real-name data, nice-number status, and a set of boolean switches for search visibility,
 * encryption, sound and pop-ups. It implements Parcelable. writeToParcel emits twenty int and
 * String fields in declaration order and then twelve booleans as single bytes. The Parcel
 * constructor reads the same thirty-two values back in the same order, and CREATOR uses it to
 * rebuild instances. Any field added or moved must change in both methods at the same position.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineInfoBean implements Parcelable {
    /**
     * ossUrl :
     * nick :
     * syNumber :
     * customerServiceId :
     * niceNumbersLevel : 0
     * userAccid :
     * state : 200
     * groupNum : 0
     * avatar :
     * age :
     */

    private String ossUrl;
    private String nick;
    private String syNumber;
    private String customerServiceId;
    private int niceNumbersLevel;
    private String userAccid;
    /**
     * Stored and parcelled as a plain int; the field notes give 200 as a sample, and no value is
     * checked here.
     */
    private int state;
    private int sex;
    private String mobile;
    private String birth;
    private int groupNum;
    private String avatar;
    /**
     * age is a String, not an int, so it is parcelled with writeString and may be null. birth is
     * stored separately, and nothing here derives one from the other.
     */
    private String age;
    private String topicWall;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String realName;
    private String idcard;
    private int identityAuthentication;  // 身份认证 0：未认证  1：已认证

    /**
     * Each of the twelve boolean flags from here down is parcelled as a single byte, 1 or 0, after
     * all the int and String fields.
     */
    private boolean isEnableSyNumberSearch;
    private boolean isEnableMobileSearch;
    private boolean isEnableQrcodeSearch;
    private boolean isEnableCardSearch;
    private boolean isEnableEncryption;
    /**
     * isIdentify is a boolean kept apart from the int identityAuthentication; the two are set and
     * parcelled independently, and nothing here keeps them in step.
     */
    private boolean isIdentify;

    private boolean niceNumbersShopIsOpen;   //靓号商城入口是否开放
    private boolean isNiceNumbers;   //是否拥有靓号

    private boolean isEnableSound;//(声音和震动)
    private boolean isEnableShock;
    private boolean isEnableRedSound;
    private boolean isEnableAllowWithdrawalPopWindow;//是否允许弹窗上榜


    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIdentityAuthentication() {
        return identityAuthentication;
    }

    public void setIdentityAuthentication(int identityAuthentication) {
        this.identityAuthentication = identityAuthentication;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTopicWall() {
        return topicWall;
    }

    public void setTopicWall(String topicWall) {
        this.topicWall = topicWall;
    }

    public String getSyNumber() {
        return syNumber;
    }

    public void setSyNumber(String syNumber) {
        this.syNumber = syNumber;
    }

    /**
     * The search, encryption and identify flags use getIs/setIs accessor names, while the
     * nice-number and sound flags below use is/set names; callers must use each name as written.
     */
    public boolean getIsEnableMobileSearch() {
        return isEnableMobileSearch;
    }

    public void setIsEnableMobileSearch(boolean enableMobileSearch) {
        isEnableMobileSearch = enableMobileSearch;
    }

    public boolean getIsEnableSyNumberSearch() {
        return isEnableSyNumberSearch;
    }

    public void setIsEnableSyNumberSearch(boolean enableSyNumberSearch) {
        isEnableSyNumberSearch = enableSyNumberSearch;
    }

    public boolean getIsEnableCardSearch() {
        return isEnableCardSearch;
    }

    public void setIsEnableCardSearch(boolean enableCardSearch) {
        isEnableCardSearch = enableCardSearch;
    }

    public boolean getIsEnableQrcodeSearch() {
        return isEnableQrcodeSearch;
    }

    public void setIsEnableQrcodeSearch(boolean enableQrcodeSearch) {
        isEnableQrcodeSearch = enableQrcodeSearch;
    }

    public boolean getIsEnableEncryption() {
        return isEnableEncryption;
    }

    public void setIsEnableEncryption(boolean enableEncryption) {
        isEnableEncryption = enableEncryption;
    }

    public boolean getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(boolean identify) {
        isIdentify = identify;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }


    /**
     * The accessors for isNiceNumbers are named isNiceNumbers and setNiceNumbers, without the
     * field's Is prefix in the setter.
     */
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

    public boolean isNiceNumbersShopIsOpen() {
        return niceNumbersShopIsOpen;
    }

    public void setNiceNumbersShopIsOpen(boolean niceNumbersShopIsOpen) {
        this.niceNumbersShopIsOpen = niceNumbersShopIsOpen;
    }

    public boolean isEnableSound() {
        return isEnableSound;
    }

    public void setEnableSound(boolean enableSound) {
        isEnableSound = enableSound;
    }

    public boolean isEnableShock() {
        return isEnableShock;
    }

    public void setEnableShock(boolean enableShock) {
        isEnableShock = enableShock;
    }

    public boolean isEnableRedSound() {
        return isEnableRedSound;
    }

    public void setEnableRedSound(boolean enableRedSound) {
        isEnableRedSound = enableRedSound;
    }

    public boolean isEnableAllowWithdrawalPopWindow() {
        return isEnableAllowWithdrawalPopWindow;
    }

    public void setEnableAllowWithdrawalPopWindow(boolean enableAllowWithdrawalPopWindow) {
        isEnableAllowWithdrawalPopWindow = enableAllowWithdrawalPopWindow;
    }

    /**
     * Leaves every boolean false, every int 0 and every String null until setters or the Parcel
     * constructor fill them.
     */
    public MineInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int and String fields go first, in declaration order from ossUrl through
        // identityAuthentication, twenty values in all.
        dest.writeString(this.ossUrl);
        dest.writeString(this.nick);
        dest.writeString(this.syNumber);
        dest.writeString(this.customerServiceId);
        dest.writeInt(this.niceNumbersLevel);
        dest.writeString(this.userAccid);
        dest.writeInt(this.state);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.birth);
        dest.writeInt(this.groupNum);
        dest.writeString(this.avatar);
        dest.writeString(this.age);
        dest.writeString(this.topicWall);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeString(this.realName);
        dest.writeString(this.idcard);
        dest.writeInt(this.identityAuthentication);
        // The booleans follow as twelve bytes. For a profile with only isEnableSound on, the bytes
        // are 0,0,0,0,0,0,0,0,1,0,0,0.
        dest.writeByte(this.isEnableSyNumberSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableMobileSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableQrcodeSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableCardSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableEncryption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIdentify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.niceNumbersShopIsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNiceNumbers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableSound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableShock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableRedSound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableAllowWithdrawalPopWindow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads mirror writeToParcel one for one. If only one side gains or reorders a field, every
     * later value shifts, for example a String being read where an int was written.
     */
    protected MineInfoBean(Parcel in) {
        this.ossUrl = in.readString();
        this.nick = in.readString();
        this.syNumber = in.readString();
        this.customerServiceId = in.readString();
        this.niceNumbersLevel = in.readInt();
        this.userAccid = in.readString();
        this.state = in.readInt();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.birth = in.readString();
        this.groupNum = in.readInt();
        this.avatar = in.readString();
        this.age = in.readString();
        this.topicWall = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
        this.realName = in.readString();
        this.idcard = in.readString();
        this.identityAuthentication = in.readInt();
        // readByte() != 0 turns any non-zero byte into true; writeToParcel only writes 1 or 0.
        this.isEnableSyNumberSearch = in.readByte() != 0;
        this.isEnableMobileSearch = in.readByte() != 0;
        this.isEnableQrcodeSearch = in.readByte() != 0;
        this.isEnableCardSearch = in.readByte() != 0;
        this.isEnableEncryption = in.readByte() != 0;
        this.isIdentify = in.readByte() != 0;
        this.niceNumbersShopIsOpen = in.readByte() != 0;
        this.isNiceNumbers = in.readByte() != 0;
        this.isEnableSound = in.readByte() != 0;
        this.isEnableShock = in.readByte() != 0;
        this.isEnableRedSound = in.readByte() != 0;
        this.isEnableAllowWithdrawalPopWindow = in.readByte() != 0;
    }

    /**
     * The Android framework finds this static CREATOR field by name to rebuild MineInfoBean
     * instances and to size typed arrays.
     */
    public static final Parcelable.Creator<MineInfoBean> CREATOR = new Parcelable.Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel source) {
            return new MineInfoBean(source);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            return new MineInfoBean[size];
        }
    };
}
