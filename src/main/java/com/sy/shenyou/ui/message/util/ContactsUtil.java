/*
 * Sends the device's contact upload request with the stored session id and turns the response's
 * data array into ContactsBean objects for the caller. Failures run the base listener's error
 * handling and then go to the caller's error callback.
 */
package com.sy.shenyou.ui.message.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.ContactsBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactsUtil extends XPBaseUtil {

    public ContactsUtil(Context activity) {
        super(activity);
    }

    /**
     * 上传通讯录信息
     */
    @SuppressWarnings("unchecked")
    public void httpUploadContacts(String deviceId, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpUploadContacts(getSessionId(), deviceId,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                if (requestCallBack != null) {
                                    // optJSONArray yields null when data is missing or not an
                                    // array; that value goes straight into gsonToList.
                                    JSONArray array = result.optJSONArray("data");
                                    List<ContactsBean> dataList = GsonUtil.gsonToList(array, ContactsBean.class);
                                    requestCallBack.success(dataList);
                                }
                            }

                            @Override
                            public void error(int resultCode, JSONObject result, Object[] desc) {
                                // The base listener's error handling runs first, and only then is
                                // the raw result forwarded, unlike TransferUtil's new-wallet
                                // methods, which skip super.
                                super.error(resultCode, result, desc);
                                if (requestCallBack != null) {
                                    requestCallBack.error(result);
                                }
                            }
                        });
    }
}
