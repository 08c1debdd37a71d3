package com.peltero.face.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Mask over the camera preview with a round window for the face in its middle; getRound is the
 * window's radius, 0 until the view has a size.
 */
public class FaceRoundView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float round;

    public FaceRoundView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0x99000000);
    }

    protected FaceRoundView2(Context context, AttributeSet attrs, int maskColor) {
        super(context, attrs);
        paint.setColor(maskColor);
    }

    public float getRound() {
        return round;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        round = Math.min(w, h) * 0.3f;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        path.addCircle(w / 2f, h / 2f, round, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
