package com.sy.shenyou.bean;

/**
 * Area of a region picker.
 */
public class StateAreaBean {
}
