/*
 * Describes one device seen on the account, with its last login time, platform, model and UUID, as
 * a Parcelable for passing between components. The only constructor reads from a Parcel, so new
 * instances here come through CREATOR. The four strings are written and read in the same order,
 * which both sides must keep.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBean implements Parcelable {
    /**
     * Held as a String, as the source gives it, and not turned into a time type.
     */
    private String lastLoginTime;
    private String platformString;
    private String deviceModel;
    private String phoneUuid;

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getPlatformString() {
        return platformString;
    }

    public void setPlatformString(String platformString) {
        this.platformString = platformString;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getPhoneUuid() {
        return phoneUuid;
    }

    public void setPhoneUuid(String phoneUuid) {
        this.phoneUuid = phoneUuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.platformString);
        dest.writeString(this.deviceModel);
        dest.writeString(this.phoneUuid);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: lastLoginTime, platformString,
     * deviceModel, phoneUuid.
     */
    protected DeviceBean(Parcel in) {
        this.lastLoginTime = in.readString();
        this.platformString = in.readString();
        this.deviceModel = in.readString();
        this.phoneUuid = in.readString();
    }

    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
