/*
 * sends a verification request without any UI control: fixed params are merged into the request,
 * and when the response arrives the shared Loading screen is closed before the listener hears
 * success with the data or a network error with its code and message.
 */
package com.peltero.saas.vm;

import com.peltero.saas.ServiceResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;
import com.peltero.saas.widget.Loading;

import java.util.Iterator;
import java.util.Map;

public class VerifyViewModelController {
    private Map<String, String> params;
    private ServiceResultListener serviceResultListener;

    public VerifyViewModelController(Map<String, String> params, ServiceResultListener resultlistener) {
        this.params = params;
        this.serviceResultListener = resultlistener;
    }

    /*
     * Verify Service
     */ public void invokeService(ServiceType type, Map<String, String> request) {
        Iterator<String> iterator;
        String key;
        if (params != null) {
            iterator = params.keySet().iterator();
            key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // fixed params are put last, so they win over request entries with the same key;
                // the caller's map is changed in place.
                request.put(key, params.get(key));
            }
        }
        NetClient.getNetCallSdk(type.getApi(), request).execute(new NetCallback() {
            @Override public void onPreExecute() {

            }

            @Override public void onResponse(NetResponse response) {
                // closes the shared loading screen whether or not this controller opened it; if no
                // screen has registered yet, Loading records a pending close so the next one to
                // start finishes at once.
                Loading.getInstance().closeLoading();
                if (response.isSuccess()) {
                    serviceResultListener.success(response.getData());
                } else {
                    serviceResultListener.fail(AuthErrorType.NET_ERR, response.getCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void verifyFail(ServiceType type, String message) {
        // reports the message as a failure with the OCR error type and its code; no screen is
        // closed here.
        serviceResultListener.fail(AuthErrorType.OCR_ERR, AuthErrorType.OCR_ERR.getErrCode(), message);
    }
}
