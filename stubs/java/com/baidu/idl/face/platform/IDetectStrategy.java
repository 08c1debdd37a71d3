/* Stand-in for the Baidu face SDK's IDetectStrategy (stubs/). */
package com.baidu.idl.face.platform;

import android.graphics.Rect;

public interface IDetectStrategy {
    void setPreviewDegree(int degree);

    void setDetectStrategySoundEnable(boolean enable);

    void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback);

    void detectStrategy(byte[] frame);

    void reset();
}
