/*
 * Declares static native string functions backed by the mt-util library, which the static block
 * loads on class initialization, so a missing library fails at first use.
 */
package com.peltero.auth;

public class JniUtil {
    public static native String hello(String str);

    public static native String authCode(String pkgName,String ver);

    public static native String getExtData(String str);

    public static native String dataEncrypt(String data,String transId);

    public static native String dataSign(String authCode,String transId);

    public static native String sdkEncrypt(String data,String transId);

    public static native String sdkSign(String authCode,String transId);

    static {
        System.loadLibrary("mt-util");
    }
}
