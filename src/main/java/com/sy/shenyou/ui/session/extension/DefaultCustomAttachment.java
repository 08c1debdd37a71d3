/*
 * Fallback for type codes the parser does not know; it keeps the received JSON as a string, with
 * type 0.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toString();
    }

    /**
     * On toJson the parser then sets type to 0, replacing the received code; null if content does
     * not parse.
     */
    @Override
    protected JSONObject packData() {
        JSONObject obj = null;
        try {
            obj = new JSONObject(content);
        } catch (Exception e) {
        }
        return obj;
    }

    public String getContent() {
        return content;
    }
}
