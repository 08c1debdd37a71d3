/* Stand-in for the Baidu face SDK's IDetectStrategyCallback (stubs/). */
package com.baidu.idl.face.platform;

import java.util.HashMap;

public interface IDetectStrategyCallback {
    void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
