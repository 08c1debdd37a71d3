/*
 * Obtains an mtToken from the device-auth endpoint when none is stored. If MtSdkData already holds
 * one, it reports a success response at once on the caller's thread, with no network call and no
 * onPreExecute. Otherwise it calls onPreExecute, sends the request on a ThreadManager worker,
 * copies any action and mtToken from the reply into MtSdkData, and posts the response to the
 * callback on the main thread.
 */
package com.peltero.saas.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetCallAuth implements NetCall {
    @Override
    public void execute(final NetCallback netCallback) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one triggers a new auth
        // request.
        if(TextUtils.isEmpty(MtSdkData.get().getMtToken())){
            netCallback.onPreExecute();
            ThreadManager.execute(new Runnable() {
                @Override
                public void run() {
                    final NetRequest sSdkAuthRequest = new NetRequestAuth(NetCallSdk.BASE_URL , ServiceType.TYPE_AUTH.getApi());
                    final NetResponse netResponse = HttpUtil.sendPostMessage(sSdkAuthRequest.getUrlPath(),
                            sSdkAuthRequest.getRequestData(), responseTransform);

                    // Any exception while reading the reply is ignored, so the callback below
                    // still runs with the response even when its data is not JSON; nothing is
                    // stored in that case.
                    try {
                        JSONObject jsonObj = new JSONObject(netResponse.getData());
                        if ((jsonObj != null)
                                && jsonObj.has("action")) {
                            MtSdkData.get().setAction(jsonObj.getString("action"));
                        }
                        if ((jsonObj != null)
                                && jsonObj.has("mtToken")) {
                            MtSdkData.get().setMtToken(jsonObj.getString("mtToken"));
                        }
                    } catch (Exception e) {
                    }

                    postUi(new Runnable() {
                        @Override
                        public void run() {
                            netCallback.onResponse(netResponse);
                        }
                    });
                }
            });
        }else{
            // The synthetic success has null message and data, so NetResponseSdk builds its data
            // as {"code":"FP00000"}, because org.json drops keys that are put with a null value.
            netCallback.onResponse(new NetResponseSdk("FP00000",null,null));
        }
    }

    /**
     * Creates a Handler on the main looper for each call, so callbacks run on the UI thread
     * whichever worker posts them.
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

    /**
     * Turns the raw body into a NetResponseSdk. A missing code becomes "NT00001" and a missing
     * message becomes "". A success reply without mtToken gets the stored token added, so callers
     * can read it from the data either way. A body that is not a JSON object yields "NT00001" with
     * the raw text as data.
     */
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
     * Does nothing here; neither runnable is run.
     */
    @Override
    public void postAboutKey(Runnable postRunnable, Runnable cancelRunnable) {

    }

}
