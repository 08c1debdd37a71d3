/*
 * A saved favourite that can be passed between Android components as a Parcel: fields are written
 * in writeToParcel and read back in the same order by the Parcel constructor, which CREATOR calls.
 * The kind code, time, sender, content and media details (duration, size, md5, video cover) travel
 * together.
 */
package com.sy.shenyou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Favourite item: type 1 text, 2 image, 3 audio, 4 video.
 */
public class UserCollectListBean implements Parcelable {
    private int type;
    private String time;
    private String byUserAccid;
    private String byUserNick;
    private String content;
    private String duration;
    /**
     * width and height are doubles, so they go through writeDouble and readDouble.
     */
    private double width;
    private double height;
    private String md5;
    private String videoCover;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getByUserAccid() { return byUserAccid; }
    public void setByUserAccid(String byUserAccid) { this.byUserAccid = byUserAccid; }
    public String getByUserNick() { return byUserNick; }
    public void setByUserNick(String byUserNick) { this.byUserNick = byUserNick; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public double getWidth() { return width; }
    public void setWidth(double width) { this.width = width; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getVideoCover() { return videoCover; }
    public void setVideoCover(String videoCover) { this.videoCover = videoCover; }
    public UserCollectListBean() { }
    /**
     * Reads the fields in exactly the order writeToParcel writes them: int type, five strings, two
     * doubles, two strings. Adding or moving a field means changing both methods the same way, or
     * later values are read into the wrong fields.
     */
    protected UserCollectListBean(Parcel in) {
        type = in.readInt();
        time = in.readString();
        byUserAccid = in.readString();
        byUserNick = in.readString();
        content = in.readString();
        duration = in.readString();
        width = in.readDouble();
        height = in.readDouble();
        md5 = in.readString();
        videoCover = in.readString();
    }
    /**
     * Writes every field; flags is not used, as no field here is itself a Parcelable.
     */
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeInt(type);
        d.writeString(time);
        d.writeString(byUserAccid);
        d.writeString(byUserNick);
        d.writeString(content);
        d.writeString(duration);
        d.writeDouble(width);
        d.writeDouble(height);
        d.writeString(md5);
        d.writeString(videoCover);
    }
    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override public int describeContents() { return 0; }
    /**
     * CREATOR must be a public static field with this name so Android can rebuild the object;
     * newArray returns an array of n null slots.
     */
    public static final Creator<UserCollectListBean> CREATOR = new Creator<UserCollectListBean>() {
        @Override public UserCollectListBean createFromParcel(Parcel s) { return new UserCollectListBean(s); }
        @Override public UserCollectListBean[] newArray(int n) { return new UserCollectListBean[n]; }
    };
}
