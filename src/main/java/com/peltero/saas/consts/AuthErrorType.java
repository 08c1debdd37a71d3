/*
 * Enumerates four error categories, each pairing a fixed error code with a Chinese description;
 * both values are set once in the constructor and read back through the getters.
 */
package com.peltero.saas.consts;

public enum  AuthErrorType {
    FACE_ERR("FA99999","人脸采集错误类"),
    OCR_ERR("FO99999","OCR采集错误类"),
    NET_ERR("FN99999","网络错误类"),
    BIZ_ERR("FP99999","业务错误类");

    private String errCode;
    private String description;

    private AuthErrorType(String errCode, String description){
        this.errCode = errCode;
        this.description = description;
    }

    public String getDescription(){return description;}

    public String getErrCode(){
        return errCode;
    }
}
