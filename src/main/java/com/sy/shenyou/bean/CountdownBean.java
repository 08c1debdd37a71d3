/*
 * Holds an id and a display name for one choice; toString returns the name, so a list or picker
 * shows it as it is.
 */
package com.sy.shenyou.bean;

/**
 * Option of a time picker.
 */
public class CountdownBean {
    private String id;
    private String name;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
