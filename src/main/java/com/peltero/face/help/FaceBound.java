/*
 * Immutable holder of an X, Y and radius whose fields are set only in the constructor, so the -1
 * initializers are always overwritten; final accessors and toString cannot be overridden.
 */
package com.peltero.face.help;

/**
 * 人脸信息类
 */
public class FaceBound {
    private int mX = -1;
    private int mY = -1;
    private int mRadius = -1;

    public FaceBound(int x, int y, int radius) {
        mX = x;
        mY = y;
        mRadius = radius;
    }

    public final int getX() {
        return mX;
    }

    public final int getY() {
        return mY;
    }

    public final int getRadius() {
        return mRadius;
    }

    @Override
    public final String toString() {
        return "FaceBound[X: " + mX + ", Y: " + mY + ", Radius: " + mRadius
                + "]";
    }
}
