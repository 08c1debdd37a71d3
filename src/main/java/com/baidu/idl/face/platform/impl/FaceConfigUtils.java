/*
 * Prepares the face-liveness library. initFaceLib hands it the licence ID and file name from
 * Config. initFaceLiceness reads the wanted actions from a JSON text into a shared static array,
 * and initFaceConfig turns that array into the library's liveness list. initFaceLiceness must run
 * before initFaceConfig for the JSON actions to apply; otherwise the default single HEADYAW action
 * is used.
 */
package com.baidu.idl.face.platform.impl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.peltero.face.help.FaceAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sets up the face library: licence from Config, and the liveness actions read from the
 * "actions" of the face JSON (names of FaceConfigParam, comma separated).
 */
public class FaceConfigUtils {
    // Same order as FaceAction
    private static final String[] NAMES = {"BLINK", "OPEN_MOUTH", "SHAKE_HEAD", "NOD_HEAD", "HEAD_LEFT", "HEAD_RIGHT", "HEAD_UP", "HEAD_DOWN"};
    /**
     * Shared by all callers and replaced only when the JSON names at least one known action.
     */
    private static FaceAction[] actions = {FaceAction.HEADYAW};

    public static void initFaceLib(Context context) {
        FaceSDKManager.getInstance().initialize(context, Config.getLicenseID(context), Config.licenseFileName);
    }

    public static void initFaceLiceness(String faceParamJson) {
        try {
            String s = new JSONObject(faceParamJson).optString("actions");
            if (TextUtils.isEmpty(s)) return;
            List<FaceAction> list = new ArrayList<>();
            for (String name : s.split(",")) {
                // A name at index i of NAMES selects FaceAction.values()[i], so NAMES must follow
                // FaceAction's constant order. Example: "BLINK, NOD_HEAD" splits into "BLINK" and
                // " NOD_HEAD", which trim to indices 0 and 3, so those two actions are added;
                // unknown names are skipped and a repeated name is added twice.
                for (int i = 0; i < NAMES.length; i++) {
                    if (NAMES[i].equals(name.trim())) list.add(FaceAction.values()[i]);
                }
            }
            // If no name matched, the previous actions stay in force.
            if (!list.isEmpty()) actions = list.toArray(new FaceAction[0]);
        } catch (Exception e) {
            // Bad JSON or any other exception is only printed, and actions keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    public static void initFaceConfig() {
        List<LivenessTypeEnum> types = new ArrayList<>();
        // Maps by ordinal, so the n-th FaceAction becomes the n-th LivenessTypeEnum constant; both
        // enums must list the same actions in the same order.
        for (FaceAction a : actions) types.add(LivenessTypeEnum.values()[a.ordinal()]);
        getFaceConfig().setLivenessTypeList(types);
    }

    public static FaceConfig getFaceConfig() {
        return FaceSDKManager.getInstance().getFaceConfig();
    }

    public static FaceAction[] getFaceActions() {
        // Returns a copy, so callers cannot change the shared array.
        return actions.clone();
    }
}
