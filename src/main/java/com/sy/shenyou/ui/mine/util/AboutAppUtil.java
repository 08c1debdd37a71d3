/*
 * Wraps several account-related requests from the about and settings area. Each method sends one
 * request through HttpCenter's user HTTP tool and hands the reply to a RequestCallBack when it
 * succeeds. The content and notice lookups pass on only the "data" object. The account-freeze call
 * logs the user out through XPSettingUtil before reporting success, and the three shop-link calls
 * pass on the full reply. Failures are left to SimpleErrorResultListener; this code never calls
 * the callback's error method.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 关于APP工具类
 */

public class AboutAppUtil extends XPBaseUtil {
    /**
     * Created with the same context in the constructor and used only by httpAccountFreeze to log
     * out.
     */
    private final XPSettingUtil xpSettingUtil;

    public AboutAppUtil(Context context) {
        super(context);
        xpSettingUtil = new XPSettingUtil(context);
    }

    /**
     * 获取内容
     */
    public void httpContentGet(int accountId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpContentGet(accountId, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int actionId, JSONObject result, Object[] obj) {
                        // When the reply has no "data" object, the method returns without calling
                        // the callback, so the caller is not notified at all.
                        JSONObject jsonObject = result.optJSONObject("data");
                        if (jsonObject == null) {
                            return;
                        }
                        // A null callback is allowed; the request still runs and its result is
                        // dropped.
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }
                });
    }
    public void httpNoticeContentGet(String noticeId,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpNoticeContentGet(noticeId,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int actionId, JSONObject result, Object[] obj) {
                                // Same handling as httpContentGet: a missing "data" object means
                                // no callback, and a null callback is skipped.
                                JSONObject jsonObject = result.optJSONObject("data");
                                if (jsonObject == null) {
                                    return;
                                }
                                if (requestCallBack != null) {
                                    requestCallBack.success(jsonObject);
                                }
                            }
                        });
    }

    /***
     * 执行注销账号
     */
    public void httpAccountFreeze(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpAccountFreeze(getSessionId(),  new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int actionId, JSONObject result, Object[] obj) {
                        //退出登录
                        xpSettingUtil.exitLogin(true);
                        // exitLogin(true) has already run by the time success is called. The
                        // callback here has no null check, so callers must pass one.
                        requestCallBack.success(result);
                    }
                });
    }

    /**
     * 官方商城
     */
    public void httpShopWebMsg(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpShopWebMsg(getSessionId(), new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int actionId, JSONObject result, Object[] obj) {
                        // Passes on the whole reply rather than just "data". The callback is not
                        // null-checked, so callers must supply one.
                        requestCallBack.success(result);
                    }
                });
    }

    /**
     * Same shape as httpShopWebMsg, but calls a different user-tool method with the session id.
     */
    public void httpNiceNumberShopWebMsg(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpNiceNumberShopWebMsg(getSessionId(), new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int actionId, JSONObject result, Object[] obj) {
                        requestCallBack.success(result);
                    }
                });
    }


    /**
     * Same shape again: the session id goes out, and the full reply goes to a callback that must
     * not be null.
     */
    public void httpCustomerServiceShopWebMsg(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool()
                .httpCustomerServiceShopWebMsg(getSessionId(), new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int actionId, JSONObject result, Object[] obj) {
                        requestCallBack.success(result);
                    }
                });
    }
}
