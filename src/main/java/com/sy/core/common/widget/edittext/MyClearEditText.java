/*
 * Keeps the right-hand compound drawable in step with focus and text. The constructor picks the
 * icon: one set in the layout if there is one, else a system icon sized to the text. The text and
 * focus callbacks both call updateIcon, which puts the icon in the right slot or takes it out.
 * onTouchEvent reads that same slot, so a tap clears the text only while the icon is shown.
 */
package com.sy.core.common.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties the field.
 */
public class MyClearEditText extends EditText {
    private Drawable clear;

    public MyClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right drawable; one given in the layout keeps its own bounds.
        clear = getCompoundDrawables()[2];
        if (clear == null) {
            clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws nothing without bounds, so a square of 1.2 times the text
            // size is set; 40 px text gives 48 px.
            int size = (int) (getTextSize() * 1.2f);
            clear.setBounds(0, 0, size, size);
        }
        updateIcon();
    }

    private void updateIcon() {
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right one
        // toggles.
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right padding strip includes the icon's width, so any release there counts;
        // returning true keeps EditText from also handling it.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
