package com.sy.shenyou.bean;

/**
 * City of a region picker.
 */
public class StateCityBean {
}
