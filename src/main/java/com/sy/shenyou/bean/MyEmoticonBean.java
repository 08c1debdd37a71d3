/*
 * Holds one saved sticker's id and image, plus a select flag that lives only on this object and is
 * changed with setSelect.
 */
package com.sy.shenyou.bean;

/**
 * Saved sticker.
 */
public class MyEmoticonBean {
    private long id;
    private String image;
    private boolean select;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
