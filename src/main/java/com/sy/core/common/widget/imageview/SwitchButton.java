/*
 * Draws a pill-shaped track and a white knob from the selected state, and flips that state in its
 * own click listener. Measuring asks for 50×30 dp unless the parent spec fixes or limits the size.
 */
package com.sy.core.common.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch; its state is the view's selected state. A tap flips it and reports the new
 * state, unless the caller set a click listener of its own, which then decides.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSwitchButtonClick onSwitchButtonClick;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set through super, so a later setOnClickListener replaces this whole listener.
        super.setOnClickListener(v -> {
            // The state is flipped before the callback, so the callback receives the new value.
            setSelected(!isSelected());
            if (onSwitchButtonClick != null) {
                onSwitchButtonClick.onClick(isSelected());
            }
        });
    }

    public void setOnSwitchButtonClick(OnSwitchButtonClick onSwitchButtonClick) {
        this.onSwitchButtonClick = onSwitchButtonClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize fits the requested size to the spec; at density 2 the request is 100×60 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        // The track takes one fill when on and another when off; the knob is always white.
        paint.setColor(isSelected() ? 0xFF4CD964 : 0xFFE5E5E5);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob radius is 2 px under half the height, leaving a 2 px ring of track. Its centre
        // sits r from the left edge when off and r from the right edge when on.
        canvas.drawCircle(isSelected() ? w - r : r, r, r - 2, paint);
    }

    public interface OnSwitchButtonClick {
        void onClick(boolean isChecked);
    }
}
