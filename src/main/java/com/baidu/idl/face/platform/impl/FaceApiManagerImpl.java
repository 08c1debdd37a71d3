/*
 * Implements FaceApiManager on top of the face SDK's detect and liveness strategies, turning their
 * status callbacks into calls on a FaceDetectListener. initDetect or initLiveness must run first,
 * since they load the library and configuration and store the listener that every callback uses.
 * sendData and sendLiveData build their strategy lazily from the first frame and then feed it
 * every frame, with the SDK calling back as statuses change. Liveness statuses also pass through
 * onRefreshView, which uses the shared motion time stamp to hold back tips after a completed
 * action; reset clears that stamp and resets both strategies.
 */
package com.baidu.idl.face.platform.impl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.aip.face.stat.Ast;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.peltero.face.help.FaceApiManager;
import com.peltero.face.help.FaceConfigParam;
import com.peltero.face.help.FaceDetectListener;
import com.peltero.face.help.FaceMotion;
import com.peltero.face.help.FaceResultEnum;
import com.peltero.face.help.FaceSrcData;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现百度的帮助类
 */
public class FaceApiManagerImpl implements FaceApiManager {
    public static final String TAG = "FaceApiManagerImpl";

    /**
     * Receiver for every result, tip and hint; set by either init method and read inside both
     * strategy callbacks.
     */
    private FaceDetectListener mFaceDetectListener;
    protected IDetectStrategy mIDetectStrategy;
    private ILivenessStrategy mILivenessStrategy;
    /**
     * Position-based names for liveness crops; with five entries, results of up to six images stay
     * within range.
     */
    private final String[] IMG_KEYS = {"faceImageFirst", "faceImageSecond", "faceImageThird", "faceImageFourth"
            , "faceImageFifth"};
    /**
     * Time of the last completed action in milliseconds and whether one has happened; written by
     * onRefreshView, read by isOverLimitTime, cleared by reset.
     */
    private long currentTime = 0;
    private boolean isHaveMotionDone = false;

