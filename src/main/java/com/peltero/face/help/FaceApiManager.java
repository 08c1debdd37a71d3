/*
 * Contract for a face engine: the init methods take a context, a config and a listener, and the
 * send methods take one FaceSrcData frame each.
 */
package com.peltero.face.help;

import android.content.Context;

public interface FaceApiManager {
    void reset();

    void initLiveness(Context context, FaceConfigParam config, FaceDetectListener listener);


    void initDetect(Context context,FaceConfigParam config,FaceDetectListener listener);

    void sendData(FaceSrcData faceSrcData);

    void sendLiveData(FaceSrcData imageDatas);
}
