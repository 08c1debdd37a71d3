/*
 * Keeps the server address state that every CloudApi subclass uses to build request URLs.
 * refreshIP fills five prefix pairs and an HTML5 base from one base address. The getHttpUrl family
 * only prepends one of those prefixes to a method path. The prefixes start as empty strings, and
 * subclasses read them only while their static fields initialize, so refreshIP must be called
 * before any subclass is loaded.
 */
package com.sy.shenyou.http.api;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.core.common.tools.log.LogUtil;

public class BaseCloudApi {

    private static final boolean RELEASE = true;
    private static String IP = "";

    private static final String PROJECT_NAME = "shenyou";
    /**
     * Entries line up by index with IP_NAME_ARRAY; refreshIP picks the entry whose name contains
     * 正式服.
     */
    private static final String[] IP_ARRAY = {
        "MTkyLjE2OC4yLjEyMA==",
        "amF5c29uLm5hdGFwcDEuY2M=",
        "YXBwLnFpYW54dW5pbS5jb20=",
    };
    private static final String[] IP_NAME_ARRAY = {
        "本地服",
        "穿透",
        "正式服",
    };
    /**
     * All prefix fields stay empty until refreshIP runs; each _API field is what the matching
     * getHttpUrl variant prepends.
     */
    private static String SERVLET_URL = "";
    private static String SERVLET_URL_API = "";
    private static String SERVLET_URL2 = "";
    private static String SERVLET_URL_API2 = "";
    private static String SERVLET_URL3 = "";
    private static String SERVLET_URL_API3 = "";
    private static String SERVLET_URL4 = "";
    private static String SERVLET_URL_API4 = "";
    private static String SERVLET_URL5 = "";
    private static String SERVLET_URL_API5 = "";
    private static String SERVLET_HTML5_URL = "";
    
    public static String getIP() {
        return IP;
    }

    public static String[] getIpArray() {
        return IP_ARRAY;
    }

    public static String[] getIpNameArray() {
        return IP_NAME_ARRAY;
    }

    public static boolean isRELEASE() {
        return RELEASE;
    }

    /**
     * 获取文件资源的完整地址
     * @param url 文件地址，非http://或https://开头时拼接OSS地址
     * @return 完整的文件资源URL
     */
    public static String getFileUrl(final String url){
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }

        return NimUIKit.getOssUrl() + url;
    }

    /**
     * 获取http请求地址
     */
    public static String getHttpUrl(final String methodUrl){
         // Plain concatenation with no slash handling; before refreshIP has run it returns
         // methodUrl unchanged.
         return SERVLET_URL_API + methodUrl;
    }

    public static String getHttpUrl2(final String methodUrl){
        return SERVLET_URL_API2 + methodUrl;
    }


    public static String getHttpUrl3(final String methodUrl){
        return SERVLET_URL_API3 + methodUrl;
    }

    public static String getHttpUrl4(final String methodUrl){
        return SERVLET_URL_API4 + methodUrl;
    }

    public static String getHttpUrl5(final String methodUrl){
        return SERVLET_URL_API5 + methodUrl;
    }

    public static String getHttpHtml5Url(final String methodUrl){
        return  SERVLET_HTML5_URL + methodUrl;
    }

    public static void refreshIP(final Context context) {

        if (IP_ARRAY == null || IP_ARRAY.length <= 0) {
            return;
        }

        // Passes the release flag to LogUtil's log switch before any URLs are built.
        LogUtil.setIsCloseLog(RELEASE);

        // Names are scanned in order and the first match wins; if no name contains the label, IP
        // keeps its previous value.
        for (int i = 0; i < IP_NAME_ARRAY.length; i++) {
            if (IP_NAME_ARRAY[i].contains("正式服"))  {
                IP = IP_ARRAY[i];
                break;
            }
        }
        SERVLET_HTML5_URL = "http://api.service.example";
        // A JVM system property can override the base; otherwise the base is the HTML5 base plus
        // port 8083. The base must end with a slash, because the project name is appended
        // directly.
        String baseUrl = System.getProperty("shenyou.server.url", SERVLET_HTML5_URL + ":8083/");
        SERVLET_URL = baseUrl + PROJECT_NAME;
        SERVLET_URL_API = SERVLET_URL + "/api/";

        // Worked example with base B: getHttpUrl2("bank/card/bindBank") yields B +
        // "shenyou/auth/account/bank/card/bindBank", while getHttpUrl4("user/x") yields B +
        // "shenyou/auth/user/x".
        SERVLET_URL2 = baseUrl + PROJECT_NAME + "/auth/account/";
        SERVLET_URL_API2 = "" + SERVLET_URL2;
        SERVLET_URL3 = baseUrl + PROJECT_NAME + "/noauth/account/";
        SERVLET_URL_API3 = "" + SERVLET_URL3;

        SERVLET_URL4 = baseUrl + PROJECT_NAME + "/auth/";
        SERVLET_URL_API4 = "" + SERVLET_URL4;
        SERVLET_URL5 = baseUrl + PROJECT_NAME + "/noauth/";
        SERVLET_URL_API5 = "" + SERVLET_URL5;
    }
}
