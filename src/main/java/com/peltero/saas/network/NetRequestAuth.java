/*
 * Builds the body for the device-auth call. It collects customer, merchant and device fields from
 * MtSdkData into JSON, passes the text to HandlerParametersUtil.encryption, and form-encodes the
 * returned data and signData with the customer number as parentMerchantNo. Each getRequestData
 * call rebuilds the body from the current MtSdkData.
 */
package com.peltero.saas.network;

import com.peltero.auth.JniUtil;
import com.peltero.saas.data.DeviceData;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.util.HandlerParametersUtil;
import com.peltero.saas.util.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestAuth extends NetRequest {

    private String url;
    private String path;


    public NetRequestAuth(String url,String path){
        this.url = url;
        this.path = path;
    }


    @Override
    public byte[] getRequestData() {
        // 获取SDK所有初始化数据
        JSONObject sdkData = new JSONObject();
        try {
            DeviceData deviceData = MtSdkData.get().getDeviceData();
            LogUtil.log(" getSdkCusNo " + MtSdkData.get().getSdkCusNo() + " getMerchantId " + MtSdkData.get().getMerchantId());
            sdkData.put("cusNo", MtSdkData.get().getSdkCusNo());
            // secCode is computed natively from the merchant id and the customer key that
            // MtSdkData.setExtraData unpacks, so it depends on that method having run.
            sdkData.put("secCode", JniUtil.authCode(MtSdkData.get().getMerchantId(), MtSdkData.get().getSdkCusKey()));
            sdkData.put("merchantId", MtSdkData.get().getMerchantId());
            sdkData.put("sdkVersion", "1.0.0");
            sdkData.put("platform", "Android");
            sdkData.put("appName", deviceData.getAppName());
            sdkData.put("packageName", deviceData.getPackageName());
            sdkData.put("deviceId", deviceData.getDeviceId());
            // Lat and lng stay null when initDeviceData found no location, and putting null drops
            // the key instead of sending a null.
            sdkData.put("clientLat", deviceData.getClientLat());
            sdkData.put("clientLng", deviceData.getClientLng());
            sdkData.put("imei", deviceData.getImei());
            sdkData.put("sysVersion", "" + android.os.Build.VERSION.SDK_INT);
            sdkData.put("deviceModel", android.os.Build.MODEL);
            sdkData.put("brand", android.os.Build.BRAND);
            sdkData.put("simNumbers", deviceData.getSimNumbers());
            sdkData.put("netType", deviceData.getNetType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // encrypt and sign the data
        String strSdkData = sdkData.toString();
        LogUtil.log(getUrlPath() + " srcData " + strSdkData);
        Map<String, String> resultSafef = HandlerParametersUtil.encryption(strSdkData);

        // Form-style body, e.g. data=<cipher>&signData=<sig>&parentMerchantNo=<cusNo>, converted
        // to bytes with the platform default charset.
        String strPostParam = "data=" + resultSafef.get("data") + "&signData=" + resultSafef.get("signData") + "&parentMerchantNo=" + MtSdkData.get().getSdkCusNo();
        LogUtil.log(getUrlPath() + " 请求数据 " + strPostParam);
        return strPostParam.getBytes();
    }

    @Override
    public String getUrlPath() {
        // Plain concatenation, so the path must begin with '/', as the ServiceType paths do.
        return url + path;
    }
}
