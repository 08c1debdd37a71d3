/*
 * Draws a filled circle in the background colour and, inset inside it, a round-capped arc in the
 * current scheme colour. Callers set the arc's span with setStartEndTrim and its offset with
 * setProgressRotation. While started, a repeating linear animator adds a spin of 0 to 360 degrees
 * every 1332 ms and moves to the next colour on each repeat. setAlpha changes both the circle and
 * the arc, while setColorFilter applies only to the arc.
 */
package com.peltero.saas.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning arc on a round background: the arc runs from startTrim to endTrim of a turn, turned by
 * the progress rotation, and spins while started; a full turn steps to the next scheme colour.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final int size;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private int[] colors = {0xFF000000};
    private int colorIndex;
    private float startTrim, endTrim, rotation, spin;

    public MaterialProgressDrawable(Context context, View parent) {
        float density = context.getResources().getDisplayMetrics().density;
        // Intrinsic size is 40 dp square, for example 120 px at density 3.
        size = (int) (40 * density);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * density);
        animator.setDuration(1332);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each animation frame stores the spin angle and asks for a redraw.
        animator.addUpdateListener(a -> {
            spin = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator a) {
                // Wraps through the scheme: with three colours the index goes 0, 1, 2, 0.
                colorIndex = (colorIndex + 1) % colors.length;
            }
        });
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
        // Restarts at the first colour so the index stays inside the new array.
        colorIndex = 0;
    }

    public void setStartEndTrim(float start, float end) {
        startTrim = start;
        endTrim = end;
        invalidateSelf();
    }

    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    public void setBackgroundColor(int color) {
        bgPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Radius is half the shorter side, so bounds that are not square still give a circle.
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, bgPaint);
        // The arc sits 40% of the radius in from the edge: r = 60 gives an arc circle of radius
        // 36.
        float inset = r * 0.4f;
        arc.set(b.exactCenterX() - r + inset, b.exactCenterY() - r + inset, b.exactCenterX() + r - inset, b.exactCenterY() + r - inset);
        arcPaint.setColor(colors[colorIndex]);
        // The arc takes the background's alpha, so setAlpha fades both together.
        arcPaint.setAlpha(bgPaint.getAlpha());
        // Angles are in degrees: start = rotation*360 + spin + startTrim*360 and sweep = (endTrim
        // - startTrim)*360. With rotation 0.25, spin 30 and trims 0.1 and 0.6, the arc starts at
        // 90 + 30 + 36 = 156 and sweeps 180.
        canvas.drawArc(arc, rotation * 360 + spin + startTrim * 360, (endTrim - startTrim) * 360, false, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        arcPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because nothing is drawn outside the circle and alpha can be lowered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        // cancel leaves spin at its last value, so the arc stays where it stopped.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
