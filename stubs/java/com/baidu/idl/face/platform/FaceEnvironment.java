/* Stand-in for the Baidu face SDK's FaceEnvironment: time limits and the tip text of each status (stubs/). */
package com.baidu.idl.face.platform;

import java.util.EnumMap;
import java.util.Map;

public class FaceEnvironment {
    public static long TIME_DETECT_MODULE = 6000L;
    public static long TIME_LIVENESS_MODULE = 10000L;
    private static final Map<FaceStatusEnum, String> TIPS = new EnumMap<>(FaceStatusEnum.class);

    public static void setTips(FaceStatusEnum status, String tip) {
        TIPS.put(status, tip);
    }

    public static String getTips(FaceStatusEnum status) {
        String t = TIPS.get(status);
        return t == null ? status.name() : t;
    }
}
