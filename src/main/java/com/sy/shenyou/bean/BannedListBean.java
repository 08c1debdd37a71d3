package com.sy.shenyou.bean;

/**
 * Muted member of a group.
 */
public class BannedListBean {
}
