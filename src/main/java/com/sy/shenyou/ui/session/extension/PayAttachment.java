/*
 * Carries a payment notification: a notify type code, three money amounts held as doubles, pay and
 * extract type codes, and strings for time, receiving account, remark, nick and order number.
 * parseData reads them from flat JSON and packData writes them back. getDesc turns notifyType and
 * amount into the message text by matching notifyType against PayItemTypeEnum values.
 */
package com.sy.shenyou.ui.session.extension;

import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.m_enum.PayItemTypeEnum;

import org.json.JSONObject;

public class PayAttachment extends CustomAttachment {

    private static final String KEY_NOTIFYTYPE = "notifyType";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_TIMES = "times";
    private static final String KEY_PAYTYPE = "payType";
    private static final String KEY_FEE = "fee";
    private static final String KEY_REAL_AMOUNT = "realAmount";
    private static final String KEY_EXTRACT_TYPE = "extractType";
    private static final String KEY_RECEIVER_ACCOUNT = "receiverAccount";
    private static final String KEY_REMARK = "remark";
    private static final String KEY_NICK = "nick";
    private static final String KEY_EXTRACT_FAILRSON = "extractFailReson";
    private static final String KEY_ORDERNO = "orderNo";

    /**
     * Selects the text in getDesc; 0 when the key was missing.
     */
    private int notifyType;
    /**
     * amount, fee and realAmount are NaN, not 0, when their key is missing, because optDouble
     * returns NaN by default.
     */
    private double amount;
    private String times;
    private int payType;
    private double fee;
    private double realAmount;
    private int extractType;
    private String receiverAccount;
    private String remark;
    private String nick;
    private String orderNo;

    public PayAttachment() {
        super(CustomAttachmentType.PAY);
    }

    @Override
    protected void parseData(JSONObject data) {


        // Each key is read on its own, so order does not matter; missing ints give 0 and missing
        // strings give "".
        this.fee = data.optDouble(KEY_FEE);
        this.notifyType = data.optInt(KEY_NOTIFYTYPE);
        this.amount = data.optDouble(KEY_AMOUNT);
        // times is kept as a string, so a numeric JSON value comes in as its text.
        this.times = data.optString(KEY_TIMES);
        this.payType = data.optInt(KEY_PAYTYPE);
        this.realAmount = data.optDouble(KEY_REAL_AMOUNT);
        this.extractType = data.optInt(KEY_EXTRACT_TYPE);
        this.receiverAccount = data.optString(KEY_RECEIVER_ACCOUNT);
        this.nick = data.optString(KEY_NICK);
        this.remark = data.optString(KEY_REMARK);
        this.orderNo = data.optString(KEY_ORDERNO);


    }

    @Override
    protected JSONObject packData() {
        // All puts share one try, so an exception stops every key after it from being written.
        JSONObject data = new JSONObject();
        try {


            data.put(KEY_NOTIFYTYPE, notifyType);
            // put with a NaN double throws, so the key is skipped instead; a message received
            // without fee packs back without fee but keeps all later keys.
            if (!Double.isNaN(amount)) data.put(KEY_AMOUNT, amount);
            data.put(KEY_TIMES, times);
            data.put(KEY_PAYTYPE, payType);
            if (!Double.isNaN(fee)) data.put(KEY_FEE, fee);
            if (!Double.isNaN(realAmount)) data.put(KEY_REAL_AMOUNT, realAmount);
            data.put(KEY_EXTRACT_TYPE, extractType);
            data.put(KEY_RECEIVER_ACCOUNT, receiverAccount);
            data.put(KEY_NICK, nick);
            data.put(KEY_REMARK, remark);
            data.put(KEY_ORDERNO, orderNo);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return data;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getNotifyType() {
        return notifyType;
    }

    /**
     * A NaN amount is accepted here and makes packData leave the amount key out.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getFee() {
        return fee;
    }


    /**
     * Same NaN rule as amount: a NaN here drops realAmount from the packed JSON.
     */
    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setExtractType(int extractType) {
        this.extractType = extractType;
    }

    public int getExtractType() {
        return extractType;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Compares notifyType with each PayItemTypeEnum value in turn; the first equal one wins and
     * the rest are skipped. Every text ends with the amount passed through
     * StringUtil.doubleToString, followed by 元. An unmatched notifyType gives an empty string.
     */
    public String getDesc() {
        // Reads through the getter; this local hides the field of the same name.
        int notifyType = getNotifyType();
        String notifyStr = "";

        if (notifyType == PayItemTypeEnum.DEPOSIT_ACCOUNT.getValue()) {
            // With notifyType equal to DEPOSIT_ACCOUNT's value and amount 50, the result is
            // 成功充值：￥, then doubleToString(50), then 元.
            notifyStr = "成功充值：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.DEPOSIT_ACCOUNT_FAIL.getValue()) {
            notifyStr = "充值失败：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.WITH_DRAW_APPLY_NOTICE.getValue()) {
            notifyStr = "提现申请：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.WITH_DRAW_SUCCESS.getValue()) {
            notifyStr = "提现成功：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.WITH_DRAW_FAIL.getValue()) {
            notifyStr = "提现失败：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.WITH_DRAW_APPLY_SUCCESS.getValue()) {
            notifyStr = "提现审批通过：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.QRCODE_PAY_ACCOUNT_NOTICE.getValue()) {
            notifyStr = "已收到" + getNick() + "转账：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.QRCODE_PAY_APPLY_NOTICE.getValue()) {
            notifyStr = "已向" + getNick() + "转账：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.RED_PACKAGE_OVER_DUE.getValue()) {
            notifyStr = "红包退款：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.TRANSFER_OVER_DUE.getValue()) {
            notifyStr = "转账退款：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.BIND_CARD_REWARD.getValue()) {
            notifyStr = "系统红包：￥" + StringUtil.doubleToString(getAmount()) + "元";
        } else if (notifyType == PayItemTypeEnum.REFUND_SUCCESS.getValue()) {
            notifyStr = "退款成功：￥" + StringUtil.doubleToString(getAmount()) + "元";
        }

        // Empty rather than null when no branch matched.
        return notifyStr;
    }
}
