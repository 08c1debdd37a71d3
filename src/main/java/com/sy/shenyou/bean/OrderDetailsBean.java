/*
 * Full view of one order: number, state, amount, time, delivery name, phone and address, and a
 * nested list of goods with name, image and price.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Order detail.
 */
public class OrderDetailsBean {
    /**
     * orderNo and the address fields have getters only, so they keep whatever was written to the
     * fields directly and are null otherwise.
     */
    private String orderNo;
    private int state;
    private double money;
    private String createTime;
    private String addressName;
    private String addressPhone;
    private String address;
    private List<GoodsListBean> goodsList;
    public String getOrderNo() { return orderNo; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getAddressName() { return addressName; }
    public String getAddressPhone() { return addressPhone; }
    public String getAddress() { return address; }
    public List<GoodsListBean> getGoodsList() { return goodsList; }
    /** Goods of the order. */
    public static class GoodsListBean {
        private String goodsName;
        private String skuImg;
        private double price;
        public String getGoodsName() { return goodsName; }
        public String getSkuImg() { return skuImg; }
        public double getPrice() { return price; }
    }
}
