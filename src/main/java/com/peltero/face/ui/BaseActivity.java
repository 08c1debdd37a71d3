/*
 * Base screen for face scanning that asks for camera permission when created and, if the user
 * denies it, closes and reports the failure to the shared result listener. The FaceControl hooks
 * are only defaults: the loading calls just log, close finishes the activity, and retry and
 * showImage do nothing, so subclasses override what they need.
 */
package com.peltero.face.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.peltero.face.help.FaceMotion;

public class BaseActivity extends Activity implements FaceControl {

    private final int REQUEST_CODE_CAMERA = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If permission is already granted, no request is made, so onRequestPermissionsResult
        // never runs on that path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled; results for any other code fall through and are
        // ignored.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // 请求被中断时结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // finish only schedules closing, so the activity is still a valid Context for
                    // the listener call that follows.
                    finish();
                    notifyCameraPermission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        Log.i("local_sdk", "showLoading");
    }

    @Override
    public void closeLoading() {
        Log.i("local_sdk", "closeLoading");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void notifyCameraPermission() {
        // Uses FaceMotion.NONE because the failure happens before any action has started.
        FaceResultManager.getFaceResultListener().faceScanFailed(BaseActivity.this,"请开启摄像头权限",FaceMotion.NONE);
    }

    @Override
    public void retry() {

    }

    @Override
    public void showImage(String imgPath) {

    }
}
