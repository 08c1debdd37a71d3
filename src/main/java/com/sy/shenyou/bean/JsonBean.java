/*
 * Two-level tree of place names: each province holds a list of cities, and each city holds a list
 * of area names, giving the three wheel levels.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Province for the picker wheels: cities and their area names.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<CityBean> getCityList() { return cityList; }
    public void setCityList(List<CityBean> cityList) { this.cityList = cityList; }
    /**
     * The wheel shows the province name through toString; this returns null when no name has been
     * set.
     */
    @Override public String toString() { return name; }
    /** City with its area names. */
    public static class CityBean {
        private String name;
        private List<String> area;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<String> getArea() { return area; }
        public void setArea(List<String> area) { this.area = area; }
    }
}
