/*
 * Resolves colour resources through ContextCompat; setTextColor uses the TextView's own context.
 */
package com.sy.core.common.tools.base;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ColorUtil {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setTextColor(TextView textView, int colorRes) {
        textView.setTextColor(getColor(textView.getContext(), colorRes));
    }
}
