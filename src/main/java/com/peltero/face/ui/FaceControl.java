/*
 * UI hooks a face-scan screen implements; BaseActivity supplies defaults.
 */
package com.peltero.face.ui;

public interface FaceControl {
    void showLoading();
    void closeLoading();
    void close();
    void notifyCameraPermission();
    void retry();

    void showImage(String imgPath);
}
