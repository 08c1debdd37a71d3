/*
 * Carries a contact card in a chat message as four strings: the shown user's name, id, number and
 * head value. The parser creates it for type CardMsg and fills it through fromJson and parseData;
 * toJson calls packData and the parser adds the type key. Reading and writing use the same KEY_
 * constants, so renaming one changes both directions.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class CardMsgAttachment extends CustomAttachment {

    private  static  final String KEY_CARDUSERNAME="cardUserName";
    private  static  final String KEY_CARDUSERID="cardUserId";
    private  static  final String KEY_CARDUSERNO="cardUserNo";
    private  static  final String KEY_CARDUSERHEAD="cardUserHead";
    private  String cardUserName;
    private String cardUserId;
    private String cardUserNo;

    private String cardUserHead;
    public CardMsgAttachment() {

        super(CustomAttachmentType.CardMsg);

    }

    @Override
    protected void parseData(JSONObject data) {
        // optString turns a missing key into an empty string, so fields read from JSON are never
        // null.
        this.cardUserName=data.optString(KEY_CARDUSERNAME);
        this.cardUserId=data.optString(KEY_CARDUSERID);
        this.cardUserNo=data.optString(KEY_CARDUSERNO);
        this.cardUserHead=data.optString(KEY_CARDUSERHEAD);
    }

    @Override
    protected JSONObject packData() {
        // A field left null through a setter is left out of the object, because org.json's put
        // removes a key whose value is null.
        JSONObject data=new JSONObject();
        try {
            data.put(KEY_CARDUSERNAME,cardUserName);
            data.put(KEY_CARDUSERID,cardUserId);
            data.put(KEY_CARDUSERNO,cardUserNo);
            data.put(KEY_CARDUSERHEAD,cardUserHead);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public String getCardUserId() {
        return cardUserId;
    }

    public void setCardUserId(String cardUserId) {
        this.cardUserId = cardUserId;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public void setCardUserName(String cardUserName) {
        this.cardUserName = cardUserName;
    }

    public String getCardUserNo() {
        return cardUserNo;
    }

    public void setCardUserNo(String cardUserNo) {
        this.cardUserNo = cardUserNo;
    }

    public String getCardUserHead() {
        return cardUserHead;
    }

    public void setCardUserHead(String cardUserHead) {
        this.cardUserHead = cardUserHead;
    }
}
