package com.sy.shenyou.bean;

/**
 * Group list entry.
 */
public class GroupBean {
}
