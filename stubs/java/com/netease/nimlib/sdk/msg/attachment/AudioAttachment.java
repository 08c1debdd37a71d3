/* Stand-in for the NetEase IM SDK's AudioAttachment (stubs/) */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(File file, long duration) {
        super(file, file.getName());
        this.duration = duration;
    }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    @Override
    protected void put(JSONObject o) throws JSONException {
        o.put("dur", duration);
    }
}
