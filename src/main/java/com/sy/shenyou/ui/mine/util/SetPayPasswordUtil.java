/*
 * Sets the payment password by sending the new and confirmed passwords, with the session id and
 * the fixed value "7", to the wallet HTTP tool's httpUpdatePayPsw. The callback hears only of
 * success and receives the whole reply.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class SetPayPasswordUtil extends XPBaseUtil {
	 public SetPayPasswordUtil(Context context) {
	        super(context);
	    }
	
	 /**
	  * Both passwords are passed on as given; nothing here checks that newPwd equals confirmPwd.
	  */
	 public void httpSetPayPassword(String newPwd, String confirmPwd, final RequestCallBack requestCallBack) {
	        HttpCenter.getInstance(getContext()).getWalletHttpTool().httpUpdatePayPsw(getSessionId(), newPwd, confirmPwd, "7",
	                new SimpleErrorResultListener(getActivity()) {
	            @Override
	            public void normal(int code, JSONObject response, Object[] extras) {
	                if (requestCallBack != null) {
	                    requestCallBack.success(response);
	                }
	            }
	        });
	 }
}
