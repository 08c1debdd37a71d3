/*
 * Holds one invite record: the invited user's nick and avatar, a registration id and time, flags
 * for whether a card and a red packet were received, and an identity authentication state. Ids are
 * kept as ints and times as raw strings. It implements Parcelable: writeToParcel writes the eleven
 * fields in declaration order, and the Parcel constructor reads them back in that identical order.
 * CREATOR relies on that constructor when rebuilding instances, so a new field must be added at
 * the same position in both methods.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteRedPacketBean implements Parcelable {
    /**
     * nick :
     * update_time :
     * create_time :
     * registerId : 0
     * registerTime :
     * isReceiveCard : 0
     * id : 0
     * isReceiveRed : 0  领取
     * avatar : null
     * userId : 0
     * identityAuthentication : 0  身份认证，0未认证 1已认证
     */

    private String nick;
    /**
     * update_time, create_time and registerTime are kept as the strings supplied and are never
     * parsed here, so any format passes through unchanged.
     */
    private String update_time;
    private String create_time;
    private int registerId;
    private String registerTime;
    private int isReceiveCard;
    private int id;
    private int isReceiveRed;
    private String avatar;
    /**
     * userId is an int here, unlike the String userId in GroupUsersBean, so it is parcelled with
     * writeInt and defaults to 0 rather than null.
     */
    private int userId;
    private int identityAuthentication;

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setRegisterId(int registerId) {
        this.registerId = registerId;
    }

    public int getRegisterId() {
        return registerId;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setIsReceiveCard(int isReceiveCard) {
        this.isReceiveCard = isReceiveCard;
    }

    public int getIsReceiveCard() {
        return isReceiveCard;
    }

    public void setIsReceiveRed(int isReceiveRed) {
        this.isReceiveRed = isReceiveRed;
    }

    public int getIsReceiveRed() {
        return isReceiveRed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setIdentityAuthentication(int identityAuthentication) {
        this.identityAuthentication = identityAuthentication;
    }

    public int getIdentityAuthentication() {
        return identityAuthentication;
    }

    /**
     * Leaves every int at 0 and every String at null until the setters run.
     */
    public InviteRedPacketBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven values go out in declaration order. The Parcel constructor must read them
        // back in exactly this order and type, or each later field receives bytes meant for
        // another one.
        dest.writeString(this.nick);
        dest.writeString(this.update_time);
        dest.writeString(this.create_time);
        dest.writeInt(this.registerId);
        dest.writeString(this.registerTime);
        dest.writeInt(this.isReceiveCard);
        dest.writeInt(this.id);
        dest.writeInt(this.isReceiveRed);
        dest.writeString(this.avatar);
        dest.writeInt(this.userId);
        dest.writeInt(this.identityAuthentication);
    }

    /**
     * Called by CREATOR.createFromParcel. Each read mirrors the write at the same position in
     * writeToParcel, for example readInt for registerId as the fourth value.
     */
    protected InviteRedPacketBean(Parcel in) {
        this.nick = in.readString();
        this.update_time = in.readString();
        this.create_time = in.readString();
        this.registerId = in.readInt();
        this.registerTime = in.readString();
        this.isReceiveCard = in.readInt();
        this.id = in.readInt();
        this.isReceiveRed = in.readInt();
        this.avatar = in.readString();
        this.userId = in.readInt();
        this.identityAuthentication = in.readInt();
    }

    /**
     * It must be a static field named CREATOR. The Android framework looks it up by that name to
     * rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<InviteRedPacketBean> CREATOR = new Parcelable.Creator<InviteRedPacketBean>() {
        @Override
        public InviteRedPacketBean createFromParcel(Parcel source) {
            return new InviteRedPacketBean(source);
        }

        @Override
        public InviteRedPacketBean[] newArray(int size) {
            return new InviteRedPacketBean[size];
        }
    };
}
