package com.peltero.face.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The round face window on a white mask, for the full-screen liveness page.
 */
public class FaceRoundView1 extends FaceRoundView2 {
    public FaceRoundView1(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE);
    }
}
