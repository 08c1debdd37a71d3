/*
 * Holds the single payment endpoint, built on the plain API prefix at class initialization.
 */
package com.sy.shenyou.http.api;

public class PayCloudApi extends BaseCloudApi {
    public static String PAY = getHttpUrl("pay/pay");
}
