/*
 * Thin wrappers around the fans HTTP tool for deleting a fan, setting blacklist status, looking a
 * user up by number and setting a remark. Each call adds the session id from XPBaseUtil and, on a
 * normal reply, hands the raw JSONObject to the optional callback. Only normal is overridden, so
 * other outcomes are left to SimpleErrorResultListener. Every method except requestUserInfo first
 * shows the reply's description through showDesc.
 */
package com.sy.shenyou.ui.common.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class FriendInfoUtil extends XPBaseUtil {
    public FriendInfoUtil(Context context) {
        super(context);
    }

    /**
     * requestCallBack may be null; the request is still sent and its description still shown.
     */
    public void delFans(String userId,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpDelFans(getSessionId(), userId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object... ext) {
                showDesc(object);
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });
    }

    public void setBlack(String userId, int status, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetBlack(getSessionId(), userId, status, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object... ext) {
                showDesc(object);
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * No showDesc here, so a successful lookup shows nothing by itself and the caller gets only
     * the reply JSON.
     */
    public void requestUserInfo(String userId,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpGetByNo(getSessionId(), userId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object... ext) {
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });
    }

    /**
     * remarkImport and remarkType are forwarded as given, with no checks here.
     */
    public void setRemark(String userId, String remarkName, int remarkImport, int remarkType, String remarkDesc,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetRemark(getSessionId(), userId, remarkName, remarkImport, remarkType, remarkDesc, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object... ext) {
                showDesc(object);
                if (requestCallBack!=null){
                    requestCallBack.success(object);
                }
            }
        });
    }
}
