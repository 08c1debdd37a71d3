/* Stand-in for the Baidu face SDK's FaceSDKManager, a camera engine that is not here (stubs/). It has
 * no face detector and no licence verifier, so it authorises nothing and never finds a face: each
 * frame is reported as Detect_NoFace, and the module's time limit (FaceEnvironment, as the app sets
 * it) runs on the main looper's clock from the first frame, so its timeout comes on time, once,
 * whether more frames come or not. */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new Strategy(false);
    }

    public ILivenessStrategy getLivenessStrategyModule() {
        return new Strategy(true);
    }

    private static class Strategy implements IDetectStrategy, ILivenessStrategy {
        private final boolean live;
        private IDetectStrategyCallback detectCallback;
        private ILivenessStrategyCallback liveCallback;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                done = true;
                report(live ? FaceStatusEnum.Error_LivenessTimeout : FaceStatusEnum.Error_DetectTimeout);
            }
        };
        private boolean started;
        private boolean done;

        Strategy(boolean live) {
            this.live = live;
        }

        public void setPreviewDegree(int degree) {
        }

        public void setDetectStrategySoundEnable(boolean enable) {
        }

        public void setLivenessStrategySoundEnable(boolean enable) {
        }

        public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
            detectCallback = callback;
        }

        public void setLivenessStrategyConfig(List<LivenessTypeEnum> types, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback) {
            liveCallback = callback;
        }

        public void detectStrategy(byte[] frame) {
            frame(frame);
        }

        public void livenessStrategy(byte[] frame) {
            frame(frame);
        }

        private void frame(byte[] frame) {
            if (done || frame == null) return;
            if (!started) {
                started = true;
                main.postDelayed(timeout, live ? FaceEnvironment.TIME_LIVENESS_MODULE : FaceEnvironment.TIME_DETECT_MODULE);
            }
            report(FaceStatusEnum.Detect_NoFace);
        }

        private void report(FaceStatusEnum s) {
            if (live && liveCallback != null) liveCallback.onLivenessCompletion(s, FaceEnvironment.getTips(s), null);
            if (!live && detectCallback != null) detectCallback.onDetectCompletion(s, FaceEnvironment.getTips(s), null);
        }

        public void reset() {
            main.removeCallbacks(timeout);
            started = false;
            done = false;
        }
    }
}
