/*
 * A small user record (userId, Head, nick) that implements both Parcelable and Serializable. It
 * can be placed in an Intent or Bundle by either mechanism. The Parcelable path writes and reads
 * its three strings in one fixed order. Java serialization works from the non-transient fields
 * themselves.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SelectUserListBean implements Parcelable, Serializable {
    String userId;
    String Head;
    String nick;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is userId, Head, nick. The Parcel constructor must read in this order, or the
        // values swap silently because all three are strings.
        dest.writeString(this.userId);
        dest.writeString(this.Head);
        dest.writeString(this.nick);
    }

    /**
     * Leaves all three fields null until set.
     */
    public SelectUserListBean() {
    }

    protected SelectUserListBean(Parcel in) {
        this.userId = in.readString();
        this.Head = in.readString();
        this.nick = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding the bean from a Parcel.
     */
    public static final Parcelable.Creator<SelectUserListBean> CREATOR = new Parcelable.Creator<SelectUserListBean>() {
        @Override
        public SelectUserListBean createFromParcel(Parcel source) {
            return new SelectUserListBean(source);
        }

        @Override
        public SelectUserListBean[] newArray(int size) {
            return new SelectUserListBean[size];
        }
    };
}
