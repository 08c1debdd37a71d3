/*
 * Keeps the source chat's id, type and name plus the forwarded message records, and reads and
 * writes all four under the same JSON keys. Missing strings parse as empty and a missing type as
 * 0. messages is never null in this class, so callers can call length() directly.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONArray;
import org.json.JSONObject;

/** Merged forward of several messages: the source session and the messages' records. */
public class MultiRetweetAttachment extends CustomAttachment {

    private String sessionId;
    private int sessionType;
    private String sessionName;
    private JSONArray messages = new JSONArray();

    public MultiRetweetAttachment() {
        super(CustomAttachmentType.MultiRetweet);
    }

    @Override
    protected void parseData(JSONObject data) {
        sessionId = data.optString("sessionId");
        sessionType = data.optInt("sessionType");
        sessionName = data.optString("sessionName");
        JSONArray a = data.optJSONArray("messages");
        // A missing or non-array value becomes an empty array, so the view holder's count shows 0.
        messages = a == null ? new JSONArray() : a;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("sessionId", sessionId);
            data.put("sessionType", sessionType);
            data.put("sessionName", sessionName);
            data.put("messages", messages);
        } catch (Exception e) {
        }
        return data;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public String getSessionName() {
        return sessionName;
    }

    /**
     * Returns the live array, not a copy, so changes to it change what packData writes.
     */
    public JSONArray getMessages() {
        return messages;
    }
}
