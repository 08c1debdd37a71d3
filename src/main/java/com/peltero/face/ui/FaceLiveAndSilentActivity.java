/*
 * Runs a two-stage face check on the front camera: an action-based liveness stage, then a
 * still-face stage, both fed from camera preview frames and handled by a FaceApiManager created by
 * class name. onCreate builds a square preview surface and starts the liveness stage. When that
 * stage completes with OK, silentDetect runs after 500 ms and sets stepSilent, so onPreviewFrame
 * calls sendData instead of sendLiveData. The shared mIsCompletion flag stops frame delivery and
 * repeat completion callbacks, and silentDetect clears it between the stages. Outcomes go to
 * FaceResultManager's listener before the activity finishes.
 */
package com.peltero.face.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.face.R;
import com.peltero.face.help.APIUtils;
import com.peltero.face.help.CameraPreviewUtils;
import com.peltero.face.help.CameraUtils;
import com.peltero.face.help.FaceAction;
import com.peltero.face.help.FaceApiManager;
import com.peltero.face.help.FaceBound;
import com.peltero.face.help.FaceConfigParam;
import com.peltero.face.help.FaceDetectListener;
import com.peltero.face.help.FaceManagerUtil;
import com.peltero.face.help.FaceMotion;
import com.peltero.face.help.FaceResultEnum;
import com.peltero.face.help.FaceSrcData;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体和静默活体检测界面
 */
public class FaceLiveAndSilentActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.ErrorCallback {

    public static final String TAG = "FaceLiveAndSilentActivity";

    /**
     * Intent extra key: startMe stores the JSON config under it and onCreate reads it back.
     */
    public static final String FACE_PARAM_JSON = "faceParamJson";

    protected View mRootView;


    protected FrameLayout mFrameLayout;

    protected SurfaceHolder mSurfaceHolder;


    protected SurfaceView mSurfaceView;

    protected Camera mCamera;

    protected Camera.Parameters mCameraParam;

    protected int mCameraId;

    /**
     * Preview size picked in startPreview; it also sets the rects below and the NV21 buffer size.
     */
    protected int mPreviewHight;

    protected int mPreviewWidth;

    /**
     * Orientation from displayOrientation, sent to the detector with every frame.
     */
    protected int mPreviewDegree;

    /**
     * mPreviewRect is width by height; the second rect has the axes swapped, so 640x480 gives
     * 480x640, and that swapped rect is what the detector receives.
     */
    private Rect mPreviewRect = new Rect();
    private Rect mPreviewRectBaidu = new Rect();

    /**
     * Set as a side effect of displayOrientation and sent only with liveness-stage frames.
     */
    private int rotationDegrees;

    protected FaceRoundView2 mFaceDetectRoundView;

    protected ImageView mCloseView;

    protected TextView mTipsTopView;

    protected TextView mTipsBottomView;

    protected ImageView mSuccessView;

    protected Drawable mTipsIcon;

    /**
     * Side of the square surface in pixels, 200 dp times density; for example, density 3 gives
     * 600.
     */
    protected int mDisplayWidth = 0;

    protected int mDisplayHeight = 0;

    /**
     * Last surface size reported by surfaceChanged.
     */
    protected int mSurfaceWidth = 0;

    protected int mSurfaceHeight = 0;


    protected volatile boolean mIsEnableSound = false;

    protected HashMap<String, String> mBase64ImageMap = new HashMap<>();

    /**
     * Tracks surface existence through surfaceCreated and surfaceDestroyed.
     */
    protected boolean mIsCreateSurface = false;

    /**
     * True once a stage has delivered its outcome; onPreviewFrame drops frames while it is set,
     * and silentDetect clears it to open the second stage.
     */
    protected boolean mIsCompletion = false;

    /**
     * Target passed to selectPreviewFpsRange, where 24 becomes 24000.
     */
    private float mRequestedFps = 24.0f;

