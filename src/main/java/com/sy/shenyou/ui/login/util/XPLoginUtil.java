/*
 * Logs in with a mobile or number and a password. It then stores what the reply's data object
 * holds (accid, tokens, service and wallet ids, file host) and records the account and password in
 * the local login-user store so the account can be picked again. Finally it moves on to the main
 * screen, passing isChangeLogin through. The field-based overload checks the input and then calls
 * the string overload.
 */
package com.sy.shenyou.ui.login.util;

import android.content.Context;
import android.widget.EditText;

import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.shenyou.bean.LoginUserBean;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.database.MyRongLoginUserInfoManager;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingErrorResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/** Login: keeps what the server hands out, remembers the account for switching, then goes on through DataConfig.turnToMain. */
public class XPLoginUtil extends XPBaseUtil {

    public XPLoginUtil(Context context) {
        super(context);
    }

    /** From the login screen's fields: each must be filled. */
    public void httpLogin(EditText editMobile, EditText editPsw, boolean isChangeLogin) {
        // A null result means the input was rejected and no request is made; otherwise str[0] is
        // the mobile or number and str[1] the password.
        String[] str = EditUtil.getEditsStringAutoTip(getContext(), editMobile, editPsw);
        if (str != null) httpLogin(str[0], str[1], SystemUtil.getApplicationId(getActivity()), null, isChangeLogin);
    }

    public void httpLogin(final String mobileOrNumber, final String password, String applicationId, String code, final boolean isChangeLogin) {
        // "0" and code go to the user HTTP tool unchanged; the field-based path always passes a
        // null code.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpLogin(mobileOrNumber, password, "0", getContext(), applicationId, code, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] params) {
                // data is used without a null check, so this success branch expects a data object
                // in every reply.
                JSONObject data = json.optJSONObject("data");
                String accid = data.optString("accid");
                DataConfig.saveLoginInfo(accid, data.optString("token"), data.optString("myToken"),
                        data.optString("customerServiceId"), data.optString("walletId"));
                Preferences.saveOssUrl(data.optString("ossUrl"));
                MyRongLoginUserInfoManager users = MyRongLoginUserInfoManager.getInstance();
                // Reuses the stored row for this accid so fields such as its nick are kept; a new
                // account starts with an empty nick.
                LoginUserBean bean = users.getLoginUserBean(accid);
                if (bean == null) {
                    bean = new LoginUserBean();
                    bean.setAccid(accid);
                    bean.setNick("");
                }
                bean.setSyNumber(mobileOrNumber);
                bean.setPassword(password);
                // Insert and update are both called whether or not the row already existed, so the
                // account and password end up written either way.
                users.insertLoginUserBean(bean);
                users.updateLoginUserBean(bean);
                DataConfig.turnToMain(getContext(), isChangeLogin);
            }
        });
    }
}
