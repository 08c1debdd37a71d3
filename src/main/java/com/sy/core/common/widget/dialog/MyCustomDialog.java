/*
 * A Builder gathers the layout, position, dim, outside-tap behaviour, width and click listeners
 * keyed by view id, and build creates the dialog from them in one pass. The constructor inflates
 * the layout, attaches each listener to the view it finds, then sets up the window.
 */
package com.sy.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog over a layout of the caller's: where it sits, how much it dims the screen behind,
 * whether a tap outside closes it, and click listeners for views of the layout.
 */
public class MyCustomDialog extends Dialog {
    private final View rootView;

    public enum DialogGravity {
        CENTER, CENTER_TOP, CENTER_BOTTOM
    }

    private MyCustomDialog(Builder b) {
        super(b.context);
        // Called before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied; the
        // window size set below decides the size.
        rootView = LayoutInflater.from(b.context).inflate(b.layoutId, null);
        setContentView(rootView);
        // An id not found in the layout is skipped without error.
        for (int i = 0; i < b.clicks.size(); i++) {
            View view = rootView.findViewById(b.clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(b.clicks.valueAt(i));
            }
        }
        setCanceledOnTouchOutside(b.clickOutSide);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(b.alpha);
        boolean center = b.gravity == DialogGravity.CENTER;
        // CENTER_TOP and CENTER_BOTTOM pin the dialog to the top or bottom edge, centred
        // horizontally.
        window.setGravity(center ? Gravity.CENTER
                : Gravity.CENTER_HORIZONTAL | (b.gravity == DialogGravity.CENTER_TOP ? Gravity.TOP : Gravity.BOTTOM));
        // Width 0 means unset: a centred dialog wraps its content, a top or bottom one fills the
        // screen width; any other value, such as 600, is used as is.
        int width = b.width != 0 ? b.width : center ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getRootView() {
        return rootView;
    }

    public static class Builder {
        private final Context context;
        /**
         * layoutId must be set through view before build, or inflating fails.
         */
        private int layoutId, width;
        /**
         * Defaults: centred, half dim, closes on an outside tap, no fixed width.
         */
        private DialogGravity gravity = DialogGravity.CENTER;
        private float alpha = 0.5f;
        private boolean clickOutSide = true;
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder gravity(DialogGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** How dark the screen behind gets: 0 not at all, 1 black. */
        public Builder alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder isClickOutSide(boolean clickOutSide) {
            this.clickOutSide = clickOutSide;
            return this;
        }

        public Builder viewOnclick(int id, View.OnClickListener listener) {
            // A second listener for the same id replaces the first.
            clicks.put(id, listener);
            return this;
        }

        /** Width in pixels; by default a centred dialog wraps its layout and the others span the screen. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public MyCustomDialog build() {
            return new MyCustomDialog(this);
        }
    }
}
