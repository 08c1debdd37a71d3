/*
 * Runs a liveness face check in a square window: it opens the front camera (or camera 0 when none
 * faces front), shows its preview on a SurfaceView and passes each NV21 frame to a FaceApiManager
 * built by reflection. Each frame goes with a centred square detection area and a circular face
 * bound. The manager answers through a FaceDetectListener: its hints update the bottom tip text
 * and the success icon, and its first completion goes to the shared FaceResultManager listener as
 * either a result or a failure. startPreview opens and configures the camera from onResume and
 * again from surfaceChanged, and stopPreview releases it from onPause, onStop and showImage. Once
 * mIsCompletion is set, frame forwarding and result reporting both stop.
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

import org.json.JSONObject;

/**
 * 活体识别界面
 */
public class FaceLiveActivity extends BaseActivity implements
        SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ErrorCallback {
    public static final String TAG = "FaceLiveActivity";

    protected Camera mCamera;
    protected int mCameraId;
    /**
     * Read from the first camera opened and kept after stopPreview releases that camera, so later
     * startPreview calls edit and reapply this same object rather than reading fresh parameters.
     */
    protected Camera.Parameters mCameraParam;
    /**
     * Orientation passed to setDisplayOrientation, and sent with each frame so the detector knows
     * how the preview is turned.
     */
    protected int mPreviewDegree;
    protected int mPreviewWidth;
    protected int mPreviewHight;
    /**
     * Preview-sized rectangle in camera (landscape) terms: for a 640x480 preview it is
     * (0,0,640,480).
     */
    private Rect mPreviewRect = new Rect();
    /**
     * The same preview area with width and height swapped, (0,0,480,640) for a 640x480 preview,
     * for the detector's upright frame.
     */
    private Rect mPreviewRectBaidu = new Rect();


    /**
     * Both display values are set in onCreate to the square window side, seven eighths of the
     * screen width.
     */
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    protected int mSurfaceWidth = 0;
    protected int mSurfaceHeight = 0;

    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;
    protected FaceRoundView2 mFaceDetectRoundView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected TextView mTipsBottomView;
    protected Drawable mTipsIcon;
    protected ImageView mSuccessView;
    /**
     * Only chooses the sound icon's image; frames are always sent with sound turned off.
     */
    protected volatile boolean mIsEnableSound = false;
    protected HashMap<String, String> mBase64ImageMap = new HashMap<>();

    protected boolean mIsCreateSurface = false;
    /**
     * Set once by the first onDetectCompletion; nothing in this class clears it, so later frames
     * and completions are ignored.
     */
    protected boolean mIsCompletion = false;

    /**
     * Target passed to selectPreviewFpsRange, which scales it to 24000 to match the camera API's
     * units.
     */
    private float mRequestedFps = 24.0f;

    private FaceApiManager faceApiManager;
    public static final String FACE_PARAM_JSON = "faceParamJson";
    /**
     * JSON string taken from the launching intent; it is handed to the manager through
     * FaceConfigParam and read again by initFaceJson for the title.
     */
    private String faceParamJson;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_live);
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        faceParamJson = getIntent().getStringExtra(FACE_PARAM_JSON);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window becomes a square seven eighths of the screen width: a 1080 pixel wide screen
        // gives a 945 by 945 window.
        params.width = getResources().getDisplayMetrics().widthPixels*7/8;
        params.height = params.width;
        mDisplayWidth = params.width;
        mDisplayHeight = mDisplayWidth;
        getWindow().setAttributes(params);
        // Taps outside the window do not close it, so the close button is the only exit offered.
        this.setFinishOnTouchOutside(false);

        try {
            Log.i(TAG, "\u53cd\u5c04\u521d\u59cb\u5316");
            // The manager class name comes from FaceManagerUtil and is created through its
            // no-argument constructor; the catch only logs, leaving faceApiManager null if the
            // class cannot be loaded or created.
            Class class1 = Class.forName(FaceManagerUtil.getFaceManager());
            Log.i(TAG, FaceManagerUtil.getFaceManager());
            faceApiManager = (FaceApiManager) class1.newInstance();
            Log.i(TAG, "\u53cd\u5c04\u521d\u59cb\u5316\u7ed3\u675f");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRootView = findViewById(R.id.liveness_root_layout);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);

        // The SurfaceView is built in code and sized to the square window; startPreview later
        // changes its height to match the preview aspect ratio.
        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        FrameLayout.LayoutParams layoutParams
                = new FrameLayout.LayoutParams((int) (mDisplayWidth * 1.0f), (int) (mDisplayHeight * 1.0f),
                Gravity.CENTER);
        mSurfaceView.setLayoutParams(layoutParams);

        mFrameLayout.addView(mSurfaceView);
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: the manager is reset first, then the activity closes through
                // onBackPressed, which bypasses the back-key block in onKeyDown, and then the
                // listener gets a failure with FaceMotion.NONE.
                faceApiManager.reset();
                FaceLiveActivity.this.onBackPressed();
                FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveActivity.this,"\u7528\u6237\u53d6\u6d88\u64cd\u4f5c", FaceMotion.NONE);

            }
        });
        mFaceDetectRoundView = (FaceRoundView2) mRootView.findViewById(R.id.liveness_face_round);
        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mSoundView = (ImageView) mRootView.findViewById(R.id.liveness_sound);
        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.ic_enable_sound_ext : R.mipmap.ic_disable_sound_ext);
        mTipsTopView = (TextView) mRootView.findViewById(R.id.liveness_top_tips);
        mTipsBottomView = (TextView) mRootView.findViewById(R.id.liveness_bottom_tips);

        mSuccessView = (ImageView) mRootView.findViewById(R.id.liveness_success_image);



        // Clears any images left from an earlier run; nothing shown here adds to the map.
        if (null != mBase64ImageMap) {
            mBase64ImageMap.clear();
        }


        FaceConfigParam faceConfigParam = new FaceConfigParam();
        faceConfigParam.setFaceParamJson(faceParamJson);

        // The listener's callbacks drive the UI: guide hints show in one fixed color with the
        // success icon hidden, tip hints go through onRefreshView in another color, and action
        // success shows the icon.
        faceApiManager.initLiveness(this,faceConfigParam, new FaceDetectListener() {
            @Override
            public void onGuideHint(String s) {
                Log.i(TAG, "onGuideHint " + s);
                mTipsBottomView.setTextColor(Color.parseColor("#15AD67"));
                mTipsBottomView.setText(s);
                onRefreshSuccessView(false);
            }

            @Override
            public void onActionSuccess() {
                onRefreshSuccessView(true);
            }

            @Override
            public void onTipHint(String s) {
                Log.i(TAG, "onTipHint " + s);

                onRefreshSuccessView(false);
                onRefreshView(false, s);
            }

            @Override
            public void onDetectCompletion(FaceResultEnum faceResultEnum, HashMap<String, String> hashMap,
                                           String tipHint, FaceMotion faceMotion, FaceAction[] actions) {
                Log.i(TAG, "onDetectCompletion " + faceResultEnum.toString());
                // The detector may report completion more than once; only the first report reaches
                // FaceResultManager.
                if (mIsCompletion) {
                    return;
                }
                mIsCompletion = true;
                if (FaceResultEnum.OK == faceResultEnum && mIsCompletion) {
                    // On success the listener gets the returned map and the performed actions as
                    // one comma-separated string; any other result becomes a failure whose message
                    // is the tip hint plus a fixed suffix, along with the motion.
                    FaceResultManager.getFaceResultListener().faceResult(FaceLiveActivity.this,hashMap,getStringFaceActions(actions));
                } else {
                    FaceResultManager.getFaceResultListener().faceScanFailed(FaceLiveActivity.this,tipHint+"\uff0c\u8bf7\u91cd\u8bd5",faceMotion);
                }

            }
        });
        // Runs after the views exist, because a title from the JSON is written into mTipsTopView.
        initFaceJson();
    }

    /***
     *
     * 从外部获取相关数据
     */
    private void initFaceJson() {
        try {
            // Only a non-empty "title" value replaces the top text; a missing key, an empty title
            // or invalid JSON keeps the layout's text, and a parse error is only logged.
            if (!TextUtils.isEmpty(faceParamJson)) {
                JSONObject jsonObject = new JSONObject(faceParamJson);
                if (jsonObject.has("title")) {
                    String title = jsonObject.getString("title");
                    if (!TextUtils.isEmpty(title)) {
                        mTipsTopView.setText(title);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     *
     * 获取检测动作
     */
    private String getStringFaceActions(FaceAction[] actions) {
        // Joins action names with commas in array order: [BLINK, HEADYAW] gives
        // "BLINK,SHAKE_HEAD". Any action not listed below is written as OPEN_MOUTH. A null or
        // empty array gives null rather than an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (null != actions && actions.length > 0) {
            for (int i = 0; i < actions.length; i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }
                FaceAction faceAction = actions[i];
                if (FaceAction.BLINK == faceAction) {
                    stringBuilder.append("BLINK");
                } else if (FaceAction.MOUTH == faceAction) {
                    stringBuilder.append("OPEN_MOUTH");
                } else if (FaceAction.HEADNOD == faceAction) {
                    stringBuilder.append("NOD_HEAD");
                } else if (FaceAction.HEADYAW == faceAction) {
                    stringBuilder.append("SHAKE_HEAD");
                } else if (FaceAction.HEADLEFT == faceAction) {
                    stringBuilder.append("HEAD_LEFT");
                } else if (FaceAction.HEADRIGHT == faceAction) {
                    stringBuilder.append("HEAD_RIGHT");
                } else if (FaceAction.HEADUP == faceAction) {
                    stringBuilder.append("HEAD_UP");
                } else if (FaceAction.HEADDOWN == faceAction) {
                    stringBuilder.append("HEAD_DOWN");
                } else {
                    stringBuilder.append("OPEN_MOUTH");
                }
            }
            Log.i(TAG, "getStringFaceActions " + stringBuilder.toString());
            return stringBuilder.toString();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the volume keys change the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Opens the camera here even if the surface is not ready yet; surfaceChanged calls
        // startPreview again once it has a size.
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    @Override
    public void onStop() {
        // The manager is reset before the camera is released, and again on every stop, so
        // detection state does not carry into a later resume.
        if (faceApiManager != null){
            faceApiManager.reset();
        }
        super.onStop();
        stopPreview();
    }

    private  Camera open() {
        // Scans the cameras in index order and takes the first front-facing one; if none faces
        // front it opens camera 0. mCameraId records the choice, which displayOrientation needs.
        // Returns null when the device has no camera.
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }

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

    /**
     * Links each preview buffer array to the ByteBuffer that wraps it, so the buffer callback can
     * find the wrapper for the array the camera returns.
     */
    private Map<byte[], ByteBuffer> mBytesToByteBuffer = new HashMap<>();
    protected void startPreview() {
        // Registers the surface callback again because stopPreview removes it; a later
        // surfaceChanged can then restart the preview.
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
        }

        if (mCamera == null) {
            try {
                mCamera = open();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If no camera could be opened the preview is skipped and the screen stays without frames.
        if (mCamera == null) {
            return;
        }

        if (mCameraParam == null) {
            mCameraParam = mCamera.getParameters();
        }

        mCameraParam.setPictureFormat(ImageFormat.JPEG);
        int degree = displayOrientation(FaceLiveActivity.this);
        mCamera.setDisplayOrientation(degree);
        mCameraParam.set("rotation", degree);
        mPreviewDegree = degree;
        // Asks CameraPreviewUtils for the supported preview size it judges best against a 640x480
        // target; the result's x and y then give both the preview size and the surface's aspect
        // ratio.
        Point point = CameraPreviewUtils.getBestPreview(mCameraParam, new Point(640, 480));
        Log.i(TAG, "mRootView " + mRootView.getWidth() + " " + mRootView.getHeight());
        Log.i(TAG, "mFrameLayout " + mFrameLayout.getWidth() + " " + mFrameLayout.getHeight());
        Log.i(TAG, "mSurfaceView " + mSurfaceView.getWidth() + " " + mSurfaceView.getHeight());
        Log.i(TAG, "mFaceDetectRoundView " + mFaceDetectRoundView.getWidth() + " " + mFaceDetectRoundView.getHeight());
        ViewGroup.LayoutParams fl = mFrameLayout.getChildAt(0).getLayoutParams();
        float layoutRatio = 1.0f * point.x / point.y;
        // Keeps the surface width and sets its height to width times long side over short side: a
        // width of 945 with a 640x480 preview gives a height of 1260.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fl.width, (int) (fl.width * layoutRatio), android.view.Gravity.CENTER);
        mSurfaceView.setLayoutParams(layoutParams);


        mPreviewWidth = point.x;
        mPreviewHight = point.y;
            mPreviewRect.set(0, 0, mPreviewWidth, mPreviewHight);
            mPreviewRectBaidu.set(0, 0, mPreviewHight, mPreviewWidth);

        mCameraParam.setPreviewSize(mPreviewWidth, mPreviewHight);
        // The chosen fps range must come from the camera's supported list, since setParameters
        // rejects values the camera does not support.
        int[] range = selectPreviewFpsRange(mCamera, mRequestedFps);
        mCameraParam.setPreviewFpsRange(range[0], range[1]);
        mCameraParam.setPreviewFormat(ImageFormat.NV21);
        // Continuous-video focus is set only if the camera lists it; otherwise the camera's own
        // default focus mode stays.
        if (mCameraParam.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mCameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(mCameraParam);


        mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] originalCameraData, Camera camera) {
                // 将缓冲区交还给相机以便复用
                camera.addCallbackBuffer(mBytesToByteBuffer.get(originalCameraData).array());
                if(FaceLiveActivity.this != null){
                    FaceLiveActivity.this.onPreviewFrame(
                            mBytesToByteBuffer.get(originalCameraData).array(), camera);
                }

            }
        });
        // Queues one buffer of the current preview size; createPreviewBuffer must run after
        // mPreviewWidth and mPreviewHight are set.
        mCamera.addCallbackBuffer(createPreviewBuffer());
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // Stops any running preview before starting again, so a call from surfaceChanged on an
            // open camera restarts it cleanly with the new parameters.
            mCamera.stopPreview();
            mCamera.setErrorCallback(this);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException re) {
            // On failure the camera is released and cleared, so the next startPreview tries to
            // open it from scratch.
            re.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
            return;
        }
    }

    private byte[] createPreviewBuffer() {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // NV21 uses 12 bits per pixel: 640x480x12 is 3686400 bits, which is 460800 bytes, and one
        // spare byte makes the buffer 460801 bytes.
        long sizeInBits = mPreviewWidth * mPreviewHight * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(byteArray);
        // The camera fills the plain byte array, so the wrapper must be backed by exactly that
        // array for the map lookup to return the same data.
        if (!buffer.hasArray() || (buffer.array() != byteArray)) {
            throw new IllegalStateException("Failed to create valid buffer for camera.");
        }

        mBytesToByteBuffer.put(byteArray, buffer);
        return byteArray;
    }

    protected void stopPreview() {
        if (mCamera != null) {
            try {
                // Callbacks are removed before stopping so that no frame or error arrives while
                // the camera is being released.
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The camera is released and cleared in every case, even when stopping throws, so
                // startPreview always opens a new one.
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
        // Removing the callback means surface changes no longer restart the preview until
        // startPreview adds it again.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
    }

    private int displayOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int rotation = windowManager.getDefaultDisplay().getRotation();

        int degrees = 0;

        switch(rotation) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default:
                degrees = 0;
        }

        // This value is used only if the Gingerbread check fails: screen rotation 90 gives 270.
        int displayOrientation = (0 - degrees + 360) % 360;

        // Needs camera info for mCameraId, so open must have run first. Example: screen at 0 with
        // a front sensor at 270 gives rotationDegrees 270 and a display orientation of 90; a back
        // sensor at 90 gives 90 for both.
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                rotationDegrees = (info.orientation + degrees) % 360;
                // 前置摄像头预览为镜像，需要反向补偿
                displayOrientation = (360 - rotationDegrees) % 360;
            }else {
                displayOrientation = (info.orientation - degrees + 360) % 360;
                rotationDegrees = displayOrientation;
            }
        }

        return displayOrientation;
    }
    /**
     * Rotation of the frame data relative to the screen, set by displayOrientation and sent with
     * each frame.
     */
    private int rotationDegrees;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsCreateSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The size is stored before the null-surface check, so it is recorded even when no preview
        // can start.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (holder.getSurface() == null) {
            return;
        }
        // Restarts the preview against the resized surface; startPreview reuses the open camera
        // and its cached parameters.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsCreateSurface = false;
    }




    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Log.i(TAG, "onPreviewFrame ");
        // Once a completion has been handled, frames are dropped without being passed to the
        // manager.
        if (mIsCompletion) {
            return;
        }
        // Frames go to the manager only while it exists and the round view reports a positive
        // round value.
        if (null != faceApiManager && mFaceDetectRoundView != null && mFaceDetectRoundView.getRound() > 0) {
            // Cuts a centred square from the landscape preview: for 640x480 the offset is 80 and
            // detectRect is (80,0,560,480), a 480 by 480 square.
            int centerOffset = (mPreviewRect.width() - mPreviewRect.height() )/ 2;
            // 坐标系说明：左上角为坐标系原点，水平向右为X轴正方向，垂直向下为Y轴正方向，如果手机水平放置，
            // 则X轴正方向对应手机竖直放置时Y轴正方向
            Rect detectRect = new Rect(
                    centerOffset,
                    0,
                    mPreviewRect.right - centerOffset,
                    mPreviewRect.bottom
            );
            // The same square in the swapped frame: for (0,0,480,640) the offset is 80, which
            // gives (0,80,480,560).
            int centerOffset_baidu = (mPreviewRectBaidu.bottom - mPreviewRectBaidu.right )/ 2;
            Rect detectRect_baidu = new Rect(
                    0,
                    centerOffset_baidu,
                    mPreviewRectBaidu.right,
                    mPreviewRectBaidu.bottom - centerOffset_baidu
            );
            FaceSrcData frameInfo = new FaceSrcData();
            frameInfo.setData(data);
            frameInfo.setPreviewDegree(mPreviewDegree);
            frameInfo.setSoundEnable(false);
            frameInfo.setDetectRect(detectRect_baidu);
            frameInfo.setPreviewRect(mPreviewRectBaidu);
            frameInfo.setPreviewSizeWidth(mCameraParam.getPreviewSize().width);
            frameInfo.setPreviewSizeHeight(mCameraParam.getPreviewSize().height);
            frameInfo.setRotationDegrees(rotationDegrees);
            frameInfo.setRect(detectRect);
            final float s = 0.8f;
            final float rs = 0.375f;

            // The face circle radius is 0.8 times 0.375 of the square's side: a 480 side gives
            // 144, so the bound is centred at (320,240) with radius 144.
            float r = detectRect.height() * s * rs;
            Log.i(TAG, "sendLiveData s "+s+" rs "+rs+" r "+r);
            FaceBound faceBound = new FaceBound(detectRect.centerX(), detectRect.centerY(), (int)r);
            frameInfo.setFaceBound(faceBound);


            Log.i(TAG, "sendLiveData ");
            Log.i(TAG, "previewSize "+mCameraParam.getPreviewSize().width+" "+mCameraParam.getPreviewSize().height);
            Log.i(TAG, "mRootView " + mRootView.getWidth() + " " + mRootView.getHeight());
            Log.i(TAG, "faceBound "+faceBound.toString());
            Log.i(TAG, "mFrameLayout " + mFrameLayout.getWidth() + " " + mFrameLayout.getHeight());
            Log.i(TAG, "mSurfaceView " + mSurfaceView.getWidth() + " " + mSurfaceView.getHeight());
            Log.i(TAG, "mFaceDetectRoundView " + mFaceDetectRoundView.getWidth() + " " + mFaceDetectRoundView.getHeight());

            faceApiManager.sendLiveData(frameInfo);
        }
    }

    private void onRefreshView(boolean isSuccess, String currentTitle) {
        mTipsBottomView.setTextColor(Color.parseColor("#E74C3C"));
        mTipsBottomView.setText(currentTitle);
    }

    private void onRefreshSuccessView(boolean success) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text around it
        // does not shift.
        mSuccessView.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed, so the user can leave only through the close button, which
        // also reports a failure.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showImage(String imagePath) {
        // Any image display stops and releases the camera.
        stopPreview();
    }

    /**
     * Launches this screen with the given JSON string attached under FACE_PARAM_JSON, which
     * onCreate reads back.
     */
    public static void startMe(Context context, String faceParamJson) {
        Intent intent = new Intent(context, FaceLiveActivity.class);
        intent.putExtra(FACE_PARAM_JSON, faceParamJson);

        context.startActivity(intent);
    }

    @Override
    public void onError(int i, Camera camera) {

    }

    /**
     * 选择与期望帧率最接近的预览帧率范围
     */
    private int[] selectPreviewFpsRange(Camera cameraParam, float expectedPreviewFps) {
        int[] bestPreviewFpsRange = null;
        // The camera API uses integers scaled by a factor of 1000 instead of floating-point FPS.
        int scaledFps = (int) (expectedPreviewFps * 1000.0f);
        int smallestFpsDiff = Integer.MAX_VALUE;
        List<int[]> fpsRanges = cameraParam.getParameters().getSupportedPreviewFpsRange();
        for (int[] range : fpsRanges) {
            int diff = scaledFps - range[0];
            int diff2 = scaledFps - range[1];
            int fpsDiff = Math.abs(diff) + Math.abs(diff2);
            // A strict comparison means that on a tie the range listed first wins; null is
            // returned only when the camera lists no ranges.
            if (fpsDiff < smallestFpsDiff) {
                smallestFpsDiff = fpsDiff;
                bestPreviewFpsRange = range;
            }
        }
        return bestPreviewFpsRange;
    }

}
