/*
 * Holds one call's code, message and data, each set only in the constructor and exposed through
 * the NetResponse getters.
 */
package com.peltero.saas.network;

import org.json.JSONException;
import org.json.JSONObject;

public class NetResponseSdk extends NetResponse {
    private String code;
    private String errorMessage;
    private String data;

    /**
     * With null data it builds a JSON body from the code and message; for example ("FP00000",
     * null, null) gives {"code":"FP00000"}, because null values are dropped. If that JSON step
     * fails, data stays null.
     */
    public NetResponseSdk(String code, String errorMessage, String data) {
        this.code = code;
        this.errorMessage = errorMessage;
        if(data == null){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code",code);
                jsonObject.put("message",errorMessage);
                this.data = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            this.data = data;
        }
    }


    @Override
    public boolean isSuccess() {
        // Case-insensitive match on FP00000 only; a code of MT00000 does not count as success.
        return FP_SUCCESS.equalsIgnoreCase(code);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getErrorMsg() {
        return errorMessage;
    }

    @Override
    public String getData() {
        return data;
    }
}
