/*
 * Shows a back-camera preview and, on the take button, saves a JPEG to the cache directory and
 * passes a map built by result from its path to the listener set by start. The camera is opened in
 * onResume and released in onPause. The preview starts once both the camera and the surface holder
 * exist, whichever arrives second. Subclasses change only the hint and the result map. The
 * listener also receives failures and the back-button cancel, and it closes the page through the
 * OcrControl methods.
 */
package com.peltero.ocr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.peltero.face.R;
import com.peltero.face.help.CameraUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes a photo of an ID card side with the back camera and hands its file to the listener given
 * at start; the recognition itself is the server's.
 */
public class OcrIdCardActivity extends Activity implements OcrControl, SurfaceHolder.Callback {
    private static final String SIDE = "idcardSide";
    /**
     * Static so that the started page can reach it; each start replaces it, and the page assumes
     * start has set it.
     */
    private static OcrResultListener listener;
    protected String side;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Blocks a second capture while one is in progress; it is reset only when saving fails.
     */
    private boolean taking;

    public static void startIdCardFront(Context context, OcrResultListener l) {
        start(context, OcrIdCardActivity.class, "1", l);
    }

    public static void startIdCardBack(Context context, OcrResultListener l) {
        start(context, OcrIdCardActivity.class, "2", l);
    }

    static void start(Context context, Class<?> page, String side, OcrResultListener l) {
        listener = l;
        context.startActivity(new Intent(context, page).putExtra(SIDE, side));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_camera);
        // side is "1" from startIdCardFront, "2" from startIdCardBack and null from the bank card
        // page; hint and result read it.
        side = getIntent().getStringExtra(SIDE);
        ((TextView) findViewById(R.id.ocr_hint)).setText(hint());
        ((SurfaceView) findViewById(R.id.ocr_surface)).getHolder().addCallback(this);
        findViewById(R.id.ocr_close).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ocr_take).setOnClickListener(v -> take());
    }

    protected String hint() {
        return "1".equals(side) ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内";
    }

    /** The captured image as the service reads it. */
    protected Map<String, String> result(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("fullidcardPath", path);
        map.put("idcardSide", side);
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If opening fails, camera stays null, preview does nothing and take reports a
            // failure.
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Starts the preview now if the surface already exists; otherwise surfaceCreated starts
        // it.
        preview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on every pause so the camera is free while the page is hidden; onResume opens
        // it again.
        CameraUtils.releaseCamera(camera);
        camera = null;
    }

    private void preview() {
        if (camera == null || holder == null) return;
        try {
            // Turns the preview display 90 degrees.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void take() {
        if (taking) return;
        if (camera == null) {
            listener.onFail(this, "无法打开相机");
            return;
        }
        taking = true;
        // Only the JPEG callback is passed; the camera stops its preview to capture, which is why
        // a failed save calls preview again.
        camera.takePicture(null, null, (data, c) -> {
            // The timestamp gives each capture its own file in the cache directory.
            File file = new File(getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (Exception e) {
                taking = false;
                preview();
                listener.onFail(this, "图片保存失败");
                return;
            }
            // taking stays true after success, so further taps are ignored until the listener
            // closes the page.
            listener.onSuccess(this, result(file.getAbsolutePath()));
        });
    }

    @Override
    public void onBackPressed() {
        // Does not finish the page itself; the listener decides, for example by calling close.
        listener.onFail(this, "用户取消操作");
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        preview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        // Cleared so that preview does not bind a surface that is gone.
        holder = null;
    }

    @Override
    public void showLoading() {
        findViewById(R.id.ocr_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoading() {
        findViewById(R.id.ocr_loading).setVisibility(View.GONE);
    }

    @Override
    public void close() {
        finish();
    }
}
