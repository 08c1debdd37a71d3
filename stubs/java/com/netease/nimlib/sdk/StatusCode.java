/* Stand-in for the NetEase IM SDK's StatusCode (stubs/) */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED;

    public boolean wontAutoLogin() { return false; }
}
