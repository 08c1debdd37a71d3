/*
 * Each show method overridden here sets the host activity's window alpha to 1 minus showAlpha
 * after showing. dismiss sets it back to 1. The activity is kept only for that window access.
 */
package com.sy.core.common.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup that wraps its content, closes on a tap outside and, while showing, dims the screen
 * behind it by the show alpha (0 leaves it as it is).
 */
public class BasePopupWindow extends PopupWindow {
    private final Activity activity;
    /**
     * With the default 0.5 the window alpha is 0.5 while showing; 0.3 would give 0.7.
     */
    private float showAlpha = 0.5f;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, set alongside outside-touchable so that taps outside close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setShowAlpha(float showAlpha) {
        this.showAlpha = showAlpha;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setScreenAlpha(1f - showAlpha);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setScreenAlpha(1f - showAlpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(), so the alpha is restored however the popup was closed
        // through dismiss().
        setScreenAlpha(1f);
    }

    private void setScreenAlpha(float alpha) {
        // Changes the alpha of the whole activity window, so everything in it fades, not just a
        // layer behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
