/*
 * Keeps the parent detect page's camera flow, then resizes the surface to the full display width
 * once the preview has started. startMe opens the page with the face parameter JSON as an extra.
 */
package com.peltero.face.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * High-definition face detection: the detect page with the camera preview over the whole width.
 */
public class FaceDetectClearFullActivity extends FaceDetectBlurActivity {

    @Override
    protected void startPreview() {
        super.startPreview();
        // Skips the resize when there is no camera and when the preview height is 0, which would
        // divide by zero.
        if (mCamera != null && mPreviewHight > 0) {
            // Height is width times previewWidth over mPreviewHight, as for a preview turned a
            // quarter turn: a 1080-wide display with a 1280x720 preview gets 1080*1280/720 = 1920.
            mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(mDisplayWidth,
                    mDisplayWidth * mPreviewWidth / mPreviewHight, Gravity.CENTER));
        }
    }

    public static void startMe(Context context, String faceParamJson) {
        Intent intent = new Intent(context, FaceDetectClearFullActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceParamJson);
        context.startActivity(intent);
    }
}
