/* Stand-in for the Baidu face SDK's ILivenessStrategyCallback (stubs/). */
package com.baidu.idl.face.platform;

import java.util.HashMap;

public interface ILivenessStrategyCallback {
    void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
