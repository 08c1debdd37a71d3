/* Stand-in for the NetEase IM SDK's ImageAttachment (stubs/) */
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    private int width, height;

    public ImageAttachment() {
    }

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        width = Math.max(o.outWidth, 0);
        height = Math.max(o.outHeight, 0);
    }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    @Override
    protected void put(JSONObject o) throws JSONException {
        o.put("w", width).put("h", height);
    }
}
