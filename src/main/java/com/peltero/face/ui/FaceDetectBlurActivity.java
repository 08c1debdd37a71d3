/*
 * Runs a front-camera face capture screen that streams preview frames into a face detection engine
 * and reports the outcome through the listener returned by FaceResultManager. onCreate reads the
 * intent extras, builds the views and the engine, and registers this activity as the surface
 * callback. startPreview, driven by onResume and surfaceChanged, opens and configures the camera
 * and makes this activity the preview callback, and stopPreview undoes both on onPause and onStop.
 * Each frame reaches onPreviewFrame, is wrapped with the preview geometry computed in startPreview
 * and displayOrientation, and is passed to the engine until the shared mIsCompletion flag is set
 * by a successful result.
 */
package com.peltero.face.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.face.R;
import com.peltero.face.help.APIUtils;
import com.peltero.face.help.CameraPreviewUtils;
import com.peltero.face.help.CameraUtils;
import com.peltero.face.help.FaceAction;
import com.peltero.face.help.FaceApiManager;
import com.peltero.face.help.FaceConfigParam;
import com.peltero.face.help.FaceDetectListener;
import com.peltero.face.help.FaceManagerUtil;
import com.peltero.face.help.FaceMotion;
import com.peltero.face.help.FaceResultEnum;
import com.peltero.face.help.FaceSrcData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @describe:百度模糊识别
 */

