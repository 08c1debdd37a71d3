/*
 * Sends the blacklist and device requests through the fans HTTP tool and reports each result to a
 * RequestCallBack. Every method attaches the session id from getSessionId() and builds a
 * SimpleErrorResultListener on the activity. Each error and fail override runs the base listener's
 * handling first, then passes the error reply or the Exception to the caller. Success replies are
 * passed on whole without a null check, so a caller can receive a null response.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class BlackListUtil extends XPBaseUtil {
    public BlackListUtil(Context context) {
        super(context);
    }

    /**
     * pageInfo is a String passed straight to the tool rather than a page number and size, so the
     * caller keeps the paging state and supplies it on every request.
     */
    public void requestBlackList(String pageInfo, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpListBlack
                (getSessionId(), pageInfo, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                // Unlike BankUtil, the reply is not checked for null before it goes to success.
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            @Override
            public void error(int code, JSONObject response, Object[] extras) {
                super.error(code, response, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] extras) {
                super.fail(code, call, e, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * blackUserId is the only argument besides the session, and it is sent through
     * httpDeleteDevice.
     */
    public void requestDeleteDevice(String blackUserId, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpDeleteDevice
                (getSessionId(), blackUserId, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            @Override
            public void error(int code, JSONObject response, Object[] extras) {
                super.error(code, response, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] extras) {
                super.fail(code, call, e, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

    /**
     * Takes no paging input; the whole reply is passed on, and the caller extracts the device list
     * from it.
     */
    public void requestDeviceList(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpDeviceList(getSessionId(),
                new SimpleErrorResultListener(getActivity()) {

            @Override
            public void normal(int code, JSONObject response, Object[] extras) {
                if (requestCallBack != null) {
                    requestCallBack.success(response);
                }
            }

            @Override
            public void error(int code, JSONObject response, Object[] extras) {
                super.error(code, response, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(response);
                }
            }

            @Override
            public void fail(int code, Call call, Exception e, Object[] extras) {
                super.fail(code, call, e, extras);
                if (requestCallBack != null) {
                    requestCallBack.error(e);
                }
            }
        });
    }

}
