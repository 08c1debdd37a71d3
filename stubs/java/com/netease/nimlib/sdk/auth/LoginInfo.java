/* Stand-in for the NetEase IM SDK's LoginInfo (stubs/) */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account, token, appKey;

    public LoginInfo(String account, String token) { this(account, token, null, 0); }

    /**
     * Ignores customClientType, which the SDK's LoginInfo stores.
     */
    public LoginInfo(String account, String token, String appKey, int customClientType) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAccount() { return account; }

    public String getToken() { return token; }

    public String getAppKey() { return appKey; }
}
