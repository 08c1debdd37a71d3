/*
 * Shows the payment-password options, and which ones appear depends on whether the user has
 * already set a payment password. initViewAndUtil asks UserIsSetPswUtil for that flag: true shows
 * the change and find entries, and false shows only the create entry. Each entry opens
 * SetPayPswAllAct, and the three differ only in the string resource they pass.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.utils.UserIsSetPswUtil;

public class PayManagementAct extends MyTitleBarActivity {

    @BindView(R.id.tv_create_pay_psw)
    TextView tvCreatePayPsw;
    @BindView(R.id.tv_change_pay_psw)
    TextView tvChangePayPsw;

    private UserIsSetPswUtil userIsSetPswUtil;
    @BindView(R.id.tv_find_psw)
    TextView tvFindPsw;

    @Override
    public void initViewAndUtil() {
        userIsSetPswUtil = new UserIsSetPswUtil(this);
        initWidget();
    }

    private void initWidget() {
        userIsSetPswUtil.getUserIsSetPsw(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The callback data is cast to Boolean. The three views are switched together, so
                // create never shows alongside change or find.
                if ((Boolean) data) {
                    tvCreatePayPsw.setVisibility(View.GONE);
                    tvChangePayPsw.setVisibility(View.VISIBLE);
                    tvFindPsw.setVisibility(View.VISIBLE);
                } else {
                    tvCreatePayPsw.setVisibility(View.VISIBLE);
                    tvChangePayPsw.setVisibility(View.GONE);
                    tvFindPsw.setVisibility(View.GONE);
                }


            }
        });
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_management;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.paymanagement_act_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three option fields and their clicks to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_change_pay_psw, R.id.tv_create_pay_psw, R.id.tv_find_psw})
    public void onViewClicked(View view) {
        // Every case opens the same screen, and only the string argument tells it which action was
        // chosen.
        switch (view.getId()) {
            case R.id.tv_create_pay_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_set_pay_psw));
                break;
            case R.id.tv_change_pay_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_change_pay_psw));
                break;
            case R.id.tv_find_psw:
                SetPayPswAllAct.actionStart(this,getString(R.string.paymanagement_act_to_find_pay_psw));
                break;
        }
    }


    /**
     * Opens this screen with an empty bundle, since it takes no arguments.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, PayManagementAct.class, new Bundle());
    }
}
