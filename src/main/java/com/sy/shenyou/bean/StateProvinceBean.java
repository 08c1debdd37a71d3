package com.sy.shenyou.bean;

/**
 * Province of a region picker.
 */
public class StateProvinceBean {
}
