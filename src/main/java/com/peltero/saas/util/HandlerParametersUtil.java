package com.peltero.saas.util;

import com.peltero.auth.JniUtil;
import com.peltero.saas.data.MtSdkData;

import java.util.HashMap;
import java.util.Map;

/**
 * Encrypts and signs a request body with the native mt-util, keyed to the customer number the
 * request carries as parentMerchantNo.
 */
public class HandlerParametersUtil {
    public static Map<String, String> encryption(String json) {
        String cusNo = MtSdkData.get().getSdkCusNo();
        String data = JniUtil.sdkEncrypt(json, cusNo);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        map.put("signData", JniUtil.sdkSign(data, cusNo));
        return map;
    }
}
