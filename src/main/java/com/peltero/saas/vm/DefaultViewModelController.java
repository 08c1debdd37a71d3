/*
 * sends a service request and reports its outcome to a result listener while driving a face UI
 * control. the fixed params given at construction are merged into each request, then the call for
 * the service type's API runs; the control shows a loading state when the call starts and is
 * closed when a response arrives, before the listener hears success with the response data or a
 * network failure with its code and message.
 */
package com.peltero.saas.vm;

import com.peltero.face.ui.FaceControl;
import com.peltero.saas.ServiceResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;

import java.util.Iterator;
import java.util.Map;

public class DefaultViewModelController {
    private Map<String, String> params;
    private ServiceResultListener serviceResultListener;

    public DefaultViewModelController(Map<String, String> params, ServiceResultListener resultlistener) {
        this.params = params;
        this.serviceResultListener = resultlistener;
    }

    /*
     * default Service
     */ public void invokeService(ServiceType type, final FaceControl viewControl, Map<String, String> request) {
        // fixed params are put last, so they overwrite request entries with the same key; the
        // caller's map is changed in place.
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                request.put(key, params.get(key));
            }
        }
        NetClient.getNetCallSdk(type.getApi(), request).execute(new NetCallback() {
            @Override public void onPreExecute() {
                viewControl.showLoading();
            }

            @Override public void onResponse(NetResponse response) {
                // the control is closed before the listener is told, for success and failure
                // alike.
                viewControl.closeLoading();
                viewControl.close();
                if (response.isSuccess()) {
                    serviceResultListener.success(response.getData());
                } else {
                    serviceResultListener.fail(AuthErrorType.NET_ERR, response.getCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void faceFail(ServiceType type, FaceControl viewControl, String message) {
        // reports a face error with that type's own error code, then closes the control.
        serviceResultListener.fail(AuthErrorType.FACE_ERR, AuthErrorType.FACE_ERR.getErrCode(), message);
        viewControl.close();
    }
}
