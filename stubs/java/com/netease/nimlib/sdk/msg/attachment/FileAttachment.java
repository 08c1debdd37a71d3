/* Stand-in for the NetEase IM SDK's FileAttachment (stubs/) */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path, md5, url, displayName, extension;
    protected long size;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        path = file.getPath();
        size = file.length();
        this.displayName = displayName;
        int dot = file.getName().lastIndexOf('.');
        extension = dot < 0 ? null : file.getName().substring(dot + 1);
    }

    public String getPath() { return path != null && new File(path).exists() ? path : null; }

    public void setPath(String path) { this.path = path; }

    public String getThumbPath() { return getPath(); }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    protected void put(JSONObject o) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            if (!send) o.put("path", path);
            o.put("size", size).put("md5", md5).put("url", url).put("name", displayName).put("ext", extension);
            put(o);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
