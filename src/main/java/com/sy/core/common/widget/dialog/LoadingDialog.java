/*
 * Builds its whole view in code: a vertical, centred column with padding and a dark translucent
 * background, holding a spinner, then a white line of text for each non-empty title and message.
 */
package com.sy.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional title and message while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String title, String message) {
        super(context);
        // Must come before setContentView for the window to drop its title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 2 the padding is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        for (String s : new String[]{title, message}) {
            // Null or empty strings add no line, so either may be left out.
            if (!TextUtils.isEmpty(s)) {
                TextView tv = new TextView(context);
                tv.setText(s);
                tv.setTextColor(Color.WHITE);
                layout.addView(tv);
            }
        }
        setContentView(layout);
        // Makes the window itself transparent so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows it so that a tap outside does not close it (the back key still does). */
    public void showDialogOutSildeNoClose() {
        setCanceledOnTouchOutside(false);
        show();
    }
}
