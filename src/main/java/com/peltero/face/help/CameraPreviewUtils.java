package com.peltero.face.help;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public final class CameraPreviewUtils {
    /**
     * The supported preview size nearest to the wanted one (sum of width and height differences);
     * the wanted size itself when the camera lists none.
     */
    public static Point getBestPreview(Camera.Parameters parameters, Point wanted) {
        Point best = new Point(wanted);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) return best;
        int diff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            int d = Math.abs(s.width - wanted.x) + Math.abs(s.height - wanted.y);
            if (d < diff) {
                diff = d;
                best.set(s.width, s.height);
            }
        }
        return best;
    }
}
