/* Stand-in for the NetEase IM UIKit's LetterIndexView: a column of letters that reports the letter
 * under the finger (stubs/) */
package com.netease.nim.uikit.common.ui.liv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterIndexView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) LETTERS.length();
        paint.setTextSize(h * 0.8f);
        for (int i = 0; i < LETTERS.length(); i++)
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, h * (i + 0.8f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (listener == null || getHeight() == 0) return false;
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onCancel();
            return true;
        }
        int i = Math.max(0, Math.min(LETTERS.length() - 1, (int) (e.getY() * LETTERS.length() / getHeight())));
        listener.onHit(LETTERS.substring(i, i + 1));
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onHit(String letter);

        void onCancel();
    }
}
