/*
 * Pairs a province name with its list of city names; both are set and read directly, and the list
 * is returned as held.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Province with its cities (bank address picker).
 */
public class XmlBean {
    private String province;
    private java.util.ArrayList<String> citys;
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public java.util.ArrayList<String> getCitys() { return citys; }
    public void setCitys(java.util.ArrayList<String> citys) { this.citys = citys; }
}
