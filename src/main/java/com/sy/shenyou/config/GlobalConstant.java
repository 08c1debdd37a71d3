/*
 * Declares string constants used as keys for app settings; the class holds no state and no
 * methods.
 */
package com.sy.shenyou.config;

public class GlobalConstant {
    // 开屏页广告
    public static final String ADVERTISING_VIEW = "advertisingView";
    // 引导页
    public static final String START_VIEW = "startView";
    // 更换服务器
    public static final String SERVER_IP = "serverIP";
    // 声音
    public static final String SOUND = "sound";
    // 震动
    public static final String VIBRATE = "vibrate";
}
