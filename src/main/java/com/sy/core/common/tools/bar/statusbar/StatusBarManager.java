/*
 * Sets the status bar colour and icon shade for an activity through its window and decor view
 * flags.
 */
package com.sy.core.common.tools.bar.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class StatusBarManager {
    public static StatusBarManager newInstance() {
        return new StatusBarManager();
    }

    /**
     * Colours the status bar with colorRes; lightIcons true keeps white icons (dark bars), false
     * asks for dark icons (light bars).
     */
    public void initStatusBar(AppCompatActivity activity, boolean lightIcons, int colorRes) {
        Window window = activity.getWindow();
        // A colour set by setStatusBarColor is only drawn when translucent status is off and the
        // window draws system bar backgrounds, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is switched. Every other system UI flag already on the
        // decor view is kept.
        flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