    @Override
    public void initDetect(Context context, FaceConfigParam faceConfigParam, final FaceDetectListener mFaceDetectListener) {
        FaceConfigUtils.initFaceLib(context);
        FaceConfigUtils.initFaceConfig();
        FaceSDKResSet.initializeResId();

        // The detection timeout falls back to 6000 ms when the parameter is null, its JSON is
        // empty or unparsable, or it lacks time_out_detect. The value is written to a static
        // field, so it applies to every detection, not just this instance.
        if (faceConfigParam != null && !TextUtils.isEmpty(faceConfigParam.getFaceParamJson())) {
            try {
                JSONObject object = new JSONObject(faceConfigParam.getFaceParamJson());
                if (object.has("time_out_detect")) {
                    FaceEnvironment.TIME_DETECT_MODULE = object.getLong("time_out_detect");
                } else {
                    FaceEnvironment.TIME_DETECT_MODULE = 6000L;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                FaceEnvironment.TIME_DETECT_MODULE = 6000L;
            }
        } else {
            FaceEnvironment.TIME_DETECT_MODULE = 6000L;
        }
        // The field must be assigned through this because the parameter shadows it; the first
        // guidance hint goes out at once, so a null listener fails here.
        this.mFaceDetectListener = mFaceDetectListener;
        this.mFaceDetectListener.onGuideHint("请保持面部正对镜头");
    }

    @Override
    public void initLiveness(Context context, FaceConfigParam faceConfigParam, final FaceDetectListener mFaceDetectListener) {
        // Liveness settings from the JSON are applied before library and config setup, and only
        // when a parameter is given.
        if (faceConfigParam != null) {
            FaceConfigUtils.initFaceLiceness(faceConfigParam.getFaceParamJson());
        }
        FaceConfigUtils.initFaceLib(context);
        FaceConfigUtils.initFaceConfig();
        FaceSDKResSet.initializeResId();
        this.mFaceDetectListener = mFaceDetectListener;
    }

    @Override
    public void sendData(FaceSrcData faceSrcData) {
        if (faceSrcData == null) {
            return;
        }
        // The strategy is created once, from the first non-null frame: its rotation, preview rect
        // and detect rect stay fixed for later frames, and reset does not clear the field, so they
        // persist across resets too. Sound prompts are off for plain detection.
        if (mIDetectStrategy == null) {
            mIDetectStrategy = FaceSDKManager.getInstance().getDetectStrategyModule();
            mIDetectStrategy.setPreviewDegree(faceSrcData.getPreviewDegree());
            mIDetectStrategy.setDetectStrategySoundEnable(false);
            mIDetectStrategy.setDetectStrategyConfig(faceSrcData.getPreviewRect(),
                    faceSrcData.getDetectRect(), new IDetectStrategyCallback() {
                        @Override
                        public void onDetectCompletion(FaceStatusEnum status, String message,
                                                       HashMap<String, String> base64ImageCropMap) {
                            // The three timeout statuses collapse into one Error_Timeout result
                            // with a fixed message; OK hands over the crops unchanged, and all
                            // other statuses, pitch cases included, become tips carrying the SDK's
                            // message.
                            switch (status) {
                                case OK:
                                    mFaceDetectListener.onDetectCompletion(
                                            FaceResultEnum.OK, base64ImageCropMap, null, FaceMotion.NONE, null);
                                    break;
                                case Error_DetectTimeout:
                                case Error_LivenessTimeout:
                                case Error_Timeout:
                                    mFaceDetectListener.onDetectCompletion(
                                            FaceResultEnum.Error_Timeout, null, "采集超时", FaceMotion.NONE, null);
                                    break;
                                case Detect_PitchOutOfUpMaxRange:
                                case Detect_PitchOutOfDownMaxRange:
                                case Detect_PitchOutOfLeftMaxRange:
                                case Detect_PitchOutOfRightMaxRange: {
                                    mFaceDetectListener.onTipHint(message);
                                    break;
                                }
                                default:
                                    mFaceDetectListener.onTipHint(message);
                                    break;
                            }
                            // Counted after every callback, whatever the status.
                            Ast.getInstance().faceHit("detect");
                        }
                    });
        }

        if (mIDetectStrategy != null) {
            mIDetectStrategy.detectStrategy(faceSrcData.getData());
        }
    }

    @Override
    public void sendLiveData(FaceSrcData faceSrcData) {
        if (faceSrcData == null) {
            return;
        }
        if (mILivenessStrategy == null) {
            mILivenessStrategy = FaceSDKManager.getInstance().getLivenessStrategyModule();
            mILivenessStrategy.setPreviewDegree(faceSrcData.getPreviewDegree());
            // Unlike detection, sound follows the first frame's setting.
            mILivenessStrategy.setLivenessStrategySoundEnable(faceSrcData.isSoundEnable());
            mILivenessStrategy.setLivenessStrategyConfig(
                    FaceConfigUtils.getFaceConfig().getLivenessTypeList(),
                    faceSrcData.getPreviewRect(), faceSrcData.getDetectRect(), new ILivenessStrategyCallback() {
                        @Override
                        public void onLivenessCompletion(final FaceStatusEnum status, final String message,
                                                         final HashMap<String, String> base64ImageCropMap) {
                            switch (status) {
                                case OK:
                                    // All images but the last get the fixed keys; the last keeps its own key
                                    Set<String> keys = base64ImageCropMap.keySet();
                                    int i = 0;
                                    // For three crops len is 2, so the first two entries met
                                    // become faceImageFirst and faceImageSecond and the third
                                    // keeps its own key; HashMap iteration order decides which
                                    // entry comes third. An empty map gives len -1 and an empty
                                    // result. Line breaks are stripped from each base64 value.
                                    int len = base64ImageCropMap.size() - 1;
                                    HashMap<String, String> resultMap = new HashMap<>();
                                    for (String key : keys) {
                                        String value = base64ImageCropMap.get(key).replaceAll("\r|\n", "");
                                        if (i < len) {
                                            resultMap.put(IMG_KEYS[i], value);
                                        } else {
                                            resultMap.put(key, value);
                                        }
                                        i++;
                                    }
                                    // The SDK's map is emptied once copied, so only resultMap
                                    // carries the images onward.
                                    base64ImageCropMap.clear();
                                    mFaceDetectListener.onDetectCompletion(
                                            FaceResultEnum.OK, resultMap, null, FaceMotion.NONE, FaceConfigUtils.getFaceActions());
                                    break;
                                case Error_DetectTimeout:
                                case Error_LivenessTimeout:
                                case Error_Timeout:
                                    mFaceDetectListener.onDetectCompletion(
                                            FaceResultEnum.Error_Timeout, null, "采集超时", FaceMotion.NONE, null);
                                    break;
                                // Other statuses produce no result here but still reach
                                // onRefreshView below.
                                default:
                                    break;
                            }

                            // Runs for every status, including OK and timeouts, after any result
                            // has been delivered.
                            FaceApiManagerImpl.this.onRefreshView(status, message);
                            Ast.getInstance().faceHit("liveness");
                        }
                    });
        }

        if (mILivenessStrategy != null) {
            mILivenessStrategy.livenessStrategy(faceSrcData.getData());
        }
    }

    // Tips are held back for 2 seconds after a completed motion
    private boolean isOverLimitTime(){
        long spaceTime = 0;
        long now = System.currentTimeMillis();
        // With no completed action yet, tips are never held back.
        if (!isHaveMotionDone) {
            return true;
        }
        spaceTime = now - currentTime;
        // Strictly more than 2000 ms must pass: after an action at 10000, a tip at 11500 or 12000
        // is dropped and one at 12001 is shown.
        if (spaceTime > 2000) {
            return true;
        } else {
            return false;
        }
    }

    private void onRefreshView(final FaceStatusEnum status, final String message) {
        // Cases are FaceStatusEnum ordinals
        switch (status.ordinal()) {
            // Action success stamps the time, which starts the tip hold-back window.
            case 0: {
                mFaceDetectListener.onActionSuccess();
                currentTime = System.currentTimeMillis();
                isHaveMotionDone = true;
                break;
            }
            // Tips here and in the default branch are dropped inside the hold-back window, while
            // the guidance hints below always go through.
            case 11:
            case 12:
            case 13:
            case 14:
                if (isOverLimitTime()) {
                    mFaceDetectListener.onTipHint(message);
                }
                break;
            case 19:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                mFaceDetectListener.onGuideHint(message);
                break;
            case 30:
            case 31:
                mFaceDetectListener.onActionSuccess();
                currentTime = System.currentTimeMillis();
                isHaveMotionDone = true;

                break;
            default: {
                if (isOverLimitTime()) {
                    mFaceDetectListener.onTipHint(message);
                }
                break;
            }
        }
    }

    @Override
    public void reset() {
        // Strategies are reset in place rather than recreated, so their first-frame configuration
        // is kept; the motion stamp is cleared so the next tip is not held back.
        if (mIDetectStrategy != null) {
            mIDetectStrategy.reset();
        }
        if (mILivenessStrategy != null) {
            mILivenessStrategy.reset();
        }
        currentTime = 0;
        isHaveMotionDone = false;
    }


}
