package com.sy.shenyou.bean;

/**
 * Bank that cards can be bound from.
 */
public class SupportBankCardBean {
    private String name;
    private String code;
    private String icon;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public String getIcon() { return icon; }
}
