package com.sy.shenyou.bean;

/**
 * Picked image; no file marks the add button.
 */
public class ImageListBean {
    private java.io.File file;
    public java.io.File getFile() { return file; }
    public void setFile(java.io.File file) { this.file = file; }
}
