/*
 * All fields are set in the constructor and never change after. The three SDK entries are copied
 * as given. Then result is split on '&', each pair on its first '=', and only the two code keys
 * are kept. A null map or an empty result leaves the parsed fields null.
 */
package com.sy.shenyou.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay auth: resultStatus, result and memo from the SDK's map, and result_code and
 * auth_code read from the "k=v&k=v" result string.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) return;
        for (String kv : result.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            // Splits at the first '=' only, so a value containing '=' stays whole: auth_code=ab=c
            // gives ab=c.
            String k = kv.substring(0, i), v = kv.substring(i + 1);
            if (removeBrackets && v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            if (k.equals("result_code")) resultCode = v;
            else if (k.equals("auth_code")) authCode = v;
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getMemo() { return memo; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }
}
