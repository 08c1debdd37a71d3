/*
 * Holds one image string, with only a getter and a setter.
 */
package com.sy.shenyou.bean;

/**
 * Shop banner image.
 */
public class AderImageBean {
    private String image;
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
