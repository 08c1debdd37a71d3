/*
 * Outcome kinds passed as the first argument of onDetectCompletion.
 */
package com.peltero.face.help;

public enum FaceResultEnum {
    // 正常
    OK,
    // 做出相应的动作
    HINT,
    // 超时
    Error_Timeout,
    // 失败
    FAIL,
    // 其他失败
    FAIL_OTHER;
}
