/*
 * Abstract result of a network call, declaring two success codes; NetResponseSdk counts only
 * FP_SUCCESS as success.
 */
package com.peltero.saas.network;

public abstract class NetResponse {
    public static final String SUCCESS = "MT00000";
    public static final String FP_SUCCESS = "FP00000";

    public abstract boolean isSuccess();

    public abstract String getCode();

    public abstract String getErrorMsg();

    public abstract String getData();
}
