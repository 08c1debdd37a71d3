/*
 * Builds the form parameters for address create, list, edit and delete calls and for the sheng,
 * shi and qu area lookups, then hands each map, its AddressCloudApi URL and the caller's
 * ResultListener to the shared HttpTool. Results arrive only through the listener; the methods
 * return nothing. The address calls run the session check inherited from BaseHttpTool first, while
 * the area lookups post without it. One instance is shared through getInstance.
 */
package com.sy.shenyou.http.tool;

import android.text.TextUtils;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.shenyou.http.HttpTool;
import com.sy.shenyou.http.api.AddressCloudApi;

import java.util.HashMap;
import java.util.Map;

public class AddressHttpTool extends BaseHttpTool {
    /**
     * Holds the instance created by the first getInstance call.
     */
    private static AddressHttpTool addressHttpTool;

    private AddressHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance only when none exists yet, so the httpTool passed on any later call is
     * not used and every caller shares the HttpTool from the first call.
     */
    public static AddressHttpTool getInstance(HttpTool httpTool) {
        if (addressHttpTool == null) {
            addressHttpTool = new AddressHttpTool(httpTool);
        }
        return addressHttpTool;
    }

    /**
     * Optional text fields are put only when non-empty, so an empty name omits the name key
     * instead of sending a blank; isChoice is always sent as its decimal text, e.g. 1 becomes "1".
     */
    public void httpAddressAdd(String sessionId, String name, String mobile, String code, String sheng, String shi, String qu, String address, int isChoice, String areaId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        if (!TextUtils.isEmpty(sheng)) {
            param.put("sheng", sheng);
        }
        if (!TextUtils.isEmpty(shi)) {
            param.put("shi", shi);
        }
        if (!TextUtils.isEmpty(qu)) {
            param.put("qu", qu);
        }
        if (!TextUtils.isEmpty(address)) {
            param.put("address", address);
        }
        param.put("isChoice", String.valueOf(isChoice));
        // areaId is checked only for null here, so an empty string is still sent as an empty
        // areaId; httpAddressEdit drops it when empty instead.
        if (areaId != null) {
            param.put("areaId", areaId);
        }
        httpTool.httpLoadPost(AddressCloudApi.ADDRESS_ADD, param, resultListener);
    }
    public void httpAddressList(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        // Sends an empty parameter map and, unlike the other calls here, goes through
        // httpLoadPostSaveData.
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPostSaveData(AddressCloudApi.ADDRESS_LIST, param, resultListener);
    }

    public void httpAddressEdit(String sessionId, long id, String name, String mobile, String code, String sheng, String shi, String qu, String address, int isChoice, String areaId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        // The record id is always put, as decimal text; the remaining fields follow the same
        // omit-when-empty rule as httpAddressAdd, including areaId.
        param.put("id",String.valueOf(id));
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            param.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        if (!TextUtils.isEmpty(sheng)) {
            param.put("sheng", sheng);
        }
        if (!TextUtils.isEmpty(shi)) {
            param.put("shi", shi);
        }
        if (!TextUtils.isEmpty(qu)) {
            param.put("qu", qu);
        }
        if (!TextUtils.isEmpty(address)) {
            param.put("address", address);
        }
        param.put("isChoice", String.valueOf(isChoice));
        if (!TextUtils.isEmpty(areaId)) {
            param.put("areaId", areaId);
        }
        httpTool.httpLoadPost(AddressCloudApi.ADDRESS_EDIT, param, resultListener);
    }

    /**
     * Deletes by id alone, sent as its decimal text, e.g. 42 becomes "42".
     */
    public void httpAddressDel(String sessionId, long id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(id));
        httpTool.httpLoadPost(AddressCloudApi.ADDRESS_DEL, param, resultListener);
    }

    /**
     * Top-level area list, posted with no session check and no parameters.
     */
    public void httpAreaGetByShengList(ResultListener resultListener) {
        HashMap<String, String> param = new HashMap<>();
        httpTool.httpLoadPost(AddressCloudApi.AREA_GETBYSHENGLIST, param, resultListener);
    }

    public void httpAreaGetByShiList(String parentId, ResultListener resultListener) {
        Map<String, String> param = new HashMap<>();
        // String.valueOf on a String returns it unchanged, except that null becomes the text
        // "null", which is then sent as parentId.
        param.put("parentId", String.valueOf(parentId));
        httpTool.httpLoadPost(AddressCloudApi.AREA_GETBYSHILIST, param, resultListener);
    }

    /**
     * Same request shape as httpAreaGetByShiList, differing only in the AREA_GETBYQULIST URL.
     */
    public void httpAreaGetByQuList(String parentId, ResultListener resultListener) {
        Map<String, String> param = new HashMap<>();
        param.put("parentId", String.valueOf(parentId));
        httpTool.httpLoadPost(AddressCloudApi.AREA_GETBYQULIST, param, resultListener);
    }
}
