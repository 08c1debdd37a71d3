package com.sy.shenyou.utils;

/**
 * Guards against double taps: a click within a second of the last one counts as a repeat.
 */
public class MoreClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
