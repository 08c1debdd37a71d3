/*
 * Updates the signed-in user's profile through the user HTTP tool, in three ways: uploading an
 * avatar file, setting the avatar from a photo string, or changing the profile fields. Each method
 * overrides only normal, so the callback hears of success only and never of an error or failure.
 * All the requests except the file upload attach the session id from getSessionId().
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class MineInfoUtil extends XPBaseUtil {

    public MineInfoUtil(Context context) {
        super(context);
    }

    /**
     * The File goes to httpUpdateHeadImage without a session argument, and the raw reply is passed
     * on without a null check.
     */
    public void alterAvatar(File file, final RequestCallBack requestCallback) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateHeadImage(file,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallback != null) {
                            requestCallback.success(response);
                        }
                    }
                });
    }

    /**
     * Reuses the profile-update request with the nickname slot and the later text slots set to
     * null and the int slot set to -1, so photo is the only non-null text value sent.
     */
    public void alterAvatarUrl(String photo, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserInfo(getSessionId(),null, -1, photo, null, null, null,
                null, null, null, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });
    }

    public void upDataUserInfo(String nickName, int sex, String userAge, String userCity, String sign,
                               String game, String gameAge, String gameTime, String gameLevel,
							   final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserInfo(getSessionId(), nickName,
                sex, userAge, userCity, sign, game, gameAge, gameTime, gameLevel,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        // The fixed success toast is shown before the callback runs and whether or
                        // not a callback was given.
                        MineInfoUtil.this.showToast("修改成功");
                        if (requestCallBack != null) {
                            requestCallBack.success(response);
                        }
                    }
                });
    }
}
