/*
 * Holds one account ledger entry as a plain mutable bean: fields are set and read through the
 * accessors, with no validation, defaults or conversion between them. The logType code says what
 * kind of entry it is, and the other fields carry data for the entry kinds their comments name.
 * Unlike most beans nearby, it does not implement Parcelable.
 */
package com.sy.shenyou.bean;

public class AccountDetailsBean {


    /**
     * amount : 10
     * changeBalance : 10.1
     * createTime : 1545903716000
     * logType : 1
     * msg : null
     * tradeNo : 1012154667031676893
     * outTradeNo : 1545903716080658939
     */
    private double realAmount;//实际金额
    /**
     * When never set, this stays 0, which is outside the listed values 1 and 2, so readers can
     * tell "not provided" apart from either type.
     */
    private int redType;//红包类型1=抢红包，2=转账
    private String redOrderNo;//红包订单号
    private String remark;//备注
    private String bankNo;//银行卡尾号

    /**
     * Kept separately from realAmount; nothing here derives one from the other, so each must be
     * set on its own.
     */
    private double amount;
    private double changeBalance;
    /**
     * Stored as a long, not as a formatted string; formatting is left to whoever reads it.
     */
    private long createTime;
    /**
     * An unset field reads as 0, which this mapping treats as a withdrawal, so a missing value
     * cannot be told apart from a real withdrawal entry.
     */
    private int logType; //0-提现，1-充值， 2-转账，3-红包，4-结婚红包 5-开通及清楚账户 6-购买摇骰子机会  7-商铺退货金额退还 8-举报退款
    private String msg;//退回,返回原因,结婚-简介，无单独字段
    private String tradeNo;
    private String outTradeNo;

    /**
     * Like redType, an unset value stays 0, which is outside the listed values 1 to 3.
     */
    private int extractType;//提现类型(1:微信；2:支付宝,3:银行卡)
    /**
     * applyTime and arrivalTime are plain longs with no ordering check, so arrivalTime can be 0 or
     * earlier than applyTime if the source sends that.
     */
    private long applyTime;
    private long arrivalTime;
    private double fee;

    private String toUserNick;//转出,红包跳转转账成功页面的用户昵称

    private String fromUserNick;//转入

    /**
     * Here 0 is a listed value, so an unset field reads the same as the first channel.
     */
    private int channelType; //0 (u5)1(微信) 2(支付宝)

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public int getRedType() {
        return redType;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }

    public String getRedOrderNo() {
        return redOrderNo;
    }

    public void setRedOrderNo(String redOrderNo) {
        this.redOrderNo = redOrderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public void setFromUserNick(String fromUserNick) {
        this.fromUserNick = fromUserNick;
    }

    public String getToUserNick() {
        return toUserNick;
    }

    public void setToUserNick(String toUserNick) {
        this.toUserNick = toUserNick;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public int getExtractType() {
        return extractType;
    }

    public void setExtractType(int extractType) {
        this.extractType = extractType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setChangeBalance(double changeBalance) {
        this.changeBalance = changeBalance;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public double getAmount() {
        return amount;
    }

    public double getChangeBalance() {
        return changeBalance;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLogType() {
        return logType;
    }

    public String getMsg() {
        return msg;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
