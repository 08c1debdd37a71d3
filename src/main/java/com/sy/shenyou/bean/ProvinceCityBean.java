/*
 * Three-level region tree: each province holds its cities in data, each city holds its areas in
 * its own data, and every level has an int id and a name.
 */
package com.sy.shenyou.bean;

import java.util.List;

/**
 * Province of the region data file, with its cities and their areas.
 */
public class ProvinceCityBean {
    private int id;
    private String name;
    private List<DataBeanX> data;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DataBeanX> getData() { return data; }
    public void setData(List<DataBeanX> data) { this.data = data; }
    /**
     * getPickerViewText returns the plain name at each of the three levels, so a picker can show
     * any level the same way.
     */
    public String getPickerViewText() { return name; }
    /** City. */
    public static class DataBeanX {
        private int id;
        private String name;
        /**
         * A city whose data list is null or empty has no areas to list.
         */
        private List<DataBean> data;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }
        public String getPickerViewText() { return name; }
        /** Area. */
        public static class DataBean {
            private int id;
            private String name;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPickerViewText() { return name; }
        }
    }
}
