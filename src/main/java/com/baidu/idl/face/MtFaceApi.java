/*
 * Entry points that each store the caller's result listener in FaceResultManager and then open one
 * of three capture screens: blurred-face detection, clear-face detection or liveness. The listener
 * is held in shared static state, so each call replaces the one set by the call before.
 */
package com.baidu.idl.face;

import android.content.Context;

import com.peltero.face.ui.FaceDetectBlurActivity;
import com.peltero.face.ui.FaceDetectClearFullActivity;
import com.peltero.face.ui.FaceLiveFullActivity;
import com.peltero.face.ui.FaceResultListener;
import com.peltero.face.ui.FaceResultManager;

/**
 * 百度人脸SDK统一对外接口
 */
public class MtFaceApi {

    /**
     * 模糊人脸检测
     * @param activity 启动检测页面的上下文
     */
    public static void startFaceBlur(Context activity, int timesLimit, String from, FaceResultListener detectListener) {
        // The listener is stored before the screen starts, so it is in place when the screen
        // reports a result.
        FaceResultManager.setFaceResultListener(detectListener);
        FaceDetectBlurActivity.startMe(activity, timesLimit, from);
    }

    /**
     * 清晰人脸检测
     */
    public static void startFaceClear(Context activity, int timesLimit, String from, FaceResultListener detectListener) {
        FaceResultManager.setFaceResultListener(detectListener);
        FaceDetectClearFullActivity.startMe(activity, from);
    }

    /**
     * 人脸活体检测
     */
    public static void startFaceLive(Context activity, int timesLimit, String from, FaceResultListener detectListener) {
        FaceResultManager.setFaceResultListener(detectListener);
        FaceLiveFullActivity.startMe(activity, from);
    }
}
