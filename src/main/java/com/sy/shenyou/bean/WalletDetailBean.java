/*
 * One wallet bill line: trade and outer trade numbers, a message, the direction code, the amount
 * and a long creation time.
 */
package com.sy.shenyou.bean;

/**
 * Wallet bill; operType 0 is money out.
 */
public class WalletDetailBean {
    private String tradeNo;
    private String outTradeNo;
    private String msg;
    private int operType;
    private double amount;
    private long createTime;
    public String getTradeNo() { return tradeNo; }
    public String getOutTradeNo() { return outTradeNo; }
    public String getMsg() { return msg; }
    public int getOperType() { return operType; }
    public double getAmount() { return amount; }
    public long getCreateTime() { return createTime; }
    /**
     * createTime is the only field that can be replaced after filling.
     */
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
