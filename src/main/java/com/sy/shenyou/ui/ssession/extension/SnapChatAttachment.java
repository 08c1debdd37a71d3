/*
 * Holds a burn-after-reading picture's url, md5 and size, read from the message JSON with opt
 * getters, so missing keys take their default values. toJson writes the same three keys back and
 * wraps them through CustomAttachParser.packData under the SnapChat type; the send flag is not
 * consulted.
 */
package com.sy.shenyou.ui.ssession.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.sy.shenyou.ui.session.extension.CustomAttachParser;
import com.sy.shenyou.ui.session.extension.CustomAttachmentType;

import org.json.JSONObject;

/** Burn-after-reading picture: its url, md5 and size, read from the message JSON. */
public class SnapChatAttachment implements MsgAttachment {

    private String url;
    private String md5;
    private long size;

    public SnapChatAttachment(JSONObject data) {
        url = data.optString("url");
        md5 = data.optString("md5");
        size = data.optLong("size");
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("url", url);
            data.put("md5", md5);
            data.put("size", size);
        } catch (Exception e) {
        }
        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, data);
    }

    public String getUrl() {
        return url;
    }
}
