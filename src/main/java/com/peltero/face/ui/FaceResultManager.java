/*
 * Holds one process-wide result listener in a static field; setting it replaces any earlier
 * listener, and the getter returns null until one is set.
 */
package com.peltero.face.ui;

public class FaceResultManager {


    private static FaceResultListener faceResultListener;


    public static FaceResultListener getFaceResultListener() {
        return faceResultListener;
    }

    public static void setFaceResultListener(FaceResultListener faceResultListener) {
        if(FaceResultManager.faceResultListener != null){
            FaceResultManager.faceResultListener = null;
        }
        FaceResultManager.faceResultListener = faceResultListener;
    }
}
