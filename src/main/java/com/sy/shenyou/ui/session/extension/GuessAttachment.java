/*
 * Reads and writes its one int under the key "value" in the attachment's JSON data. A missing or
 * non-numeric value parses as 0.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

/** Rock-paper-scissors message: value 1..3. */
public class GuessAttachment extends CustomAttachment {

    private int value;

    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
    }

    @Override
    protected void parseData(JSONObject data) {
        value = data.optInt("value");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("value", value);
        } catch (Exception e) {
        }
        return data;
    }

    public int getValue() {
        return value;
    }
}
