package com.sy.shenyou;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's camera (a device; Robolectric's has none): one front camera that, while it previews,
 * hands the preview callback a blank frame at its frame rate, on the main looper's clock.
 * Registered for every test in robolectric.properties.
 */
@Implements(Camera.class)
public class FrontCamera extends ShadowCamera {
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] frame;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            invokePreviewCallback(frame);
            main.postDelayed(this, 1000 / getParameters().getPreviewFrameRate());
        }
    };

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        Camera.Size size = getParameters().getPreviewSize();
        frame = new byte[size.width * size.height * 3 / 2];
        main.removeCallbacks(next);
        main.post(next);
    }

    @Implementation
    @Override
    protected void stopPreview() {
        main.removeCallbacks(next);
        super.stopPreview();
    }

    @Implementation
    @Override
    protected void release() {
        main.removeCallbacks(next);
        super.release();
    }
}
