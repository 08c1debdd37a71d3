/*
 * Maps each backend service to its relative API path; callers append getApi() to a base URL, as
 * NetCallAuth and NetCallSdk do with TYPE_AUTH for the device-auth call.
 */
package com.peltero.saas.consts;

public enum  ServiceType {
    TYPE_LIVE("/doc/v1/sdk/face/check/liveness"),
    TYPE_REAL_NAME("/doc/v1/sdk/verify/person/all"),
    TYPE_SAME("/doc/v1/sdk/face/check/same-one-on-uid"),
    TYPE_SIM_VERIFY("/doc/v1/sdk/verify/person/simcard"),
    TYPE_IDCARD_OCR("/doc/v1/sdk/ocr/idcard"),
    TYPE_BANKCARD_OCR("/doc/v1/sdk/ocr/bankcard"),
    TYPE_AUTH("/doc/v1/sdk/device/auth");




    private String api;
    private ServiceType(String api){
        this.api = api;
    }

    public String getApi(){
        return api;
    };
}
