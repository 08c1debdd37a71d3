/*
 * Releases a camera, doing nothing for null and printing any runtime exception instead of throwing
 * it.
 */
package com.peltero.face.help;

import android.hardware.Camera;

public final class CameraUtils {
    public static void releaseCamera(Camera camera) {
        if (camera == null) return;
        try {
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
