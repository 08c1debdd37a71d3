/*
 * Sends the remark typed in an EditText to the fans HTTP tool's set-remark call, together with the
 * user's accid and two chat settings, and passes the whole response JSON to the callback on
 * success.
 */
package com.sy.shenyou.ui.contact.util;

import android.content.Context;
import android.widget.EditText;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * 备注昵称: saves the remark typed for a user (-1 leaves a chat setting as it is).
 */
public class AlterRemarkUtil extends XPBaseUtil {
    public AlterRemarkUtil(Context context) {
        super(context);
    }

    /**
     * Only normal is overridden, so a failure goes to SimpleErrorResultListener's own handling and
     * requestCallBack hears nothing.
     */
    public void setRemark(FriendBean friendBean, EditText editRemark, String userAccid, int isReadDestruction, int timeType,
                          final RequestCallBack requestCallBack) {
        // The remark is read from the field at the moment of the call, so the caller must invoke
        // this after the user has typed.
        HttpCenter.getInstance(getContext()).getFansHttpTool().httpSetRemark(getSessionId(), EditUtil.getEditString(editRemark),
                userAccid, isReadDestruction, timeType, null, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject json, Object[] data) {
                        requestCallBack.success(json);
                    }
                });
    }
}
