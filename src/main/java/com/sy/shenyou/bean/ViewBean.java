/*
 * One preview item: getUrl gives the image, getBounds the thumbnail's on-screen rectangle, and
 * getVideoUrl always returns null, as the item has no video url.
 */
package com.sy.shenyou.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image for the preview screen: its url and where its thumbnail sits on screen.
 */
public class ViewBean implements IThumbViewInfo {
    private String url;
    /**
     * mBounds stays null until setBounds is called.
     */
    private Rect mBounds;

    public ViewBean(String url) { this.url = url; }

    /**
     * Reads the url, then the Rect using Rect's class loader, matching the order in which
     * writeToParcel writes them.
     */
    protected ViewBean(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override public String getUrl() { return url; }
    @Override public Rect getBounds() { return mBounds; }
    @Override public String getVideoUrl() { return null; }
    public void setBounds(Rect bounds) { mBounds = bounds; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeString(url);
        d.writeParcelable(mBounds, flags);
    }

    public static final Creator<ViewBean> CREATOR = new Creator<ViewBean>() {
        @Override public ViewBean createFromParcel(Parcel s) { return new ViewBean(s); }
        @Override public ViewBean[] newArray(int n) { return new ViewBean[n]; }
    };
}
