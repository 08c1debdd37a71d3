/*
 * Each frame's matrix comes from a Camera rotated about Y by 360° times progress. The pivot is
 * then moved to the view's centre, which initialize records from the view size. At 0.25 progress
 * the view is turned 90° and seen edge-on.
 */
package com.sy.shenyou.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view once around its vertical centre line (the red packet's "open" coin), 0.8 s a turn.
 */
public class AwardRotateAnimation extends Animation {
    private final Camera camera = new Camera();
    private float centerX, centerY;

    public AwardRotateAnimation() {
        setDuration(800);
        // Linear, so the turn rate stays at 0.45° per ms throughout.
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore stop rotations from adding up across frames.
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // The pre-translate brings the centre to the origin before the rotation, and the
        // post-translate moves it back, so the view turns about its centre and not its left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
