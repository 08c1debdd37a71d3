package com.sy.core.common.tools.click;

public class ClickUtils {
    public static final int MIN_DELAY = 1000;
    private static long lastClick;

    /** True when the last accepted click is at least MIN_DELAY ms ago; that click then counts as the last. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (lastClick != 0 && now - lastClick < MIN_DELAY) return false;
        lastClick = now;
        return true;
    }
}
