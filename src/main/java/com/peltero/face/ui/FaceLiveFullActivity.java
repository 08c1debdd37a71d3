/*
 * Runs a liveness check in a full-screen activity. It opens a camera, preferring the front one,
 * streams NV21 preview frames into a FaceApiManager implementation loaded by reflection, and shows
 * the guidance and results that manager reports back. onCreate builds the square preview area and
 * registers a FaceDetectListener. onResume and surfaceChanged start the preview, while onPause,
 * onStop and showImage release the camera. Each frame is packed into a FaceSrcData with a centre
 * crop and a face circle. The shared mIsCompletion flag stops frame feeding and duplicate results
 * once the first completion reaches the listener held by FaceResultManager.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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

import org.json.JSONObject;

public class FaceLiveFullActivity extends BaseActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ErrorCallback {

    public final static String TAG = FaceLiveFullActivity.class.getSimpleName();

    public static final String FACE_PARAM_JSON = "faceParamJson";
    protected SurfaceHolder mSurfaceHolder;
    protected SurfaceView mSurfaceView;
    protected Camera mCamera;
    protected int mCameraId;
    protected int mPreviewDegree;
    protected Camera.Parameters mCameraParam;
    /**
     * Preview frame bounds in sensor orientation, for example 640 wide by 480 high; the centre
     * crop and face circle are computed from it.
     */
    private Rect mPreviewRect = new Rect();
    /**
     * Same bounds with width and height swapped (480 wide by 640 high for a 640x480 preview); it
     * and the detect rect derived from it are sent to the manager.
     */
    private Rect mPreviewRectBaidu = new Rect();
    protected int mPreviewWidth;
    protected int mPreviewHight;
    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected FaceRoundView1 mFaceDetectRoundView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected TextView mTipsBottomView;
    protected Drawable mTipsIcon;
    protected ImageView mSuccessView;

    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    protected int mSurfaceWidth = 0;
    protected int mSurfaceHeight = 0;

    /**
     * 是否启用声音
     */
    protected volatile boolean mIsEnableSound = false;

    protected HashMap<String, String> mBase64ImageMap = new HashMap<String, String>();

    /**
     * Surface是否创建成功
     */
    protected boolean mIsCreateSurface = false;
    /**
     * Set by the first onDetectCompletion. Once true, later completions are ignored and
     * onPreviewFrame drops frames, so the completion path reaches the result listener at most once
     * per activity instance.
     */
    protected boolean mIsCompletion = false;
    private FaceApiManager faceApiManager;


    /**
     * Target frame rate; selectPreviewFpsRange scales it to 24000 to compare with the camera's
     * ranges.
     */
    private float mRequestedFps = 24;
    /**
     * Maps each preview byte array handed to the camera to the ByteBuffer wrapping it, so the
     * buffered callback can look the array up by identity and queue it back; createPreviewBuffer
     * leaves one entry.
     */
    private Map<byte[], ByteBuffer> mBytesToByteBuffer = new HashMap<>();
    private String faceParamJson;
    protected RelativeLayout rl_top;
    private RelativeLayout face_paying_parent;
    private View face_paying_circle;
    protected View v_blur;
    /**
     * Sensor orientation plus display rotation, mod 360, written by displayOrientation and sent
     * with every frame; for the front camera it has no mirror compensation, unlike mPreviewDegree.
     */
    private int rotationDegrees;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_live_full);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        faceParamJson = getIntent().getStringExtra(FACE_PARAM_JSON);
        mDisplayWidth = getResources().getDisplayMetrics().widthPixels;
        // Height is set to the width, so the preview area starts as a square with the side of the
        // screen width.
        mDisplayHeight = mDisplayWidth;
        setFinishOnTouchOutside(false);

        try {
            Log.i(TAG, "反射初始化");
            // The manager class is chosen at run time by the name from FaceManagerUtil and built
            // with its no-argument constructor; if that fails the exception is only printed and
            // faceApiManager stays null.
            Class<?> clazz = Class.forName(FaceManagerUtil.getFaceManager());
            Log.i(TAG, FaceManagerUtil.getFaceManager());
            faceApiManager = (FaceApiManager) clazz.newInstance();
            Log.i(TAG, "反射初始化结束");
        } catch (Exception e) {
            e.printStackTrace();
        }



        v_blur = findViewById(R.id.v_blur);
        face_paying_circle = findViewById(R.id.face_paying_circle);
        face_paying_parent = (RelativeLayout) findViewById(R.id.face_paying_parent);

        mRootView = findViewById(R.id.liveness_root_layout);

        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        // Top panel is the square preview plus 80dp; for example 1080px wide at density 3 gives
        // 1080 + 240 = 1320px.
        rl_top.getLayoutParams().height = mDisplayWidth + (int) (80 * getResources().getDisplayMetrics().density);

        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);
        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Initial size is the square display area; startPreview later replaces these params with a
        // height matched to the chosen preview size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (mDisplayWidth / 1),
                (int) (mDisplayHeight / 1),
                Gravity.CENTER);
        mSurfaceView.setLayoutParams(params);
        mFrameLayout.addView(mSurfaceView);
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: the manager is reset, then the activity finishes through onBackPressed,
                // then the listener gets the cancel failure with FaceMotion.NONE. Because
                // onKeyDown swallows the back key, this button is the only user exit.
                faceApiManager.reset();
                onBackPressed();
                FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveFullActivity.this,"用户取消操作",FaceMotion.NONE);
            }
        });
        mFaceDetectRoundView = (FaceRoundView1) mRootView.findViewById(R.id.liveness_face_round);

        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mSoundView = (ImageView) mRootView.findViewById(R.id.liveness_sound);
        // mIsEnableSound is still false here, so the disabled-sound icon is shown.
        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.ic_enable_sound_ext : R.mipmap.ic_disable_sound_ext);
        mTipsTopView = (TextView) mRootView.findViewById(R.id.liveness_top_tips);
        mTipsBottomView = (TextView) mRootView.findViewById(R.id.liveness_bottom_tips);
        mSuccessView = (ImageView) mRootView.findViewById(R.id.liveness_success_image);

        if (mBase64ImageMap != null) {
            mBase64ImageMap.clear();
        }
        FaceConfigParam configParam = new FaceConfigParam();
        configParam.setFaceParamJson(faceParamJson);
        // The callbacks drive the UI: guide hints show in green and hide the success mark, tip
        // hints show in red, and the success mark stays visible after onActionSuccess until the
        // next hint.
        faceApiManager.initLiveness(this, configParam, new FaceDetectListener() {
            @Override
            public void onGuideHint(String tips) {
                Log.i(TAG, "onGuideHint " + tips);
                mTipsBottomView.setTextColor(Color.parseColor("#15AD67"));
                mTipsBottomView.setText(tips);
                onRefreshSuccessView(false);
            }

            @Override
            public void onActionSuccess() {
                onRefreshSuccessView(true);
            }

            @Override
            public void onTipHint(String tips) {
                Log.i(TAG, "onTipHint " + tips);
                onRefreshSuccessView(false);
                onRefreshView(false, tips);
            }

            @Override
            public void onDetectCompletion(FaceResultEnum cResult, HashMap<String, String> images,
                                           String msg, FaceMotion faceMotion, FaceAction[] cActionsType) {
                Log.i(TAG, "onDetectCompletion " + cResult.toString());
                // Only the first completion counts; any later call returns before touching the
                // result listener.
                if (mIsCompletion) {
                    return;
                }
                mIsCompletion = true;
                // On OK the listener gets the images and the performed actions as a comma string;
                // otherwise it gets the manager's message with a retry suffix and the failing
                // motion.
                if (cResult == FaceResultEnum.OK && mIsCompletion) {
                    FaceResultManager.getFaceResultListener().faceResult(FaceLiveFullActivity.this,images,getStringFaceActions(cActionsType));
                } else {

                    FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveFullActivity.this,msg+"，请重试",faceMotion);
                }
            }
        });

        // Runs after the views are found, since it writes the top tip view.
        initFaceJson();


    }


    /**
     * Reads an optional "title" field from the JSON extra and shows it in the top tip view. A
     * missing extra, missing key or empty title leaves the layout text, and a parse error is only
     * printed.
     */
    private void initFaceJson() {

        try {
            if (!TextUtils.isEmpty(faceParamJson)) {
                JSONObject jsonObject = new JSONObject(faceParamJson);
                if (jsonObject.has("title")) {
                    String param = jsonObject.getString("title");
                    if (!TextUtils.isEmpty(param)) {

                        mTipsTopView.setText(param);
                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Joins the performed actions into comma-separated names, for example [BLINK, HEADYAW] gives
     * "BLINK,SHAKE_HEAD". A null or empty array gives null rather than an empty string.
     */
    private String getStringFaceActions(FaceAction[] cActionsType) {
        StringBuilder faceActions = new StringBuilder();
        if (cActionsType != null && cActionsType.length > 0) {
            int length = cActionsType.length;
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    faceActions.append(",");
                }
                if (FaceAction.BLINK == cActionsType[i]) {
                    faceActions.append("BLINK");
                } else if (FaceAction.MOUTH == cActionsType[i]) {
                    faceActions.append("OPEN_MOUTH");
                } else if (FaceAction.HEADNOD == cActionsType[i]) {
                    faceActions.append("NOD_HEAD");
                } else if (FaceAction.HEADYAW == cActionsType[i]) {
                    faceActions.append("SHAKE_HEAD");
                } else if (FaceAction.HEADLEFT == cActionsType[i]) {
                    faceActions.append("HEAD_LEFT");
                } else if (FaceAction.HEADRIGHT == cActionsType[i]) {
                    faceActions.append("HEAD_RIGHT");
                } else if (FaceAction.HEADUP == cActionsType[i]) {
                    faceActions.append("HEAD_UP");
                } else if (FaceAction.HEADDOWN == cActionsType[i]) {
                    faceActions.append("HEAD_DOWN");
                }else {
                    faceActions.append("OPEN_MOUTH");
                }
            }
            Log.i(TAG, "getStringFaceActions " + faceActions.toString());
            return faceActions.toString();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // onPause releases the camera, so each resume opens and configures a new one;
        // surfaceChanged also calls startPreview when the surface gets a size.
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    public void onStop() {
        // Stopping also resets the manager, which onPause does not. After onPause the stopPreview
        // below finds mCamera already null and only removes the surface callback.
        if (faceApiManager != null) {
            faceApiManager.reset();
        }
        super.onStop();
        stopPreview();
    }

    /**
     * 获取Camera
     */
    private Camera open() {
        // Returns the first front-facing camera, otherwise camera 0, and records its index in
        // mCameraId for displayOrientation. With no cameras it returns null and startPreview gives
        // up.
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        int index = 0;
        for (; index < numCameras; index++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        Camera result = null;
        if (index < numCameras) {
            result = Camera.open(index);
            mCameraId = index;
        } else {
            result = Camera.open(0);
            mCameraId = 0;
        }
        return result;
    }

    /**
     * 开启预览
     */
    protected void startPreview() {
        // The surface callback is added again because stopPreview removes it.
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
        }
        // Open failures are only printed; mCamera then stays null and the method returns without a
        // preview.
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
        // Parameters are read once and reused on later starts, even though each start after a
        // release opens a new Camera.
        if (mCameraParam == null) {
            mCameraParam = mCamera.getParameters();
        }

        mCameraParam.setPictureFormat(ImageFormat.JPEG);
        // Orientation depends on mCameraId set by open() and also updates rotationDegrees, which
        // every frame carries.
        int displayOrientation = displayOrientation(this);
        mCamera.setDisplayOrientation(displayOrientation);
        mCameraParam.set("rotation", displayOrientation);
        mPreviewDegree = displayOrientation;

        // 640x480 is the target. getBestPreview picks a supported size from it, and every later
        // dimension follows that result.
        Point previewViewSize = new Point(640,480);

        Point pictureSize = CameraPreviewUtils.getBestPreview(mCameraParam, previewViewSize);

        Log.i(TAG, "mRootView " + mRootView.getWidth() + " " + mRootView.getHeight());
        Log.i(TAG, "mFrameLayout " + mFrameLayout.getWidth() + " " + mFrameLayout.getHeight());
        Log.i(TAG, "mSurfaceView " + mSurfaceView.getWidth() + " " + mSurfaceView.getHeight());

        Log.i(TAG, "mFaceDetectRoundView " + mFaceDetectRoundView.getWidth() + " " + mFaceDetectRoundView.getHeight());

        ViewGroup.LayoutParams params2 = mFrameLayout.getChildAt(0).getLayoutParams();
        // Surface height is its width times the preview's width-to-height ratio, so the surface
        // takes the frame's aspect with sides swapped. For example width 1080 and 640x480 give
        // 1080 * 1.333 = 1440px, centred in the frame layout.
        float f = (float) pictureSize.x / (float) pictureSize.y;
        float surfaceHeight = (float) params2.width * f;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
               params2.width,
                (int) surfaceHeight,
                Gravity.CENTER);


        mSurfaceView.setLayoutParams(params);

        mPreviewWidth = pictureSize.x;
        mPreviewHight = pictureSize.y;
        mPreviewRect.set(0, 0, mPreviewWidth, mPreviewHight);
        mPreviewRectBaidu.set(0, 0, mPreviewHight, mPreviewWidth);
        mCameraParam.setPreviewSize(mPreviewWidth, mPreviewHight);
        // Picks the supported range closest to the target; values are frames per second times
        // 1000.
        int[] range = selectPreviewFpsRange(mCamera, mRequestedFps);
        mCameraParam.setPreviewFpsRange(range[0], range[1]);
        mCameraParam.setPreviewFormat(ImageFormat.NV21);

        List<String> supportedFocus = mCameraParam.getSupportedFocusModes();
        if (supportedFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mCameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        mCamera.setParameters(mCameraParam);

        // The camera only fills arrays queued with addCallbackBuffer. Each frame's array is queued
        // back before processing, so the single buffer keeps circulating.
        mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            public void onPreviewFrame(byte[] data, Camera camera) {
                camera.addCallbackBuffer(mBytesToByteBuffer.get(data).array());
                if(FaceLiveFullActivity.this!=null){
                    FaceLiveFullActivity.this.onPreviewFrame(mBytesToByteBuffer.get(data).array(),camera);
                }
            }
        });

        // One buffer sized for an NV21 frame; it must be created after mPreviewWidth and
        // mPreviewHight are set above.
        mCamera.addCallbackBuffer(createPreviewBuffer());
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // Any running preview is stopped first, since surfaceChanged can call startPreview
            // while the camera is already previewing.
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
     * 创建预览缓冲区
     *
     * @return 缓冲区字节数组
     */
    private byte[] createPreviewBuffer() {
        // NV21 uses 12 bits per pixel: 640 * 480 * 12 = 3,686,400 bits, which is 460,800 bytes,
        // plus one spare byte gives 460,801.
        int bpp = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = mPreviewWidth * mPreviewHight * bpp;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // The buffered callback finds wrappers by array identity, so the wrapper must be backed by
        // this exact array.
        if (!buffer.hasArray() || buffer.array() != byteArray) {
            throw new IllegalStateException("Failed to create valid buffer for camera.");
        }
        // Earlier entries are dropped, so the map only holds the buffer made by this startPreview.
        mBytesToByteBuffer.clear();
        mBytesToByteBuffer.put(byteArray, buffer);
        return byteArray;
    }

    /**
     * 关闭预览
     */
    protected void stopPreview() {
        // Callbacks are cleared before stopping so no frame or error arrives during release. The
        // finally block releases and nulls the camera even when stopping throws.
        if (mCamera != null) {
            try {
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();  // 停止预览
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
        // Without the callback, surface changes no longer restart the preview until startPreview
        // adds it back.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
    }

    /**
     * 获取预览的角度
     */
    private int displayOrientation(Context activity) {
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Fallback result when APIUtils.hasGingerbread() is false: the display rotation reversed,
        // for example 90 gives 270.
        int result = (0 - degrees + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera example: sensor 270 and display 0 give (270 + 0) % 360 = 270, then
                // (360 - 270) % 360 = 90 after mirror compensation, while rotationDegrees stays
                // 270.
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
                rotationDegrees = (info.orientation + degrees)%360;
            } else {  // back-facing
                // Back camera example: sensor 90 and display 90 give (90 - 90 + 360) % 360 = 0,
                // and rotationDegrees is the same 0.
                result = (info.orientation - degrees + 360) % 360;
                rotationDegrees = result;
            }
        }
        return result;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mIsCreateSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Each size change reruns startPreview, which reuses an open camera and restarts its
        // preview on this holder.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mIsCreateSurface = false;
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Log.i(TAG, "onPreviewFrame ");
        // Frames that arrive after the first completion are dropped.
        if (mIsCompletion) {
            return;
        }
        // Nothing is sent until the round overlay reports a positive radius.
        if (faceApiManager != null && mFaceDetectRoundView != null && mFaceDetectRoundView.getRound() > 0) {
            float scale = 0.8f;
            float ratio = 0.375f;
            // Centre square of the sensor frame: for 640x480 the offset (640 - 480) / 2 = 80 gives
            // the crop (80, 0, 560, 480), a 480 square.
            float widthOffset = (mPreviewRect.width() - mPreviewRect.height()) / 2;
            Rect requestedCenterCrop = new Rect((int) widthOffset, 0,
                    (int) (mPreviewRect.right - widthOffset),
                    (int) (mPreviewRect.bottom ));
            Rect biaduRect = new Rect();
            // Same square in the swapped bounds: for 480x640 the offset 640 - 480 = 160, half is
            // 80, giving (0, 80, 480, 560).
            int widthOffset2 = mPreviewRectBaidu.bottom - mPreviewRectBaidu.right;
            biaduRect.set(0 , widthOffset2/2, mPreviewRectBaidu.right, mPreviewRectBaidu.bottom - widthOffset2/2);

            FaceSrcData faceSrcData = new FaceSrcData();
            faceSrcData.setData(data);
            faceSrcData.setPreviewDegree(mPreviewDegree);
            // Sound is sent as off for every frame, whatever mIsEnableSound holds.
            faceSrcData.setSoundEnable(false);

            faceSrcData.setDetectRect(biaduRect);
            faceSrcData.setPreviewRect(mPreviewRectBaidu);
            faceSrcData.setPreviewSizeWidth(mCameraParam.getPreviewSize().width);
            faceSrcData.setPreviewSizeHeight(mCameraParam.getPreviewSize().height);
            faceSrcData.setRotationDegrees(rotationDegrees);
            faceSrcData.setRect(requestedCenterCrop);


            // Radius is 0.8 * 0.375 = 0.3 of the crop height: 480 * 0.3 = 144, with the circle
            // centred on the crop at (320, 240).
            float round = requestedCenterCrop.height() * scale * ratio;
            Log.i(TAG, "sendLiveData s " + scale + " rs " + ratio + " r " + round);

            FaceBound faceBound = new FaceBound(requestedCenterCrop.centerX(), requestedCenterCrop.centerY(), (int) round);

            faceSrcData.setFaceBound(faceBound);


            Log.i(TAG, "sendLiveData ");
            Log.i(TAG, "previewSize " + mCameraParam.getPreviewSize().width + " " + mCameraParam.getPreviewSize().height);
            Log.i(TAG, "mRootView " + mRootView.getWidth() + " " + mRootView.getHeight());
            Log.i(TAG, "faceBound " + faceBound.toString());
            Log.i(TAG, "mFrameLayout " + mFrameLayout.getWidth() + " " + mFrameLayout.getHeight());
            Log.i(TAG, "mSurfaceView " + mSurfaceView.getWidth() + " " + mSurfaceView.getHeight());

            Log.i(TAG, "mFaceDetectRoundView " + mFaceDetectRoundView.getWidth() + " " + mFaceDetectRoundView.getHeight());
            // The manager reports back through the FaceDetectListener registered in onCreate.
            faceApiManager.sendLiveData(faceSrcData);
        }


    }

    @Override
    public void onError(int error, Camera camera) {

    }


    private void onRefreshView(boolean isFrontTips, String tips) {
        // Tip hints show in red, in contrast to the green guide hints.
        mTipsBottomView.setTextColor(Color.parseColor("#E74C3C"));
        mTipsBottomView.setText(tips);
    }

    /**
     * 刷新成功标志
     */
    private void onRefreshSuccessView(boolean isSuccess) {
        mSuccessView.setVisibility(isSuccess ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so a back press neither finishes the activity nor reports a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Launches the screen with the JSON config as the faceParamJson extra; results go to whatever
     * listener FaceResultManager holds when the check ends.
     */
    public static void startMe(Context context,String faceJson){

        Intent intent = new Intent(context,FaceLiveFullActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceJson);
        context.startActivity(intent);
    }

    /**
     * Gets the supported framerate ranges, given a desired range.
     *
     * @param camera           The camera instance.
     * @param desiredFps       The desired framerate.
     * @return The top-rated [min,max] framerate range.
     */
    private int[] selectPreviewFpsRange(Camera camera, float desiredFps) {
        // We want to compare with a fixed-point scaled integer.
        int desiredScaledFps = (int) (desiredFps * 1000f);

        // Error is the distance of both ends from 24000: [15000, 30000] scores 9000 + 6000 = 15000
        // and [24000, 24000] scores 0. On a tie the earlier range is kept, and with no ranges the
        // result is null.
        int[] bestRange = null;
        int error = Integer.MAX_VALUE;
        for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
            int curError = Math.abs(desiredScaledFps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desiredScaledFps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (curError < error) {
                bestRange = range;
                error = curError;
            }
        }
        return bestRange;
    }

    @Override
    public void showLoading() {
        // Shows the waiting overlay with a spinning circle and hides the close button;
        // closeLoading hides the overlay but leaves the close button hidden.
        face_paying_parent.setVisibility(View.VISIBLE);
        face_paying_circle.startAnimation(getAnimation());
        mCloseView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void closeLoading() {
        face_paying_parent.setVisibility(View.GONE);
        face_paying_circle.clearAnimation();
    }
    private Animation getAnimation() {
        // A linear interpolator keeps the spin at a constant speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.ani_cir);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        return operatingAnim;
    }

    @Override
    public void showImage(String json) {
        // Releases the camera and shows the blur layer over the preview.
        stopPreview();
        v_blur.setVisibility(View.VISIBLE);

    }

}
