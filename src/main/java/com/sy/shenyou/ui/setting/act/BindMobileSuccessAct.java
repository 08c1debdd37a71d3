/*
 * actionStart passes the number under "mobile", initData reads it and initViewAndUtil shows it.
 * initData must therefore run before initViewAndUtil, or the text would stay empty.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

/** Shows the number just bound; its button closes the screen. */
public class BindMobileSuccessAct extends MyTitleBarActivity {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    private String mobile;

    @Override
    protected int layoutResID() {
        return R.layout.activity_bind_mobile_success;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Read after the base class has handled the bundle. If the key is absent, mobile is null
        // and setText shows an empty text.
        mobile = bundle.getString("mobile");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "绑定手机号");
    }

    @Override
    public void initViewAndUtil() {
        tvMobile.setText(mobile);
    }

    @Override
    public void initNetLink() {
    }

    public void onViewClicked() {
        finish();
    }

    public static void actionStart(Context context, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        IntentUtil.intentToActivity(context, BindMobileSuccessAct.class, bundle);
    }
}
