/*
 * Holds the tip shown when a red packet is claimed. It is a custom attachment that stores the
 * sender, the receiver, the packet number and two flags. parseData reads these values from a
 * JSONObject, and packData writes the same keys back, so both methods must use the same KEY_
 * constants for a message to round-trip. obtain builds a filled instance for sending. getDesc
 * turns a received instance into display text by resolving both names and comparing both account
 * ids with the logged-in NimUIKit account.
 */
package com.sy.shenyou.ui.session.extension;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import org.json.JSONObject;

/**
 * 红包领取提示消息
 */

public class RedPacketTipAttachment extends CustomAttachment {
    private static final String KEY_ISLAST = "isLast";//是否领取完
    private static final String KEY_RECEIVE_ACCID = "receiveAccid";//接受者账号
    private static final String KEY_RECEIVE_USERNAME = "receiveUserName";//接受者名称
    private static final String KEY_SENDACCID = "sendAccid";//发送者账号
    private static final String KEY_SENDUSERNAME = "sendUserName";//发送者名称
    private static final String KEY_REDORDERNO = "redOrderNo";//红包号
    private static final String KEY_ISU5PAY = "isU5pay";//是否有钻五币支持

    /**
     * Each field holds the value stored under the KEY_ constant of the matching name. The fields
     * stay false or null until parseData, obtain or a setter fills them.
     */
    private boolean isLast;
    private String receiveAccid;
    private String receiveUserName;
    private String sendAccid;
    private String sendUserName;
    private String redOrderNo;
    private boolean isU5pay;

    /**
     * Passes a fixed type value to CustomAttachment, and every instance of this class carries that
     * same value.
     */
    public RedPacketTipAttachment() {
        super(6);
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }


    public String getReceiveAccid() {
        return receiveAccid;
    }

    public void setReceiveAccid(String receiveAccid) {
        this.receiveAccid = receiveAccid;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getSendAccid() {
        return sendAccid;
    }

    public void setSendAccid(String sendAccid) {
        this.sendAccid = sendAccid;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setRedOrderNo(String redOrderNo) {
        this.redOrderNo = redOrderNo;
    }

    public String getRedOrderNo() {
        return redOrderNo;
    }

    public boolean isU5pay() {
        return isU5pay;
    }

    public void setU5pay(boolean u5pay) {
        isU5pay = u5pay;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The opt getters never throw. A missing key gives false for a boolean and an empty string
        // for a string, so a sparse payload still parses without error.
        this.isLast = data.optBoolean(KEY_ISLAST);
        this.receiveAccid = data.optString(KEY_RECEIVE_ACCID);
        this.receiveUserName = data.optString(KEY_RECEIVE_USERNAME);
        this.sendAccid = data.optString(KEY_SENDACCID);
        this.sendUserName = data.optString(KEY_SENDUSERNAME);
        this.redOrderNo = data.optString(KEY_REDORDERNO);
        this.isU5pay = data.optBoolean(KEY_ISU5PAY);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // If any put throws, control jumps to the catch, the remaining keys are skipped, and the
        // partly filled object is still returned. A null string field makes put drop its key, and
        // that key reads back as an empty string in parseData.
        try {
            data.put(KEY_ISLAST, isLast);
            data.put(KEY_RECEIVE_ACCID, receiveAccid);
            data.put(KEY_RECEIVE_USERNAME, receiveUserName);
            data.put(KEY_SENDACCID, sendAccid);
            data.put(KEY_SENDUSERNAME, sendUserName);
            data.put(KEY_REDORDERNO, redOrderNo);
            data.put(KEY_ISU5PAY, isU5pay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Sets every field through its own setter. The setters do not depend on each other, so their
     * order here does not matter.
     */
    public static RedPacketTipAttachment obtain(boolean isLast, String receiveAccid, String receiveUserName, String sendAccid, String sendUserName, String redOrderNo, boolean isU5pay) {
        RedPacketTipAttachment attachment = new RedPacketTipAttachment();
        attachment.setIsLast(isLast);
        attachment.setReceiveUserName(receiveUserName);
        attachment.setSendAccid(sendAccid);
        attachment.setSendUserName(sendUserName);
        attachment.setRedOrderNo(redOrderNo);
        attachment.setReceiveAccid(receiveAccid);
        attachment.setU5pay(isU5pay);
        return attachment;
    }

    public String getDesc(Context context, SessionTypeEnum type, String selfAccid) {
        // Uses the name from MyRongIMUtil first. It falls back to the name stored in the message
        // when the lookup returns null or an empty string, and the receiver name below is resolved
        // the same way.
        String sendShowName = MyRongIMUtil.getInstance(context).getUserShowName(getSendAccid());
        if (sendShowName == null || sendShowName.equals("")) {
            sendShowName = getSendUserName();
        }

        String reShowName = MyRongIMUtil.getInstance(context).getUserShowName(getReceiveAccid());
        if (reShowName == null || reShowName.equals("")) {
            reShowName = getReceiveUserName();
        }

        // Four cases follow from whether the receiver and the sender equal the current account.
        // For example, if the receiver is the current user and the sender is shown as B, the
        // result is 你领取了B的红包. If neither is the current user, the result is the receiver name,
        // then 领取了, then the sender name, then 的红包.
        if (getReceiveAccid().equals(NimUIKit.getAccount())) {
            if (getSendAccid().equals(NimUIKit.getAccount()))
                return "你领取了自己的" + "红包";
            else {
                return "你领取了" + sendShowName + "的红包";
            }
        } else {
            if (getSendAccid().equals(NimUIKit.getAccount())) {
                return reShowName + "领取了您的红包";

            } else {
                return reShowName + "领取了" + sendShowName + "的红包";
            }
        }
    }
}
