/*
 * Sends nickname and phone-number changes for the current session through the user HTTP tool. A
 * successful nickname change also updates the stored copies of the name and then calls finish; a
 * phone change only passes on the reply.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;

import com.sy.api.util.RequestCallBack;
import com.sy.api.util.SharedAccount;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 修改昵称|手机
 */

public class AlterNameUtil extends XPBaseUtil {

    public AlterNameUtil(Context context) {
        super(context);
    }

    public void alterNick(final String name, final RequestCallBack requestCallBack) {
        // Only the name slot carries a value; the other profile slots are passed -1 or null.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUpdateUserInfo(getSessionId(), name, -1, null, null, null,
                null, null, null, null, new SimpleErrorResultListener(getActivity()) {
            @Override
            public void normal(int actionId, JSONObject result, Object[] obj) {

                if (requestCallBack != null) {
                    requestCallBack.success(result);
                }

                // These run after the caller's success callback. The event broadcasts the new
                // nick, then SharedAccount and the UserData singleton store it, so each keeps the
                // name that was sent, not one read from the reply.
                AlterNameUtil.this.postEvent(MessageEvent.ALTER_NICK, name);
                SharedAccount.getInstance(AlterNameUtil.this.getContext()).saveUserName(name);
                UserData.getInstance().setNick(name);

                // finish runs last, after every stored copy of the name is updated.
                AlterNameUtil.this.finish();
            }
        });
    }

    public void alterPhone(final String phone,final RequestCallBack requestCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().alterPhone(getSessionId()
        ,phone,new SimpleErrorResultListener(getActivity()){

             @Override
             public void normal(int actionId, JSONObject result, Object[] obj) {
                 // Unlike alterNick, no stored copy of the phone number is updated here.
                 if(requestCallBack!=null){
                     requestCallBack.success(result);
                 }
             }
         });
    }
}
