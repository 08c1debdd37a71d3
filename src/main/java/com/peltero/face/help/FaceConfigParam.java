/*
 * Mutable settings bag for the FaceApiManager init methods, holding the action-sequence JSON and
 * an API key and secret; setters store values as given, with no validation, so null passes
 * through.
 */
package com.peltero.face.help;

public class FaceConfigParam {

    /*
    * 眨眨眼
    * */
    public final static String BLINK = "BLINK";


    /*
     *
     * 张张大嘴
     * */
    public final static String OPEN_MOUTH = "OPEN_MOUTH";


    /*
     * 摇摇头
     * */
    public final static String SHAKE_HEAD = "SHAKE_HEAD";


    /*
     *
     * 点点头
     * */

    public final static String NOD_HEAD = "NOD_HEAD";


    /*
     *
     * 左转头
     * */

    public final static String HEAD_LEFT = "HEAD_LEFT";


    /*
     *
     * 右转头
     * */
    public final static String HEAD_RIGHT = "HEAD_RIGHT";


    /*
     *
     * 抬抬头
     * */

    public final static String HEAD_UP = "HEAD_UP";

    /*
     *
     * 低低头
     * */
    public final static String HEAD_DOWN = "HEAD_DOWN";

    /**
     * Kept as an unparsed string; this class never checks that it is valid JSON or that it uses
     * the action name constants above.
     */
    private String faceParamJson; // 扫脸序列
    /**
     * Key and secret are returned exactly as set; nothing here masks or clears them once stored.
     */
    private String apiKey;
    private String apiSecret;

    public String getFaceParamJson() {
        return faceParamJson;
    }

    public void setFaceParamJson(String faceParamJson) {
        this.faceParamJson = faceParamJson;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }
}
