/*
 * One order row in a list: id, number, state, amount, time and its goods lines as OrderGoodBean
 * items.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Order in the order list; state as MyOrderAct tabs.
 */
public class OrderListBean {
    private long id;
    private String orderNo;
    private int state;
    private double money;
    private String createTime;
    /**
     * goodsList has no setter, so it is null unless the field is filled directly; each item also
     * carries its own orderId.
     */
    private List<OrderGoodBean> goodsList;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getOrderNo() { return orderNo; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public List<OrderGoodBean> getGoodsList() { return goodsList; }
}
