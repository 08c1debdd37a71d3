/*
 * Builds the body for a business service call: fixed customer, merchant, scene and token fields
 * plus every caller parameter go into one JSON object. That object is encrypted, signed and sent
 * in the same form-style body as the auth call.
 */
package com.peltero.saas.network;

import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.util.HandlerParametersUtil;
import com.peltero.saas.util.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestBiz extends NetRequest {

    private Map<String, String> param;
    private String url;
    private String path;

    public NetRequestBiz(String url, String path, Map<String, String> param) {
        this.param = param;
        this.url = url;
        this.path = path;
    }

    @Override
    public byte[] getRequestData() {
        // 获取所有数据
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("cusNo", MtSdkData.get().getSdkCusNo());
            jsonobject.put("merchantId", MtSdkData.get().getMerchantId());
            jsonobject.put("bizScene", "PRI");
            jsonobject.put("collectDevice", "11");
            // Read when the body is built, which NetCallSdk does only after sdkAuth has stored a
            // token; a null token leaves the key out.
            jsonobject.put("mtToken", MtSdkData.get().getMtToken());
            for (String key : param.keySet()) {
                String tempKey = key;
                String strSrcData = param.get(key);
                // Three image keys are renamed: bestImage0 becomes img0, faceImageSecond becomes
                // img1 and faceImageThird becomes img2. Other keys pass through unchanged, and a
                // parameter with the same name as a fixed field above replaces that field's value.
                if ("bestImage0".equals(key)) {
                    tempKey = "img0";
                } else if ("faceImageSecond".equals(key)) {
                    tempKey = "img1";
                } else if ("faceImageThird".equals(key)) {
                    tempKey = "img2";
                }
                // Parameter values must be non-null, because length() is called on each one; only
                // that length is logged, not the content.
                LogUtil.log("请求参数 key "+tempKey+" 值长度 "+strSrcData.length());
                jsonobject.put(tempKey, strSrcData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strjsonobject = jsonobject.toString();
        LogUtil.log(getUrlPath() + " 请求参数 " + strjsonobject);

        Map<String, String> mapData = HandlerParametersUtil.encryption(strjsonobject);
        String strpostParam = "data=" + mapData.get("data") + "&signData=" + mapData.get("signData") + "&parentMerchantNo=" + MtSdkData.get().getSdkCusNo();
        LogUtil.log(getUrlPath() + " 请求数据 " + strpostParam);
        return strpostParam.getBytes();
    }

    @Override
    public String getUrlPath() {
        return url + path;
    }
}
