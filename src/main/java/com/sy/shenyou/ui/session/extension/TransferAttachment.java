/*
 * Carries a money transfer as a custom attachment. It holds both account ids, an order number, an
 * amount, a title, a remark, a status code and a flag. parseData and packData map each field to
 * the JSON key of the matching KEY_ constant, so an attachment round-trips through its JSON
 * payload. The rest of the class is plain accessors.
 */
package com.sy.shenyou.ui.session.extension;

import org.json.JSONObject;

/**
 * 转账消息
 */

public class TransferAttachment extends CustomAttachment {
    private static final String KEY_TOACCID = "toAccid";//转账目标account
    private static final String KEY_FROMACCID = "fromAccid";//转账方account
    private static final String KEY_ORDERNO = "orderNo";//转账订单号
    private static final String KEY_MONEY = "money";//转账金额
    private static final String KEY_TITLE = "title";   //转账标题
    private static final String KEY_REMARK = "remark";//转账备注
    private static final String KEY_STATUS = "status";//转账状态
    private static final String KEY_ISU5PAY = "isU5pay";//是否有钻五币支持


    private String toAccid;
    private String fromAccid;
    private String orderNo;
    /**
     * money starts at 0 and status starts at -1 until a setter or parseData replaces them.
     */
    private double money = 0;
    private String title;
    private String remark;
    private int status = -1;
    private boolean isU5pay;

    /**
     * Passes a fixed type value to CustomAttachment, and every instance of this class shares it.
     */
    public TransferAttachment() {
        super(9);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.toAccid = data.optString(KEY_TOACCID);
        this.fromAccid = data.optString(KEY_FROMACCID);
        this.orderNo = data.optString(KEY_ORDERNO);
        // For a missing key, optDouble gives NaN and optInt gives 0. So parsing a payload with no
        // money or status key replaces the 0 and -1 defaults with NaN and 0.
        this.money = data.optDouble(KEY_MONEY);
        this.title = data.optString(KEY_TITLE);
        this.remark = data.optString(KEY_REMARK);
        this.status = data.optInt(KEY_STATUS);
        this.isU5pay = data.optBoolean(KEY_ISU5PAY);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // put throws for a NaN or infinite double, so a money value of NaN ends the try at that
        // key. The catch prints the trace, and the result holds only the toAccid, fromAccid and
        // orderNo keys written before it.
        try {
            data.put(KEY_TOACCID, toAccid);
            data.put(KEY_FROMACCID, fromAccid);
            data.put(KEY_ORDERNO, orderNo);
            data.put(KEY_MONEY, money);
            data.put(KEY_TITLE, title);
            data.put(KEY_REMARK, remark);
            data.put(KEY_STATUS, status);
            data.put(KEY_ISU5PAY, isU5pay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public String getToAccid() {
        return toAccid;
    }

    public void setToAccid(String toAccid) {
        this.toAccid = toAccid;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isU5pay() {
        return isU5pay;
    }

    public void setU5pay(boolean u5pay) {
        isU5pay = u5pay;
    }
}
