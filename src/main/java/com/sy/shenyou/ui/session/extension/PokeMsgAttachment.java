/*
 * Holds a poke message: the sending user's id, a content text and an ids string, read from and
 * written to three flat JSON keys.
 */
package com.sy.shenyou.ui.session.extension;

import android.util.Log;

import org.json.JSONObject;

public class PokeMsgAttachment extends CustomAttachment {

    private  static  final String KEY_SENDUSERID="sendUserId";
    private  static  final String KEY_CONTENT="content";
    private  static  final String KEY_IDS="ids";


    private  String sendUserId;
    private String content;
    private String ids;

    public PokeMsgAttachment() {

        super(CustomAttachmentType.PokeMsg);
      
    }
    @Override
    protected void parseData(JSONObject data) {
        // Missing keys become ""; ids is kept as a single string, not split into a list.
        this.sendUserId=data.optString(KEY_SENDUSERID);
        this.content=data.optString(KEY_CONTENT);
        this.ids=data.optString(KEY_IDS);
    }

    @Override
    protected JSONObject packData() {
        // Null fields are dropped from the object by put.
        JSONObject data=new JSONObject();
        try {
            data.put(KEY_SENDUSERID,sendUserId);
            data.put(KEY_CONTENT,content);
            data.put(KEY_IDS,ids);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each packed payload is written to the error log.
        Log.e("zxd", "CardMsgAttachmentdata=" + data.toString());
        return data;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}
