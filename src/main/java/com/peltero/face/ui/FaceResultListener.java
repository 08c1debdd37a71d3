/*
 * Receives a liveness check's outcome: images and action names on success, or a message and
 * failing motion.
 */
package com.peltero.face.ui;

import com.peltero.face.help.FaceMotion;

import java.util.HashMap;

public interface FaceResultListener {


    public void faceResult(FaceControl faceControl, HashMap<String, String> images, String msg);

    public void faceScanFailed(FaceControl faceControl, String msg, FaceMotion faceMotion);

}
