/*
 * sends an OCR service request and reports the result to a listener, adding the local image path
 * back into the returned data. the path is taken out of the request before sending and fixed
 * params are merged in; on response the control's loading state is ended and the control closed,
 * then the listener hears success, a business error if the data is not a JSON object, or a network
 * error.
 */
package com.peltero.saas.vm;

import com.peltero.ocr.ui.OcrControl;
import com.peltero.saas.ServiceResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrViewModelController {
    /**
     * kept between invokeService and its response callback; a second call before the first
     * response replaces it.
     */
    private String imgLocalPath;
    private Map<String, String> params;
    private ServiceResultListener serviceResultListener;

    public OcrViewModelController(Map<String, String> params, ServiceResultListener resultlistener) {
        this.params = params;
        this.serviceResultListener = resultlistener;
    }

    /*
     * OCR Service
     */ public void invokeService(ServiceType type, final OcrControl viewControl, Map<String, String> request) {
        Iterator<String> iterator;
        String key;
        // removing the entry keeps the local path out of the network request; it is null when the
        // caller did not supply one.
        imgLocalPath = request.remove("imgLocalPath");
        if (params != null) {
            iterator = params.keySet().iterator();
            key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // fixed params are put last and win over request entries with the same key; the
                // caller's map is changed in place.
                request.put(key, params.get(key));
            }
        }
        NetClient.getNetCallSdk(type.getApi(), request).execute(new NetCallback() {
            @Override public void onPreExecute() {

            }

            @Override public void onResponse(NetResponse response) {
                viewControl.closeLoading();
                viewControl.close();
                if (response.isSuccess()) {
                    try {
                        // the response data must be JSON object text; e.g. {"name":"x"} comes back
                        // as {"name":"x","imgLocalPath":"<stored path>"}, and org.json drops the
                        // key when the stored path is null.
                        JSONObject dataObject = new JSONObject(response.getData());
                        dataObject.put("imgLocalPath", imgLocalPath);
                        serviceResultListener.success(dataObject.toString());
                    } catch (JSONException e) {
                        // a parse failure is reported as a business error but still carries the
                        // response's code and message.
                        serviceResultListener.fail(AuthErrorType.BIZ_ERR, response.getCode(),
                            response.getErrorMsg());
                    }
                } else {
                    serviceResultListener.fail(AuthErrorType.NET_ERR, response.getCode(), response.getErrorMsg());
                }
            }
        });
    }

    public void ocrFail(ServiceType type, OcrControl viewControl, String message) {
        // reports an OCR error with that type's own error code, then closes the control.
        serviceResultListener.fail(AuthErrorType.OCR_ERR, AuthErrorType.OCR_ERR.getErrCode(), message);
        viewControl.close();
    }
}
