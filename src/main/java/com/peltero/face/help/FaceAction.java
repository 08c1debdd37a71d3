/*
 * Liveness actions; unlike FaceMotion, it has no NONE or LIVE_CHECK.
 */
package com.peltero.face.help;

public enum FaceAction {
    // 眨眨眼
    BLINK,
    // 张张大嘴巴
    MOUTH,
    // 摇摇头
    HEADYAW,
    // 点点头
    HEADNOD,
    HEADLEFT,
    HEADRIGHT,
    HEADUP,
    HEADDOWN
}
