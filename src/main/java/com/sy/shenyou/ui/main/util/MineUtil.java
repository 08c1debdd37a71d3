/*
 * Fetches the signed-in user's profile with the session id and parses the reply's data into a
 * MineInfoBean. When that succeeds, it saves the file host to Preferences and NimUIKit and copies
 * the profile fields into the UserData singleton before calling back. A reply without a parsable
 * profile is only logged. Only normal is overridden, so failures never reach requestCallBack.
 */
package com.sy.shenyou.ui.main.util;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Loads the signed-in user's profile (MineInfoBean), keeps the file host and UserData in step
 * with it, and hands it to the caller; tag names the caller in the log.
 */
public class MineUtil extends XPBaseUtil {

    public MineUtil(Context context) {
        super(context);
    }

    public void requestUserInfo(final String tag, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetUserInfo(getSessionId(), getContext(),
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject json, Object[] objects) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing data object skips parsing; bean is then null and the method
                        // returns after logging.
                        MineInfoBean bean = data == null ? null : GsonUtil.gsonToBean(data.toString(), MineInfoBean.class);
                        // Logged before the null check, so a failed parse still leaves a line
                        // naming the caller's tag.
                        Log.d("MineUtil", tag + " userInfo " + (bean != null));
                        if (bean == null) {
                            return;
                        }
                        // A null ossUrl keeps the previously saved host instead of overwriting it.
                        if (bean.getOssUrl() != null) {
                            Preferences.saveOssUrl(bean.getOssUrl());
                            NimUIKit.setOssUrl(bean.getOssUrl());
                        }
                        UserData u = UserData.getInstance();
                        // UserData is filled before the callback, so the callback can already read
                        // the new values from it.
                        u.setMobile(bean.getMobile());
                        u.setNick(bean.getNick());
                        u.setAvatar(bean.getAvatar());
                        u.setSyNumber(bean.getSyNumber());
                        u.setSex(bean.getSex());
                        u.setBirth(bean.getBirth());
                        // requestCallBack may be null when a caller only wants UserData refreshed.
                        if (requestCallBack != null) {
                            requestCallBack.success(bean);
                        }
                    }
                });
    }
}
