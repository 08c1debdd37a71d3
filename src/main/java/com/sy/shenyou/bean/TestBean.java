package com.sy.shenyou.bean;

/**
 * Placeholder row.
 */
public class TestBean {
}
