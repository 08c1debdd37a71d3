/* Stand-in for the Baidu face SDK's ILivenessStrategy (stubs/). */
package com.baidu.idl.face.platform;

import android.graphics.Rect;

import java.util.List;

public interface ILivenessStrategy {
    void setPreviewDegree(int degree);

    void setLivenessStrategySoundEnable(boolean enable);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> types, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback);

    void livenessStrategy(byte[] frame);

    void reset();
}