    /**
     * Created by reflection in onCreate; it stays null if that fails, which the checks in onStop
     * and onPreviewFrame allow for.
     */
    private FaceApiManager faceApiManager;


    /**
     * Default that onCreate replaces with the display density.
     */
    private float density = 2.0f;


    private String faceParamJson;

    //是否开始静默检测
    private boolean stepSilent = false;

    //是否第一次进入静默检测
    private boolean firstStepSilent = true;

    /**
     * Links each preview buffer array to the ByteBuffer that wraps it; byte arrays hash by
     * identity, so only arrays made by createPreviewBuffer are found here.
     */
    private Map<byte[], ByteBuffer> mBytesToByteBuffer = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the user holds still for detection.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_live_silent);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;

        faceParamJson = getIntent().getStringExtra(FACE_PARAM_JSON);
        // 200 dp square, kept as a square for now; startPreview later changes the height to match
        // the preview aspect.
        mDisplayWidth = (int) (density * 200);
        mDisplayHeight = mDisplayWidth;
        // Touches outside the window do not end the check.
        setFinishOnTouchOutside(false);
        try {
            // Any exception is only logged, so the manager field stays null after a failure.
            faceApiManager = (FaceApiManager) Class.forName(FaceManagerUtil.getFaceManager()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRootView = findViewById(R.id.liveness_root_layout);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);
        // The surface view is built in code and placed as the frame layout's first child, which
        // startPreview later resizes through getChildAt(0).
        mSurfaceView = new SurfaceView(this);
        // 获取mSurfaceView的SurfaceHolder
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        // 设置监听
        mSurfaceHolder.addCallback(this);
        // 传递数据类型设置为3
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 初始化mSurfaceView的布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (mDisplayWidth * 1.0f),
                (int) (mDisplayHeight * 1.0f),
                Gravity.CENTER);
        mSurfaceView.setLayoutParams(params);
        // 在mFrameLayout中添加mSurfaceView
        mFrameLayout.addView(mSurfaceView);
        // Cancel path: resets the manager, leaves through onBackPressed (the back key itself is
        // blocked in onKeyDown), then reports a user cancel with FaceMotion.NONE.
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                faceApiManager.reset();
                FaceLiveAndSilentActivity.this.onBackPressed();
                FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveAndSilentActivity.this, "用户取消操作", FaceMotion.NONE);
            }
        });
        mFaceDetectRoundView = (FaceRoundView2) mRootView.findViewById(R.id.liveness_face_round);
        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mTipsTopView = (TextView) mRootView.findViewById(R.id.liveness_top_tips);
        mTipsBottomView = (TextView) mRootView.findViewById(R.id.liveness_bottom_tips);
        mSuccessView = (ImageView) mRootView.findViewById(R.id.liveness_success_image);

        if (mBase64ImageMap != null) {
            mBase64ImageMap.clear();
        }
        // The same config object serves both stages, because silentDetect receives it unchanged.
        FaceConfigParam faceConfigParam = new FaceConfigParam();
        faceConfigParam.setFaceParamJson(faceParamJson);
        // Liveness callbacks drive the UI: guide hints in green, tips in red through
        // onRefreshView, and the success icon shown only after an action succeeds.
        faceApiManager.initLiveness(this, faceConfigParam, new FaceDetectListener() {
            @Override
            public void onGuideHint(String msg) {
                mTipsBottomView.setTextColor(Color.parseColor("#15AD67"));
                mTipsBottomView.setText(msg);
                onRefreshSuccessView(false);
            }

            @Override
            public void onTipHint(String msg) {
                onRefreshSuccessView(false);
                onRefreshView(false, msg);
            }

            @Override
            public void onActionSuccess() {
                onRefreshSuccessView(true);
            }

            @Override
            public void onDetectCompletion(FaceResultEnum faceResultEnum, final HashMap<String, String> base64ImageMap,
                                           String uuId, FaceMotion liveMotion,
                                           FaceAction[] actionSequence) {

                // Only the first completion counts. Setting the flag also stops onPreviewFrame
                // feeding frames during the 500 ms pause before the second stage.
                if (mIsCompletion) {
                    return;
                }
                mIsCompletion = true;
                // On OK the liveness images are handed to the second stage after 500 ms. Otherwise
                // the failure text is the uuId plus a retry suffix, and the activity closes.
                if (faceResultEnum == FaceResultEnum.OK && mIsCompletion) {
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            silentDetect(faceConfigParam, base64ImageMap);

                        }
                    }, 500);

                } else {
                    FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveAndSilentActivity.this,
                            uuId + "，请重试", liveMotion);
                    FaceLiveAndSilentActivity.this.finish();
                }
            }
        });

    }

    /**
     * Second stage: drops bestImage0 from the liveness images, reopens frame delivery, and starts
     * plain detection. Its best image is added to the liveness map, which is then reported.
     */
    private void silentDetect(FaceConfigParam faceConfigParam, final HashMap<String, String> base64ImageMap) {
        if (base64ImageMap.containsKey("bestImage0")) {
            base64ImageMap.remove("bestImage0");
        }

        // Clearing the flag lets frames flow again, and stepSilent sends them through sendData in
        // onPreviewFrame.
        mIsCompletion = false;
        stepSilent = true;

        faceApiManager.initDetect(FaceLiveAndSilentActivity.this, faceConfigParam, new FaceDetectListener() {
            @Override
            public void onGuideHint(String msg) {
            }

            @Override
            public void onTipHint(String msg) {
                // The first tip of this stage is replaced by a fixed prompt. Green is set after
                // onRefreshView because that method always sets red.
                if (firstStepSilent) {
                    firstStepSilent = false;
                    onRefreshView(false, "请正视屏幕");
                    mTipsBottomView.setTextColor(Color.parseColor("#15AD67"));
                } else {
                    mTipsBottomView.setTextColor(Color.parseColor("#E74C3C"));
                    onRefreshView(false, msg);
                }
                onRefreshSuccessView(false);
            }

            @Override
            public void onActionSuccess() {

            }

            @Override
            public void onDetectCompletion(FaceResultEnum faceResultEnum, HashMap<String, String> base64Map,
                                           String uuId, FaceMotion liveMotion, FaceAction[] actionSequence) {

                if (mIsCompletion) {
                    return;
                }

                // Unlike the liveness stage, the flag is set only on OK; a failure is still
                // reported and the activity still finishes.
                if (faceResultEnum == FaceResultEnum.OK) {
                    mIsCompletion = true;
                    String base64 = base64Map.get("bestImage0");
                    if (base64ImageMap != null) {
                        //按活体检测已有照片数量放置静默检测的照片
                        int i = base64ImageMap.size();
                        if (i == 3) {
                            base64ImageMap.put("faceImageThird", base64);
                        } else if (i == 2) {
                            base64ImageMap.put("faceImageThird", base64);
                        } else if (i == 1) {
                            base64ImageMap.put("faceImageSecond", base64);
                        } else {
                            base64ImageMap.put("faceImageFirst", base64);
                        }
                        FaceResultManager.getFaceResultListener().faceResult(FaceLiveAndSilentActivity.this,
                                base64ImageMap, "");

                    } else {
                        // Without a liveness map, the still-face map itself is reported with the
                        // image also stored as faceImageFirst.
                        base64Map.put("faceImageFirst", base64);
                        FaceResultManager.getFaceResultListener().faceResult(FaceLiveAndSilentActivity.this,
                                base64Map, "");
                    }
                } else {
                    FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveAndSilentActivity.this,
                            uuId + "，请重试", liveMotion);
                }

                // Finishes after both success and failure.
                FaceLiveAndSilentActivity.this.finish();

            }
        });

    }


    /**
     * Joins the action names with commas, for example BLINK and HEADYAW give "BLINK,SHAKE_HEAD".
     * Unmatched actions become OPEN_MOUTH, and a null or empty array gives null.
     */
    private String getStringFaceActions(FaceAction[] actionSequence) {
        StringBuilder stringBuilder = new StringBuilder();
        if (actionSequence != null && actionSequence.length > 0) {
            for (int i = 0; i < actionSequence.length; i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }
                FaceAction action = actionSequence[i];
                if (FaceAction.BLINK == action) {
                    stringBuilder.append("BLINK");
                } else if (FaceAction.MOUTH == action) {
                    stringBuilder.append("OPEN_MOUTH");
                } else if (FaceAction.HEADNOD == action) {
                    stringBuilder.append("NOD_HEAD");
                } else if (FaceAction.HEADYAW == action) {
                    stringBuilder.append("SHAKE_HEAD");
                } else {
                    stringBuilder.append("OPEN_MOUTH");
                }
            }
            return stringBuilder.toString();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Opens the camera and starts frames; surfaceChanged may call startPreview again once the
        // surface is sized.
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    public void onStop() {
        if (faceApiManager != null) {
            // The detector is reset before the camera is released.
            faceApiManager.reset();
        }
        super.onStop();
        stopPreview();
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Picks the first front-facing camera, else camera 0, and returns null when none exist. It
     * sets mCameraId, which displayOrientation reads, so it must run first.
     */
    private Camera open() {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        int index = 0;
        while (index < numCameras) {
            android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            index++;
        }
        Camera camera;
        if (index < numCameras) {
            camera = Camera.open(index);
            mCameraId = index;
        } else {
            camera = Camera.open(0);
            mCameraId = 0;
        }
        return camera;
    }

    /**
     * 开启Camera预览
     */
    protected void startPreview() {
        // The holder callback is added back here because stopPreview removes it.
        if (mSurfaceView == null || mSurfaceView.getHolder() == null) {

        } else {
            mSurfaceHolder = mSurfaceView.getHolder();
            // 设置监听
            mSurfaceHolder.addCallback(this);
        }
        // Opens only when no camera is held; open errors are logged, and the null check below then
        // skips the rest.
        if (mCamera == null) {
            try {
                mCamera = open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mCamera == null) {
            return;
        }
        // Parameters are read once and kept across stop/start cycles.
        if (mCameraParam == null) {
            mCameraParam = mCamera.getParameters();
        }
        mCameraParam.setPictureFormat(ImageFormat.JPEG);

        // Runs after open so mCameraId names the camera in use.
        int degree = displayOrientation(this);
        mCamera.setDisplayOrientation(degree);
        mCameraParam.set("rotation", degree);
        mPreviewDegree = degree;

        // 预览尺寸
        Point cameraPoint = new Point(640, 480);
        // Requests the supported preview size best matching 640x480.
        Point bestPreviewSize = CameraPreviewUtils.getBestPreview(mCameraParam, cameraPoint);

        ViewGroup.LayoutParams params = mFrameLayout.getChildAt(0).getLayoutParams();

        // Sizes the surface to the preview aspect so frames are not stretched; for example, a 600
        // px width with 640x480 gives 600 × 1.333 = 800 px tall.
        float scale = (float) bestPreviewSize.x / (float) bestPreviewSize.y;
        float parentHeight = params.width * scale;

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(params.width, (int) parentHeight,
                Gravity.CENTER);

        mSurfaceView.setLayoutParams(params1);
        mPreviewWidth = bestPreviewSize.x;
        mPreviewHight = bestPreviewSize.y;
        mPreviewRect.set(0, 0, mPreviewWidth, mPreviewHight);
        mPreviewRectBaidu.set(0, 0, mPreviewHight, mPreviewWidth);

        mCameraParam.setPreviewSize(mPreviewWidth, mPreviewHight);
        // Uses the supported fps range closest to mRequestedFps.
        int[] range = selectPreviewFpsRange(mCamera, mRequestedFps);
        mCameraParam.setPreviewFpsRange(
                range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        // NV21 frames match the size that createPreviewBuffer computes.
        mCameraParam.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = mCameraParam.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mCameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(mCameraParam);
        // Gives the array back to the camera's queue before handing it on, so the single buffer
        // can be filled again.
        mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {

            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                camera.addCallbackBuffer(mBytesToByteBuffer.get(data).array());
                if (FaceLiveAndSilentActivity.this != null) {
                    FaceLiveAndSilentActivity.this.onPreviewFrame(mBytesToByteBuffer.get(data).array(), camera);
                }
            }
        });
        mCamera.addCallbackBuffer(createPreviewBuffer());

        // Any failure here releases the camera and nulls it, so the next startPreview call opens a
        // new one.
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.stopPreview();
            mCamera.setErrorCallback(this);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        }
    }


    /**
     * Allocates one NV21 frame buffer and registers it for the preview callback. NV21 uses 12 bits
     * per pixel, so 640x480 needs 3,686,400 bits, which is 460,800 bytes plus one.
     */
    private byte[] createPreviewBuffer() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = mPreviewWidth * mPreviewHight * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0) + 1;

        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        if (!buffer.hasArray() || (buffer.array() != byteArray)) {
            // Without a backing array the preview content could not be passed to the detector.
            throw new IllegalStateException("Failed to create valid buffer for camera.");
        } else {
            mBytesToByteBuffer.put(byteArray, buffer);
        }
        return byteArray;
    }

    /**
     * 释放Camera
     */
    protected void stopPreview() {
        // Stops callbacks before stopping preview; the finally block always releases and nulls the
        // camera, whatever stopPreview throws.
        if (mCamera != null) {
            try {
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
        if (null != mSurfaceHolder) {
            // Removing the holder callback keeps surface events from restarting preview while
            // paused.
            mSurfaceHolder.removeCallback(this);
        }
    }


    /**
     * Scores each supported range by how far both bounds sit from the target and keeps the lowest.
     * For a target of 24000, [15000,30000] scores 9000 + 6000 = 15000, while [24000,24000] scores
     * 0 and wins. The result is null only if the list is empty.
     */
    private int[] selectPreviewFpsRange(Camera camera, float desiredPreviewFps) {
        // The camera API uses integers scaled by a factor of 1000 instead of floating-point FPS.
        int desiredPreviewFpsScaled = (int) (desiredPreviewFps * 1000.0f);

        int[] selectedFpsRange = null;
        int minUpperDiff = Integer.MAX_VALUE;
        List<int[]> previewFpsRangeList = camera.getParameters().getSupportedPreviewFpsRange();
        for (int[] range : previewFpsRangeList) {
            int lowerBound = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int lowerDiff = desiredPreviewFpsScaled - lowerBound;
            int upperBound = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            int upperDiff = desiredPreviewFpsScaled - upperBound;
            int totalDiff = Math.abs(lowerDiff) + Math.abs(upperDiff);
            if (totalDiff < minUpperDiff) {
                selectedFpsRange = range;
                minUpperDiff = totalDiff;
            }
        }
        return selectedFpsRange;
    }

    /**
     * Converts display rotation to degrees and combines it with the sensor orientation. A front
     * sensor at 270 on a display at 0 gives rotationDegrees 270 and a mirrored result of 90. A
     * back sensor at 90 gives 90 for both.
     */
    private int displayOrientation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Fallback from display rotation alone, used when the API level check below fails.
        int result = (0 - degrees + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(mCameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotationDegrees = (info.orientation + degrees) % 360;
                result = (360 - rotationDegrees) % 360;  // compensate the mirror
            } else {
                result = (info.orientation - degrees + 360) % 360;
                rotationDegrees = result;
            }

        }
        return result;
    }

    /**
     * Camera errors are received but not acted on.
     */
    @Override
    public void onError(int error, Camera camera) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsCreateSurface = true;
    }

    /**
     * Preview starts only once a sized surface exists. Since startPreview reuses a held camera,
     * this reapplies parameters and restarts preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (holder.getSurface() == null) {
            return;
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsCreateSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while a stage's outcome is pending or final, including the 500 ms gap
        // between stages.
        if (mIsCompletion) {
            return;
        }
        if (stepSilent) {
            // Both branches need the manager and a drawn round view with a positive radius.
            if (faceApiManager != null && mFaceDetectRoundView != null &&
                    mFaceDetectRoundView.getRound() > 0) {

                // Centered square crop: 640x480 gives a padding of 80, so sRect spans x 80 to 560
                // and y 0 to 480.
                int padding = (mPreviewRect.width() - mPreviewRect.height()) / 2;

                Rect sRect = new Rect(padding, 0, mPreviewRect.right - padding, mPreviewRect.bottom);

                // The same crop on the swapped rect: 480x640 gives a padding of 80, so rect spans
                // y 80 to 560.
                int padding1 = (mPreviewRectBaidu.bottom - mPreviewRectBaidu.right) / 2;

                Rect rect = new Rect(0, padding1, mPreviewRectBaidu.right, mPreviewRectBaidu.bottom - padding1);

                FaceSrcData facesrcData = new FaceSrcData();
                facesrcData.setData(data);
                facesrcData.setPreviewDegree(mPreviewDegree);
                facesrcData.setSoundEnable(false);
                // The still-face stage sends only data, degree, and rects; size, rotation, and
                // face bound go only to the liveness call.
                facesrcData.setDetectRect(rect);
                facesrcData.setPreviewRect(mPreviewRectBaidu);
                faceApiManager.sendData(facesrcData);
            }
        } else {

            if (faceApiManager != null && mFaceDetectRoundView != null &&
                    mFaceDetectRoundView.getRound() > 0) {

                int padding = (mPreviewRect.width() - mPreviewRect.height()) / 2;

                Rect sRect = new Rect(padding, 0, mPreviewRect.right - padding, mPreviewRect.bottom);
                int padding1 = (mPreviewRectBaidu.bottom - mPreviewRectBaidu.right) / 2;

                Rect rect = new Rect(0, padding1, mPreviewRectBaidu.right, mPreviewRectBaidu.bottom - padding1);

                FaceSrcData facesrcData = new FaceSrcData();
                facesrcData.setData(data);
                facesrcData.setPreviewDegree(mPreviewDegree);
                facesrcData.setSoundEnable(false);
                facesrcData.setDetectRect(rect);
                facesrcData.setPreviewRect(mPreviewRectBaidu);

                facesrcData.setPreviewSizeWidth(mCameraParam.getPreviewSize().width);
                facesrcData.setPreviewSizeHeight(mCameraParam.getPreviewSize().height);
                facesrcData.setRotationDegrees(rotationDegrees);


                //计算人脸位置
                facesrcData.setRect(sRect);
                // Face bound radius is 0.8 × height × 0.375; a height of 480 gives 384 and then
                // 144, centered at (320,240).
                float v = sRect.height() * 0.8f;
                float v2 = v * 0.375f;

                facesrcData.setFaceBound(new FaceBound(sRect.centerX(), sRect.centerY(), (int) v2));

                faceApiManager.sendLiveData(facesrcData);
            }
        }
    }


    /**
     * Shows the message in red whatever the success argument is.
     */
    private void onRefreshView(boolean success, String msg) {
        mTipsBottomView.setTextColor(Color.parseColor("#E74C3C"));
        mTipsBottomView.setText(msg);
    }

    private void onRefreshSuccessView(boolean show) {
        // INVISIBLE keeps the icon's layout space, so the tips do not move.
        mSuccessView.setVisibility((show) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the close button is the only way to cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Launches the check with the JSON config that onCreate reads from FACE_PARAM_JSON.
     */
    public static void startMe(Context context, String faceParamJson) {
        Intent intent = new Intent(context, FaceLiveAndSilentActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceParamJson);
        context.startActivity(intent);
    }

}
