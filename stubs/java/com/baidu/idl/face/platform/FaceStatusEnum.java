/* Stand-in for the Baidu face SDK's FaceStatusEnum: the statuses its callers name (stubs/). */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_NoFace,
    Detect_PitchOutOfUpMaxRange,
    Detect_PitchOutOfDownMaxRange,
    Detect_PitchOutOfLeftMaxRange,
    Detect_PitchOutOfRightMaxRange,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
