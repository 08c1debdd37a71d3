/*
 * Sets the user's wall image by sending a photo value with the session id through the topic HTTP
 * tool, then hands the caller the string from the reply's "data" field. Only successful replies
 * are reported.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class SetBgUtil extends XPBaseUtil {
	 public SetBgUtil(Context context) {
	        super(context);
	    }


    
    public void setWallImg(String photo, RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpSetWallImg(getSessionId(), photo,
                new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject response, Object[] extras) {
                        if (requestCallBack != null) {
                            // The callback receives the "data" field read as text, not the JSON
                            // reply.
                            String path=response.optString("data");
                            requestCallBack.success(path);
                        }
                    }
                });
    }
}