public class FaceDetectBlurActivity extends BaseActivity implements
        SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ErrorCallback {

    /**
     * Simple class name, available as a log tag.
     */
    public static final String TAG = FaceDetectBlurActivity.class.getSimpleName();
    //关键字
    public static final String DETECT_CONFIG = "FaceOptions";
    /**
     * Intent extra key; no code in this class reads it.
     */
    public static final String DETECT_NAME_HINT = "detect_name_hint";
    /**
     * Intent extra key for the int read into mFaceClarity, which startPreview uses to size the
     * preview surface and pick the frame background.
     */
    public static final String FACE_CLARITY = "face_clarity";
    /**
     * Intent extra key for the JSON string that supplies the optional "title" and is handed whole
     * to the engine through FaceConfigParam.
     */
    public static final String FACE_PARAM_JSON = "faceParamJson";
    /**
     * Parent view of camera and ui
     */
    protected View mRootView;
    /**
     * Container from the layout that holds the SurfaceView created in onCreate.
     */
    protected FrameLayout mFrameLayout;
    /**
     * Surface to show the contents of camera
     */
    protected SurfaceView mSurfaceView;
    /**
     * Close button
     */
    protected ImageView mCloseView;
    /**
     * Android CameraApi
     */
    protected Camera mCamera;
    /**
     * Camera params
     */
    protected Camera.Parameters mCameraParam;
    /**
     * Surface for camera to preview
     */
    protected SurfaceHolder mSurfaceHolder;
    /**
     * Rect of preview
     */
    private Rect mPreviewRect = new Rect();
    /**
     * Rect of preview with width and height swapped
     */
    private Rect mPreviewRectBaidu = new Rect();
    /**
     * Width of preview and display
     */
    protected int mPreviewWidth, mPreviewHight, mDisplayWidth = 0, mDisplayHeight = 0;
    /**
     * Width of surface
     */
    protected int mSurfaceWidth = 0, mSurfaceHeight = 0;
    /**
     * Tips icon
     */
    protected Drawable mTipsIcon;
    /**
     * Default camera properties
     */
    protected int mPreviewDegree, mCameraId;
    /**
     * Is open sound feed back
     */
    protected volatile boolean mIsEnableSound = false;
    /**
     * save the bitmap of base64 datas for this time detecting
     */
    protected HashMap<String, String> mBase64ImageMap = new HashMap<String, String>();
    /**
     * Is surface already created
     */
    protected boolean mIsCreateSurface = false;
    /**
     * if the detecting task complete
     */
    protected volatile boolean mIsCompletion = false;
    /**
     * Camera's preview rate
     */
    private float mRequestedFps = 24;
    /**
     * face detect
     */
    private FaceApiManager faceApiManager;
    /**
     * Rotating circle shown by showLoading; its animation is cleared by closeLoading.
     */
    private View face_paying_circle;
    /**
     * Overlay made visible by showLoading and hidden by closeLoading.
     */
    private RelativeLayout face_paying_parent;
    /**
     * Defaults to 1 when the extra is absent: 0 or more gives a density-scaled square preview, 1
     * or more also swaps the frame background, and a negative value leaves the surface at 1x1
     * pixel.
     */
    private int mFaceClarity = 1;
    /**
     * Same view as mCloseView; its click handler cancels the scan.
     */
    protected ImageView detect_close;
    /**
     * Set as a side effect of displayOrientation and sent with every frame; stays 0 until
     * startPreview has run.
     */
    private int rotationDegrees;
    /**
     * Raw JSON from the intent; may be null, in which case parsing fails inside the try block and
     * no title is set.
     */
    private String faceParamJson;
    /**
     * Overwritten in onCreate from the display metrics before startPreview reads it, so 3 is used
     * only if that step is skipped.
     */
    private float mDensity = 3;
    /**
     * Parsed before initAnimDetect runs, because that method shows this text in place of the
     * layout's hint only when it is non-empty.
     */
    private String customTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so the preview is not interrupted by the display timing out
        // mid-scan.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_detect_blur);
        mFaceClarity = getIntent().getIntExtra(FACE_CLARITY, 1);
        faceParamJson = getIntent().getStringExtra(FACE_PARAM_JSON);

        // Any parse failure, including a null or malformed string, is printed and leaves
        // customTitle null, so the default hint stays.
        try {
            JSONObject jsonObj = new JSONObject(faceParamJson);
            if (jsonObj.has("title")) {
                customTitle = jsonObj.getString("title");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initAnimDetect();

        // The full display size is used for the first surface layout; startPreview later replaces
        // it with the square size.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDisplayWidth = metrics.widthPixels;
        mDisplayHeight = metrics.heightPixels;

        //点外部空白处不消失
        this.setFinishOnTouchOutside(false);

        try {
            // The engine class is chosen at run time by name from FaceManagerUtil and built with
            // its no-argument constructor; on failure the exception is printed and faceApiManager
            // stays null.
            faceApiManager = (FaceApiManager) Class.forName(FaceManagerUtil.getFaceManager()).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        face_paying_parent = (RelativeLayout) findViewById(R.id.face_paying_parent);
        face_paying_circle = findViewById(R.id.face_paying_circle);
        mRootView = findViewById(R.id.detect_root_layout);
        detect_close = (ImageView) findViewById(R.id.detect_close);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.detect_surface_layout);

        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        // The surface takes its size from the layout params set below rather than from a fixed
        // buffer size, and registering this activity lets surfaceChanged restart the preview once
        // the surface exists.
        mSurfaceHolder.setSizeFromLayout();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                mDisplayWidth, mDisplayHeight, Gravity.CENTER);
        mSurfaceView.setLayoutParams(params);
        mFrameLayout.addView(mSurfaceView);

        mCloseView = (ImageView) mRootView.findViewById(R.id.detect_close);
        // The map is created at declaration and never set to null here, so this only empties it
        // for a new scan.
        if (mBase64ImageMap != null) {
            mBase64ImageMap.clear();
        }

        FaceConfigParam faceConfigParam = new FaceConfigParam();
        faceConfigParam.setFaceParamJson(faceParamJson);
        faceApiManager.initDetect(this,faceConfigParam, new FaceDetectListener() {
            @Override
            public void onTipHint(String tip) {

            }

            @Override
            public void onGuideHint(String guide) {

            }

            @Override
            public void onActionSuccess() {

            }

            // Only an OK result sets mIsCompletion, which stops onPreviewFrame from sending more
            // frames; after a failure the flag stays false and frames keep reaching the engine.
            @Override
            public void onDetectCompletion(FaceResultEnum finishEnum, HashMap<String, String> map, String base64Image, FaceMotion faceMotion, FaceAction[] actionArray) {
                if(mIsCompletion)return;
                // Hides the preview and the scan animation before either listener call, for
                // success and failure alike.
                closeAnimDetect();
                if (finishEnum == FaceResultEnum.OK) {
                    mIsCompletion = true;
                    FaceResultManager.getFaceResultListener().faceResult(FaceDetectBlurActivity.this,map, "");
                } else {
                    // On failure base64Image is used as the message text, with a retry suffix
                    // appended, and forwarded with the reported motion.
                    FaceResultManager.getFaceResultListener().faceScanFailed(FaceDetectBlurActivity.this, base64Image + "，请重试", faceMotion);
                }
            }

        });

        detect_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The engine is reset before finishing so it stops work, and the cancel is then
                // reported as a failure with FaceMotion.NONE.
                if (faceApiManager != null) {
                    faceApiManager.reset();
                    onBackPressed();
                    FaceResultManager.getFaceResultListener().faceScanFailed(
                            FaceDetectBlurActivity.this, "用户取消操作", FaceMotion.NONE);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes the hardware volume keys to the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here frees it for other apps; onResume reopens it through
        // startPreview.
        stopPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after onPause, so stopPreview here usually finds mCamera null and only removes the
        // surface callback again.
        if (faceApiManager != null) {
            faceApiManager.reset();
        }
        stopPreview();
    }

    /**
     * Scans camera ids in order and returns the first front-facing one; with no front camera it
     * falls back to id 0, and with no cameras at all it returns null. The chosen id goes into
     * mCameraId, which displayOrientation reads. Example: ids 0 = back, 1 = front gives index 1,
     * so mCameraId = 1.
     */
    private Camera open() {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0)
            return null;
        int index = 0;
        while (index < numCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            index++;
        }

        Camera camera = null;
        if (index < numCameras) {
            camera = Camera.open(index);
            mCameraId = index;
        } else {
            camera = Camera.open(0);
            mCameraId = 0;
        }

        return camera;
    }

    protected void startPreview() {
        // surface object
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            // stopPreview removes this callback, so it is added again here for a preview that
            // restarts after a pause.
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
        }

        if (mCamera == null) {
            try {
                mCamera = open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Opening can fail with an exception or return null; in both cases no preview starts and
        // onPreviewFrame is never called.
        if (mCamera == null) return;// if the mCamera is null

        // Parameters are fetched only once and then reused for later restarts, so the settings
        // below are applied on top of the previous ones.
        if (mCameraParam == null)
            mCameraParam = mCamera.getParameters();

        mCameraParam.setPictureFormat(PixelFormat.JPEG);
        // The display rotation and the "rotation" parameter both use the same degree, which is
        // also sent with each frame as the preview degree.
        final int degree = displayOrientation(this);
        mCamera.setDisplayOrientation(degree);
        mCameraParam.set("rotation", degree);
        mPreviewDegree = degree;

        // 640x480 is the target handed to CameraPreviewUtils.getBestPreview, which returns the
        // preview size actually used below.
        Point point = new Point(640, 480);

        Point best = CameraPreviewUtils.getBestPreview(mCameraParam, point);
        int w = 0, h = 0;

        w = best.x;
        h = best.y;

        int x = 1, y = 1;
        // The surface becomes a square of 80 density-independent units; for example a density of 3
        // gives 240x240 pixels centred in the frame.
        if (mFaceClarity >= 0) {
            x = y = (int) (mDensity * 80);
        }

        if (mFaceClarity >= 1) {
            findViewById(R.id.fl_face_mid).setBackgroundResource(R.drawable.face_mid_bg2);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                x, y, Gravity.CENTER);
        mSurfaceView.setLayoutParams(params);

        mPreviewWidth = best.x;
        mPreviewHight = best.y;

        mPreviewRect.set(0, 0, mPreviewWidth, mPreviewHight);
        // The second rect swaps width and height for the engine, so a 640x480 preview gives
        // 480x640.
        mPreviewRectBaidu.set(0, 0, mPreviewHight, mPreviewWidth);
        mCameraParam.setPreviewSize(mPreviewWidth, mPreviewHight);

        // mRequestedFps of 24 becomes 24000 in the camera's units; see selectPreviewFpsRange for
        // how the range is chosen.
        int[] range = selectPreviewFpsRange(mCamera, mRequestedFps);
        mCameraParam.setPreviewFpsRange(range[0], range[1]);

        // NV21 is the frame format the raw bytes in onPreviewFrame arrive in.
        mCameraParam.setPreviewFormat(ImageFormat.NV21);

        // use continuous video focus when supported
        List<String> FocusModes = mCameraParam.getSupportedFocusModes();
        // Continuous video focus is used only when the device lists it, so unsupported devices
        // keep their default mode.
        if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mCameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        mCamera.setParameters(mCameraParam);

        // Any failure while binding the surface or starting the preview releases the camera and
        // clears mCamera, so the next startPreview opens it again.
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // Stopping first makes the start below work the same whether or not a preview was
            // already running from an earlier call.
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

    protected void stopPreview() {
        if (mCamera != null) {
            try {
                // Callbacks are removed before stopping so no frame or error arrives for a camera
                // that is about to be released.
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The camera is released and the field cleared even when stopping throws, so a
                // second call does nothing to the camera.
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }

        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
    }

    /**
     * Turns the screen rotation into the camera display orientation and also stores
     * rotationDegrees. Front camera with sensor orientation 270 at rotation 0: rotationDegrees =
     * (270 + 0) % 360 = 270, result = (360 - 270) % 360 = 90, the extra mirroring step for front
     * cameras. Back camera with orientation 90 at rotation 0: result = (90 - 0 + 360) % 360 = 90,
     * and rotationDegrees is the same 90.
     */
    private int displayOrientation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
            default:
                break;
        }

        // Used only when APIUtils.hasGingerbread() is false, in which case rotationDegrees is left
        // unchanged.
        int result = (0 - degree + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotationDegrees = (cameraInfo.orientation + degree) % 360;
                result = (360 - rotationDegrees) % 360;
            } else {
                result = (cameraInfo.orientation - degree + 360) % 360;
                rotationDegrees = result;
            }
        }
        return result;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsCreateSurface = true;
    }

    /**
     * The preview starts here as well as in onResume, since the surface may not exist yet at
     * resume; a null surface skips the start.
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

    /**
     * Camera errors are received and ignored; no recovery is attempted.
     */
    @Override
    public void onError(int error, Camera camera) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Once a scan has succeeded, later frames are dropped before any object is built.
        if (mIsCompletion) return;
        if (faceApiManager != null) {
            // The engine gets both the unswapped preview rect and the swapped one (as detect rect
            // and preview rect), along with the size read back from the camera parameters and the
            // two rotation values from displayOrientation.
            Rect rect = new Rect(0, 0, mPreviewRect.right, mPreviewRect.bottom);
            FaceSrcData srcData = new FaceSrcData();
            Rect detectRect = new Rect(0, 0, mPreviewRectBaidu.right, mPreviewRectBaidu.bottom);
            srcData.setData(data);
            srcData.setPreviewDegree(mPreviewDegree);
            // Sound is always off for frames sent from here, whatever mIsEnableSound holds.
            srcData.setSoundEnable(false);
            srcData.setDetectRect(detectRect);
            srcData.setPreviewRect(mPreviewRectBaidu);
            srcData.setPreviewSizeWidth(mCameraParam.getPreviewSize().width);
            srcData.setPreviewSizeHeight(mCameraParam.getPreviewSize().height);
            srcData.setRotationDegrees(rotationDegrees);
            srcData.setRect(rect);

            faceApiManager.sendData(srcData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // take back button event
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the screen without a clarity extra, so mFaceClarity keeps its default of 1.
     */
    public static void startMe(Context context, String faceParamJson) {
        Intent intent = new Intent(context, FaceDetectBlurActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceParamJson);
        context.startActivity(intent);
    }

    public static void startMe(Context context,int clarity, String faceParamJson) {
        Intent intent = new Intent(context, FaceDetectBlurActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceParamJson);
        intent.putExtra(FACE_CLARITY,clarity);
        context.startActivity(intent);
    }

    /**
     * 选择最接近期望帧率的相机预览帧率范围
     */
    private int[] selectPreviewFpsRange(Camera camera, float expectedFps) {
        // supported ranges are given in frames per 1000 seconds
        final int desiredFpsTimesOneThousand = (int) (expectedFps * 1000.0f);

        // Keeps the range whose lower and upper bounds are together closest to the target. For
        // 24000: [15000, 30000] scores 9000 + 6000 = 15000 and [24000, 24000] scores 0, so the
        // fixed range wins. The first range wins ties because the comparison is strictly less
        // than.
        int bestMatchDiffScaled = Integer.MAX_VALUE;
        int[] bestRange = null;

        List<int[]> suppotedPreviewFpsRangeList = camera.getParameters().getSupportedPreviewFpsRange();
        for (int[] range : suppotedPreviewFpsRangeList) {
            int diffLower = desiredFpsTimesOneThousand - range[0];
            int diffHigher = desiredFpsTimesOneThousand - range[1];
            int diff = Math.abs(diffLower) + Math.abs(diffHigher);

            if (diff < bestMatchDiffScaled) {
                bestMatchDiffScaled = diff;
                bestRange = range;
            }
        }

        return bestRange;
    }

    /**
     * Runs in onCreate before the camera starts: shows the scan overlay and hint and starts the
     * frame animation stored as the background of v_face_detect if it is not already running.
     */
    private void initAnimDetect() {
        findViewById(R.id.rl_anim_face).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_face_hint).setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(customTitle)) {
            TextView tv = (TextView) findViewById(R.id.tv_face_hint);
            tv.setText(customTitle);
        }
        View face_detect_window = findViewById(R.id.v_face_detect);

        AnimationDrawable anim = (AnimationDrawable) face_detect_window.getBackground();

        if (null != anim && !anim.isRunning())
            anim.start();
    }

    /**
     * Called when the engine reports a result; hides the preview surface together with the overlay
     * and hint.
     */
    private void closeAnimDetect() {
        if (mSurfaceView.getVisibility() == View.VISIBLE) {
            mSurfaceView.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_anim_face).setVisibility(View.GONE);
        findViewById(R.id.tv_face_hint).setVisibility(View.GONE);
    }

    /**
     * Shows the overlay with the rotating circle and hides the close button; closeLoading hides
     * the overlay but does not show the close button again.
     */
    @Override
    public void showLoading() {
        face_paying_parent.setVisibility(View.VISIBLE);
        detect_close.setVisibility(View.GONE);
        face_paying_circle.startAnimation(getAnimation());
    }

    @Override
    public void closeLoading() {
        face_paying_parent.setVisibility(View.GONE);
        face_paying_circle.clearAnimation();
    }

    /**
     * Loads a fresh animation on each call and makes it turn at a constant rate.
     */
    private Animation getAnimation() {
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.ani_cir);
        operatingAnim.setInterpolator(new LinearInterpolator());
        return operatingAnim;
    }
}
