/*
 * Registers with the face library the tip text shown for each detection status: one text for no
 * face, one for each of the four head-pose out-of-range statuses, and one shared text for the
 * detect, liveness and overall timeout statuses.
 */
package com.baidu.idl.face.platform.impl;

import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceStatusEnum;

/**
 * Gives the face library the tip text shown for each status.
 */
public class FaceSDKResSet {
    public static void initializeResId() {
        FaceEnvironment.setTips(FaceStatusEnum.Detect_NoFace, "把脸移入框内");
        FaceEnvironment.setTips(FaceStatusEnum.Detect_PitchOutOfUpMaxRange, "请略微低头");
        FaceEnvironment.setTips(FaceStatusEnum.Detect_PitchOutOfDownMaxRange, "请略微抬头");
        FaceEnvironment.setTips(FaceStatusEnum.Detect_PitchOutOfLeftMaxRange, "请略微向右转头");
        FaceEnvironment.setTips(FaceStatusEnum.Detect_PitchOutOfRightMaxRange, "请略微向左转头");
        for (FaceStatusEnum s : new FaceStatusEnum[]{FaceStatusEnum.Error_DetectTimeout, FaceStatusEnum.Error_LivenessTimeout, FaceStatusEnum.Error_Timeout}) {
            FaceEnvironment.setTips(s, "采集超时");
        }
    }
}
