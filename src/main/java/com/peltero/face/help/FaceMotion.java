/*
 * Adds NONE and LIVE_CHECK to the actions; BaseActivity reports NONE for a camera-permission
 * failure.
 */
package com.peltero.face.help;

public enum FaceMotion {
    // 眨眨眼
    BLINK,
    // 张张大嘴巴
    MOUTH,
    // 摇摇头
    HEADYAW,
    // 点点头
    HEADNOD,
    NONE,
    LIVE_CHECK,
    // 左转头
    HEADLEFT,
    // 右转头
    HEADRIGHT,
    // 抬抬头
    HEADUP,
    // 低低头
    HEADDOWN
}
