/* Stand-in for the NetEase IM SDK's VideoAttachment (stubs/) */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width, height;

    public VideoAttachment() {
    }

    public VideoAttachment(File file, long duration, int width, int height, String displayName) {
        super(file, displayName);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    @Override
    protected void put(JSONObject o) throws JSONException {
        o.put("dur", duration).put("w", width).put("h", height);
    }
}
