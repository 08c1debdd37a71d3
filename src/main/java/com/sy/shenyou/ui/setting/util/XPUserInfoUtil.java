/*
 * Fetches the current user's profile and copies its mobile, head and nick into the shared UserData
 * singleton. It then hands the parsed bean to an optional callback. On error only the listener's
 * default handling runs, and the callback, which has no error method, is not called.
 */
package com.sy.shenyou.ui.setting.util;

import android.content.Context;

import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.bean.UserInfoBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPUserInfoUtil extends XPBaseUtil {
    public XPUserInfoUtil(Context context) {
        super(context);
    }

    public void requestUserInfo(String session, final RequestUserInfoCallBack requestUserInfoCallBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUserInfo(session, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                // The reply's "data" object is parsed by Gson into a UserInfoBean.
                UserInfoBean userInfoBean = GsonUtil.gsonToBean(resultJson.optJSONObject("data").toString(), UserInfoBean.class);
                // If parsing gives null, nothing is stored and the callback is not called.
                if (userInfoBean != null) {
                    //保存用户数据
                    UserData userData = UserData.getInstance();
                    userData.setMobile(userInfoBean.getMobile());
                    // The server's head field is stored as the avatar.
                    userData.setAvatar(userInfoBean.getHead());
                    userData.setNick(userInfoBean.getNick());
                    if (requestUserInfoCallBack != null)
                        requestUserInfoCallBack.success(userInfoBean);
                }
            }

            @Override
            public void error(int requestCode, JSONObject resultJson, Object[] objects) {
                super.error(requestCode, resultJson, objects);
            }
        });
    }



    /**
     * Has only a success method, so callers cannot learn of a failed request through it.
     */
    public interface RequestUserInfoCallBack{
        void success(UserInfoBean userInfoBean);
    }
}
