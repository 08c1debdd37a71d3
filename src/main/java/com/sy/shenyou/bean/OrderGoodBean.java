/*
 * Read-only goods line tied to an order by orderId, carrying the goods name, image and price.
 */
package com.sy.shenyou.bean;

/**
 * Goods line of an order.
 */
public class OrderGoodBean {
    private long orderId;
    private String goodsName;
    private String skuImg;
    private double price;
    public long getOrderId() { return orderId; }
    public String getGoodsName() { return goodsName; }
    public String getSkuImg() { return skuImg; }
    public double getPrice() { return price; }
}
