/*
 * One handler serves the code button and the save button and tells them apart by view id. Saving
 * passes the session id and both fields to XPBindMobileUtil. On success, the typed number is
 * stored in UserData and an UPDATE_USERINFO event is posted. BindMobileSuccessAct then opens with
 * the number, and this screen finishes.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.setting.util.XPBindMobileUtil;

/** Binds a mobile number to the account with an SMS code, then shows the bound number. */
public class BindMobileAct extends MyTitleBarActivity {
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_save)
    Button btnSave;

    private XPBindMobileUtil xpBindMobileUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "绑定手机号");
    }

    @Override
    public void initViewAndUtil() {
        xpBindMobileUtil = new XPBindMobileUtil(this);
    }

    @Override
    public void initNetLink() {
    }

    @OnClick({R.id.tv_code, R.id.btn_save})
    public void onViewClicked(View view) {
        // Any view other than tv_code is treated as the save button, since only these two ids are
        // bound to this handler.
        if (view.getId() == R.id.tv_code) {
            xpBindMobileUtil.requestCode(editMobile, tvCode);
        } else {
            xpBindMobileUtil.bindMobile(getSessionId(), editMobile, editCode, new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // The field is read again when success arrives, so text edited while the
                    // request was running is what gets stored and shown.
                    String mobile = EditUtil.getEditString(editMobile);
                    UserData.getInstance().setMobile(mobile);
                    postEvent(MessageEvent.UPDATE_USERINFO);
                    // getActivity supplies the context, since this code runs inside an anonymous
                    // callback where this is the callback.
                    BindMobileSuccessAct.actionStart(getActivity(), mobile);
                    finish();
                }
            });
        }
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, BindMobileAct.class, new Bundle());
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so closeRequestCode acts while the activity and the views
        // handed to the util still exist.
        xpBindMobileUtil.closeRequestCode();
        super.onDestroy();
    }
}
