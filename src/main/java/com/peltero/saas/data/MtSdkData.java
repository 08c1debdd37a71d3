/*
 * Holds the SDK's process-wide session state in a lazily created singleton: device details,
 * merchant and token values, and six gateway settings unpacked from the order info. initDeviceData
 * and setExtraData fill it, and the customer number and key that setExtraData unpacks go into
 * every body built by NetRequestAuth and NetRequestBiz, so it needs to run before them. The
 * network calls write the mtToken and action returned by the auth endpoint back into it. The
 * fields are plain and unsynchronized, yet worker threads and the caller's thread both read and
 * write them.
 */
package com.peltero.saas.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.auth.JniUtil;
import com.peltero.face.util.DeviceUtil;
import com.peltero.face.util.GPSUtils;
import com.peltero.face.util.IpUtil;
import com.peltero.saas.util.NetUtil;

import org.json.JSONObject;

public class MtSdkData {
    private String merchantId;
    private String actCheck;
    private String orderData;
    private String mtToken;
    private String orderToken;
    private String loginToken;
    private String action;
    private DeviceData deviceData = new DeviceData();
    /**
     * Volatile so that the double-checked locking in get() hands other threads a fully constructed
     * instance.
     */
    private static volatile MtSdkData mtSdkData;

    private String bizSystem;
    private String sdkCusNo;
    private String sdkCusKey;
    private String sdkGwurl;
    private String sdkStaurl;
    private String gwurl;
    private String gwAppkey;

    private Context mApplicationContext;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building their own.
     */
    public static MtSdkData get(){
        if(mtSdkData == null){
            synchronized (MtSdkData.class){
                if(mtSdkData == null){
                    mtSdkData = new MtSdkData();
                }
            }
        }
        return  mtSdkData;
    }

    /**
     * Takes a one-time snapshot of device details; lng and lat are set only when GPSUtils returns
     * a pair, otherwise they keep any earlier value or null. Only the application context is
     * stored, so this singleton does not keep an Activity alive.
     */
    public void initDeviceData(Context context){
        deviceData.setAppName(DeviceUtil.getAppName(context));
        deviceData.setPackageName(context.getPackageName());
        deviceData.setDeviceId(DeviceUtil.getDeviceId(context));
        deviceData.setClientIp(IpUtil.getIp(context));
        Pair<String ,String> pair = GPSUtils.getInstance().getLngAndLat();
        if(pair != null){
            deviceData.setClientLng(pair.first);
            deviceData.setClientLat(pair.second);
        }
        deviceData.setNetType(NetUtil.getNetworkType(context));
        deviceData.setSimNumbers(DeviceUtil.getSimPhoneNum(context));
        deviceData.setImei(DeviceUtil.getImei(context));

        mApplicationContext = context.getApplicationContext();
    }



    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getActCheck() {
        return actCheck;
    }

    public void setActCheck(String actCheck) {
        this.actCheck = actCheck;
    }

    public String getMtToken() {
        return mtToken;
    }

    /**
     * Written from worker threads by NetCallAuth and NetCallSdk; a null or empty value makes both
     * of them request a new token from the auth endpoint.
     */
    public void setMtToken(String MtToken) {
        this.mtToken = MtToken;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public String getOrderData() {
        return orderData;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    /**
     * Parses the order info JSON: orderToken is required, loginToken is optional, and extData is
     * decoded natively and must yield at least six pipe-separated fields. Every exception,
     * including this method's own, is caught at the end and rethrown as IllegalArgumentException
     * with the original message, or a generic one when that message is empty. Values set before a
     * later failure stay set.
     */
    public void setExtraData(String orderInfo) {
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            if (jsonObject.has("orderToken")) {
                setOrderToken(jsonObject.getString("orderToken"));
            } else {
                throw new IllegalArgumentException("valid orderInfo is required");
            }

            if (jsonObject.has("loginToken")) {
                setLoginToken(jsonObject.getString("loginToken"));
            }

            String strOrderInfo;
            if (jsonObject.has("extData")) {
                strOrderInfo = jsonObject.getString("extData");
                String decodeStr = "";
                decodeStr =JniUtil.getExtData(strOrderInfo);
                if(TextUtils.isEmpty(decodeStr)){
                    throw new IllegalArgumentException("config params is necessary");
                }else{
                    // split takes a regex, so the pipe is escaped, and trailing empty parts are
                    // dropped: "a|b|c|d|e|f" gives six fields in the order cusNo, cusKey, sdk
                    // gateway URL, sdk static URL, gateway URL, app key, while "a|b|c|d|e|" gives
                    // five and is rejected. Fields after the sixth are ignored.
                    String[] split = decodeStr.split("\\|");
                    if(split != null && split.length>=6){
                        sdkCusNo = split[0];
                        sdkCusKey = split[1];
                        sdkGwurl = split[2];
                        sdkStaurl = split[3];
                        gwurl = split[4];
                        gwAppkey = split[5];

                    }else{
                        throw new IllegalArgumentException("config params is must more than or equal 6");
                    }
                }
            } else {
                throw new IllegalArgumentException("config params is necessary");
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(TextUtils.isEmpty(e.getMessage())?"orderInfo is exception":e.getMessage());
        }
    }


    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public String getSdkCusNo(){
        return sdkCusNo;
    }

    public String getSdkCusKey(){
        return sdkCusKey;
    }

    public String getSdkGwurl(){
        return sdkGwurl;
    }

    public String getSdkStaurl(){
        return sdkStaurl;
    }

    public String getGwurl() {
        return gwurl;
    }

    public String getGwAppkey() {
        return gwAppkey;
    }

    public void setSdkCusNo(String sdkCusNo) {
        this.sdkCusNo = sdkCusNo;
    }

    public void setSdkCusKey(String sdkCusKey) {
        this.sdkCusKey = sdkCusKey;
    }

    /**
     * Always returns the fixed string "PAY-INAPP".
     */
    public String getBizSystem() {
       return "PAY-INAPP";
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
