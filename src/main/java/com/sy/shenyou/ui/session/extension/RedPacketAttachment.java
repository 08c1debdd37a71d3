/*
 * Describes a red packet message: name, order number, mode, target and admin id lists as
 * comma-joined strings, and a boolean flag, all kept under flat JSON keys. state has no key of its
 * own, so it does not survive a trip through JSON.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

public class RedPacketAttachment extends CustomAttachment {

    private  static  final String KEY_NAME="name";
    private  static  final String KEY_REDORDERNO="redOrderNo";
    private  static  final String KEY_MODE="mode";
    private  static  final String KEY_ACCIDS="accids";
    private  static  final String KEY_ADMIN_ACCIDS="adminAccids";
    private  static  final String KEY_ISU5PAY="isU5pay";


    private  String name;
    private String redOrderNo;
    /**
     * Starts at -1 on every new instance, parsed ones included, until setState is called.
     */
    private int state = -1;
    private int mode = 0;// [必填]	红包模式（0-普通红包 1-专属红包）
    private String accids = "";// [必填]	目标用户Accid 多个用英文','拼接
    private String adminAccids = "";// [必填]	客服Accid 多个用英文','拼接
    private boolean isU5pay;

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
    }
    @Override
    protected void parseData(JSONObject data) {
        this.name=data.optString(KEY_NAME);
        this.redOrderNo = data.optString(KEY_REDORDERNO);
        // A missing mode reads as 0, the same as the field's default; missing id lists read as "".
        this.mode = data.optInt(KEY_MODE);
        this.accids = data.optString(KEY_ACCIDS);
        this.adminAccids = data.optString(KEY_ADMIN_ACCIDS);
        // optBoolean yields false for a missing key and also accepts the strings "true" and
        // "false".
        this.isU5pay = data.optBoolean(KEY_ISU5PAY);
    }

    @Override
    protected JSONObject packData() {
        // Writes the six keys that parseData reads; a list set to null through a setter is dropped
        // by put.
        JSONObject data=new JSONObject();
        try {
            data.put(KEY_NAME,name);
            data.put(KEY_REDORDERNO,redOrderNo);
            data.put(KEY_MODE,mode);
            data.put(KEY_ACCIDS,accids);
            data.put(KEY_ADMIN_ACCIDS,adminAccids);
            data.put(KEY_ISU5PAY, isU5pay);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public String getAccids() {
        return accids;
    }

    public void setAccids(String accids) {
        this.accids = accids;
    }

    public String getAdminAccids() {
        return adminAccids;
    }

    public void setAdminAccids(String adminAccids) {
        this.adminAccids = adminAccids;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedOrderNo() {
        return redOrderNo;
    }

    public void setRedOrderNo(String redOrderNo) {
        this.redOrderNo = redOrderNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isU5pay() {
        return isU5pay;
    }

    public void setU5pay(boolean u5pay) {
        isU5pay = u5pay;
    }
}
