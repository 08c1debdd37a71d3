/* Stand-in for the NetEase IM UIKit's ScreenUtil (stubs/) */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    public static int screenWidth = dm.widthPixels;

    public static int dip2px(float dp) {
        return (int) (dp * dm.density + 0.5f);
    }
}
