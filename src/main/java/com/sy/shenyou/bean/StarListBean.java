/*
 * Describes one collection (title, item count, creator id, creation time and preview items) plus a
 * local selection flag. It moves between components as a Parcelable. isSelect is UI state, yet it
 * travels in the parcel with the other fields, so a selected row stays selected after being passed
 * on. The preview items are flattened through UserCollectListBean's own Parcelable code, and
 * writeToParcel and the constructor must keep the same order.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述 收藏集列表添加所有收藏集
 */

public class StarListBean implements Parcelable {


    /**
     * IsSelect默认为false，不需要从后台返回
     */

    private boolean isSelect;

    /**
     * title is written after id, although it is declared first. The parcel order comes from
     * writeToParcel, not from the field order.
     */
    private String title;


    /**
     * 收藏集数量
     */
    private int number;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 用户收藏贴的首图列表
     */
    private List<UserCollectListBean> collectItems;
    /**
     * 收藏人id
     */
    private String collectorId;
    /**
     * 收藏贴id
     */
    private long id;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * number is set independently of collectItems. Nothing here keeps it equal to the list's size.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<UserCollectListBean> getCollectItems() {
        return collectItems;
    }

    public void setCollectItems(List<UserCollectListBean> collectItems) {
        this.collectItems = collectItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first as byte 1 or 0. The constructor reads it back as true for any non-zero
        // byte.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.number);
        dest.writeString(this.createTime);
        dest.writeString(this.collectorId);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // A null list is written as length -1 and comes back as null.
        dest.writeTypedList(this.collectItems);
    }


    public StarListBean() {
    }

    protected StarListBean(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.number = in.readInt();
        this.createTime = in.readString();
        this.collectorId = in.readString();
        this.id = in.readLong();
        this.title = in.readString();
        // Must stay the last read, matching writeTypedList, and must use
        // UserCollectListBean.CREATOR because the typed-list format stores no class names.
        this.collectItems = in.createTypedArrayList(UserCollectListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR by name to rebuild beans and arrays.
     */
    public static final Creator<StarListBean> CREATOR = new Creator<StarListBean>() {
        @Override
        public StarListBean createFromParcel(Parcel source) {
            return new StarListBean(source);
        }

        @Override
        public StarListBean[] newArray(int size) {
            return new StarListBean[size];
        }
    };
}
