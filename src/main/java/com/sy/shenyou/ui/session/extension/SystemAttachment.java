/*
 * Carries a system notice as a custom attachment with three string parts: content, title and time.
 * Each part is read from and written to JSON under its matching KEY_ constant.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class SystemAttachment extends CustomAttachment {
    private final static String KEY_CONTENT = "content";
    private final static String KEY_TIME = "time";
    private final static String KEY_TITLE = "title";

    private String content;
    private String title;
    private String time;

    /**
     * Passes a fixed type value to CustomAttachment, and every instance of this class shares it.
     */
    public SystemAttachment() {
        super(11);
    }

    @Override
    protected void parseData(JSONObject data) {
        // optString gives an empty string for a missing key, so each field is non-null after
        // parsing.
        this.content = data.optString(KEY_CONTENT);
        this.title = data.optString(KEY_TITLE);
        this.time = data.optString(KEY_TIME);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // A null field makes put drop its key, and that key reads back as an empty string.
        try {
            data.put(KEY_CONTENT, content);
            data.put(KEY_TITLE, title);
            data.put(KEY_TIME, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
