/*
 * Sends one encrypted business request to a service path, authenticating first when needed.
 * execute calls onPreExecute on the caller's thread. Then, on a worker thread, sdkAuth makes sure
 * MtSdkData holds an mtToken, fetching one from the auth endpoint if none is stored. Only after
 * that is the NetRequestBiz made in the constructor sent, so its body carries that token. Whether
 * auth fails or the business reply arrives, the result reaches the callback on the main thread.
 */
package com.peltero.saas.network;

import android.os.Handler;
import android.os.Looper;

import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.util.HttpUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetCallSdk implements NetCall {
    /**
     * Read once at class load: the system property peltero.sdk.url overrides the built-in default
     * base URL.
     */
    public final static String BASE_URL = System.getProperty("peltero.sdk.url", "https://open.sdk-vendor.example");

    private NetRequest netRequest;

    public NetCallSdk(String url, Map<String, String> param) {
        netRequest = new NetRequestBiz(BASE_URL, url, param);
    }



    @Override
    public void execute(final NetCallback netCallback) {
        netCallback.onPreExecute();

        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                // On failure sdkAuth has already posted the auth response to the callback, so
                // returning here keeps the callback from running a second time.
                if (!sdkAuth(netCallback)) {
                    return;
                }
                // getRequestData runs here, after sdkAuth, so the mtToken it puts in the body is
                // the one just stored.
                final NetResponse netResponse = HttpUtil.sendPostMessage(netRequest.getUrlPath(),
                        netRequest.getRequestData(), responseTransform);

                postUi(new Runnable() {
                    @Override
                    public void run() {
                        netCallback.onResponse(netResponse);
                    }
                });

            }
        });
    }

    @Override
    public void postAboutKey(Runnable postRunnable, Runnable cancelRunnable) {

    }

    private static HttpUtil.ResponseTransform responseTransform = new HttpUtil.ResponseTransform() {
        @Override
        public NetResponse transform(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = "NT00001";
                if (jsonObject.has("code")) {
                    code = jsonObject.getString("code");
                }
                String errorMessage = "";
                if (jsonObject.has("message")) {
                    errorMessage = jsonObject.getString("message");
                }
                // During sdkAuth the stored token is null or empty; a null value put here leaves
                // the key absent, so sdkAuth still sees no mtToken and reports failure.
                if (NetResponse.FP_SUCCESS.equals(code) && !jsonObject.has("mtToken")) {
                    jsonObject.put("mtToken", MtSdkData.get().getMtToken());
                }
                return new NetResponseSdk(code, errorMessage, jsonObject.toString());
            } catch (JSONException e) {
                return new NetResponseSdk("NT00001", "数据异常", response);
            }

        }
    };

    /**
     * Returns true at once when a token is stored, or after storing the mtToken found in the auth
     * reply's data. Otherwise, including when the data is not JSON, it posts the auth response to
     * the callback and returns false. Unlike NetCallAuth it does not copy the action field. It
     * runs on the worker thread, so the blocking HTTP call stays off the main thread.
     */
    private boolean sdkAuth(final NetCallback netCallback) {
        if (MtSdkData.get().getMtToken() != null && !MtSdkData.get().getMtToken().isEmpty()) {
            return true;
        }

        final NetRequest sdkAuthRequest = new NetRequestAuth(BASE_URL, ServiceType.TYPE_AUTH.getApi());
        final NetResponse netResponse = HttpUtil.sendPostMessage(sdkAuthRequest.getUrlPath(),
                sdkAuthRequest.getRequestData(), responseTransform);
        try {
            JSONObject jsonObj = new JSONObject(netResponse.getData());
            if ((jsonObj != null)
                    && jsonObj.has("mtToken")) {
                MtSdkData.get().setMtToken(jsonObj.getString("mtToken"));
            } else {
                postUi(new Runnable() {
                    @Override
                    public void run() {
                        netCallback.onResponse(netResponse);
                    }
                });
                return false;
            }
        } catch (Exception e) {
            postUi(new Runnable() {
                @Override
                public void run() {
                    netCallback.onResponse(netResponse);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Same main-thread dispatch as in NetCallAuth: one new main-looper Handler for each post.
     */
    private void postUi(Runnable run) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                run.run();
            }
        });
    }
}
