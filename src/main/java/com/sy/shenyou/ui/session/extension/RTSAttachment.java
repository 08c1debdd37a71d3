/*
 * Carries a single integer under the key "flag" as an RTS attachment; getContent returns an empty
 * string whatever the flag.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class RTSAttachment extends CustomAttachment {

    private int flag;

    public RTSAttachment() {
        super(CustomAttachmentType.RTS);
    }

    /**
     * Calls this() first, so the type is RTS before the flag is set; a parsed message without a
     * flag key gets 0.
     */
    public RTSAttachment(int flag) {
        this();
        this.flag = flag;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("flag", flag);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        flag = data.optInt("flag");
    }

    public int getFlag() {
        return flag;
    }

    public String getContent() {
        return "";
    }
}
