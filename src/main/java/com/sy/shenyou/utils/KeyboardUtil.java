package com.sy.shenyou.utils;

import android.app.Activity;

/**
 * Screen helpers for windows shown at the bottom (e.g. the pay window above the navigation bar).
 */
public class KeyboardUtil {

    /** Height in px of the system navigation bar, 0 when there is none. */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
