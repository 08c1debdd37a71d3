/*
 * an image view that shows a spinning material progress drawable while it is attached to a window.
 * the drawable is built and started each time the view is attached and stopped on detach; its
 * single color is read from a resource in the constructor.
 */
package com.peltero.saas.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.peltero.saas.R;

public class MProgressBar extends AppCompatImageView {
    private MaterialProgressDrawable progressDrawable;
    private Context mContext;
    /**
     * static, so all instances share one array, and each new instance replaces it with the color
     * from its own context.
     */
    static int[] COLORS;
    private final int CIRCLE_BG_LIGHT = 0xFFfafafa;

    public MProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        COLORS = new int[] {mContext.getResources().getColor(R.color.color_loading)};
    }

    public MProgressBar(Context context) {
        this(context, null);
    }

    /**
     * builds a new drawable on each call, so re-attaching replaces the previous one.
     */
    private void init() {
        progressDrawable = new MaterialProgressDrawable(mContext, this);
        progressDrawable.setColorSchemeColors(COLORS);
        progressDrawable.setAlpha(255); // 透明图，默认不透明
        progressDrawable.setStartEndTrim(0f, 0.8f);
        progressDrawable.setProgressRotation(1f);
        progressDrawable.setBackgroundColor(CIRCLE_BG_LIGHT); // 设置背景的圆圈的颜色

        setImageDrawable(progressDrawable);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_bg));
        progressDrawable.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // progressDrawable is set by init on attach, which comes before detach.
        if (progressDrawable.isRunning()) {
            progressDrawable.stop();
        }
    }
}
