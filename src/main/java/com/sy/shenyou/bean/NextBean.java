/*
 * Holds one category's numeric id, name and image; each field can be set and read, and the strings
 * start null.
 */
package com.sy.shenyou.bean;

/**
 * Shop category.
 */
public class NextBean {
    private long id;
    private String name;
    private String image;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
