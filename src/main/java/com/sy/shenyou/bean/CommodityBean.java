/*
 * Parcelable holder. The Parcel constructor reads id, name, image6, price and sellCount in exactly
 * the order writeToParcel writes them.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shop goods.
 */
public class CommodityBean implements Parcelable {
    private long id;
    private String name;
    private String image6;
    private double price;
    private int sellCount;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage6() { return image6; }
    public double getPrice() { return price; }
    public int getSellCount() { return sellCount; }
    public CommodityBean() { }
    /**
     * The order is long, two strings, double, int, and must match writeToParcel; price is a
     * double, so it needs readDouble.
     */
    protected CommodityBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        image6 = in.readString();
        price = in.readDouble();
        sellCount = in.readInt();
    }
    /**
     * flags is not used; every field is written each time.
     */
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeLong(id);
        d.writeString(name);
        d.writeString(image6);
        d.writeDouble(price);
        d.writeInt(sellCount);
    }
    @Override public int describeContents() { return 0; }
    /**
     * The Parcelable framework looks up this static CREATOR by name; newArray gives a typed array.
     */
    public static final Creator<CommodityBean> CREATOR = new Creator<CommodityBean>() {
        @Override public CommodityBean createFromParcel(Parcel s) { return new CommodityBean(s); }
        @Override public CommodityBean[] newArray(int n) { return new CommodityBean[n]; }
    };
}
