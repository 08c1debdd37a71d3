/*
 * Record of one money movement: order number, amount, status and channel codes, receiving account,
 * and two long times.
 */
package com.sy.shenyou.bean;

/**
 * Transfer or withdrawal record.
 */
public class TransferDetailBean {
    private String orderNo;
    private double amount;
    private int orderStatus;
    private int payChannel;
    private String receiverAccount;
    /**
     * createTime is the only field with a setter, so it alone can be replaced after filling;
     * arrivalTime stays as filled.
     */
    private long createTime;
    private long arrivalTime;
    public String getOrderNo() { return orderNo; }
    public double getAmount() { return amount; }
    public int getOrderStatus() { return orderStatus; }
    public int getPayChannel() { return payChannel; }
    public String getReceiverAccount() { return receiverAccount; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getArrivalTime() { return arrivalTime; }
}
