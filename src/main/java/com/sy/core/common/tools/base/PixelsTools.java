/*
 * Reads screen width and converts dp to pixels using the context's display metrics.
 */
package com.sy.core.common.tools.base;

import android.content.Context;

public class PixelsTools {
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2Px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
