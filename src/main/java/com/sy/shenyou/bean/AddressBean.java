/*
 * Plain holder passed between screens as a Parcelable. The Parcel constructor reads exactly the
 * fields writeToParcel writes, in the same order, so a field added to one must go in the same
 * place in the other. address and isChoice have no setters; in the shown code only the Parcel
 * constructor fills them.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shipping address; isChoice 1 marks the default one.
 */
public class AddressBean implements Parcelable {
    private long id;
    private String name;
    private String mobile;
    private String address;
    private String sheng;
    private String shi;
    private String qu;
    private String areaId;
    private int isChoice;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAddress() { return address; }
    public String getSheng() { return sheng; }
    public void setSheng(String sheng) { this.sheng = sheng; }
    public String getShi() { return shi; }
    public void setShi(String shi) { this.shi = shi; }
    public String getQu() { return qu; }
    public void setQu(String qu) { this.qu = qu; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public int getIsChoice() { return isChoice; }
    public AddressBean() { }
    /**
     * Reads in writeToParcel's order: the long id, seven strings, then the int. Any mismatch
     * shifts every later field.
     */
    protected AddressBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        sheng = in.readString();
        shi = in.readString();
        qu = in.readString();
        areaId = in.readString();
        isChoice = in.readInt();
    }
    /**
     * flags is not used. Every field is written, null strings included, which writeString accepts.
     */
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeLong(id);
        d.writeString(name);
        d.writeString(mobile);
        d.writeString(address);
        d.writeString(sheng);
        d.writeString(shi);
        d.writeString(qu);
        d.writeString(areaId);
        d.writeInt(isChoice);
    }
    /**
     * 0 means the contents carry no file descriptors.
     */
    @Override public int describeContents() { return 0; }
    /**
     * The Parcelable framework looks up this static CREATOR by name to rebuild objects; newArray
     * supplies typed arrays.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override public AddressBean createFromParcel(Parcel s) { return new AddressBean(s); }
        @Override public AddressBean[] newArray(int n) { return new AddressBean[n]; }
    };
}
