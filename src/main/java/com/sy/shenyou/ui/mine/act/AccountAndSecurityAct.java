/*
 * Account-and-security screen showing the stored mobile number, with taps for changing the
 * password and for logging off. onCreate binds the views. initViewAndUtil sets a light status bar,
 * creates the AboutAppUtil helper and fills the mobile label. The password row passes the current
 * mobile number on to AlterPswAct. The logout button hands a server-hosted HTML5 page URL to the
 * browser helper. initDialog builds a confirmation dialog whose left button sends the
 * account-freeze request and whose right button only closes it.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;
import com.sy.shenyou.ui.setting.act.AlterPswAct;

public class AccountAndSecurityAct extends MyTitleBarActivity {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_change_psw)
    TextView tvChangePsw;
    @BindView(R.id.ll_change_psw)
    LinearLayout llChangePsw;

    /**
     * Used only by the confirmation dialog's freeze request.
     */
    private AboutAppUtil aboutAppUtil;

    private String mobile = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        aboutAppUtil = new AboutAppUtil(getActivity());
        initWidget();
    }

    private void initWidget() {
        // A null number shows the text_is_not_set string; an empty string is not null and shows as
        // a blank label.
        tvMobile.setText(UserData.getInstance().getMobile() != null ? UserData.getInstance().getMobile() : getString(R.string.text_is_not_set));
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.accountandsecurity_act_title));
    }


    public static void actionStart(Context mContext) {
        IntentUtil.intentToActivity(mContext, AccountAndSecurityAct.class, new Bundle());
    }


    /**
     * Both ids route here through the binding's debounced listeners; any other id falls to the
     * empty default.
     */
    @OnClick({R.id.ll_change_psw, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_psw:
                // Passes the stored mobile number unchanged, so the password screen may receive
                // null.
                AlterPswAct.actionStart(getActivity(), UserData.getInstance().getMobile());
                break;
            case R.id.btn_logout:
                // The relative path is joined to the HTML5 base address by BaseCloudApi before
                // IntentUtil opens it.
                IntentUtil.intentToBrowser(getActivity(), BaseCloudApi.getHttpHtml5Url("/logoff/index.html"));
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on every call; none is cached.
     */
    private void initDialog() {
        MySpecificDialog myDialog = new MySpecificDialog.Builder(getActivity())
                .strMessage(getString(R.string.dialog_logout))
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        // The success callback is empty, so nothing on this screen changes when
                        // the freeze request succeeds.
                        aboutAppUtil.httpAccountFreeze(new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                //注销账号
                            }
                        });
                        // Dismisses right after sending the request, without waiting for its
                        // response.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        // Cancel only closes the dialog and sends nothing.
                        dialog.dismiss();
                    }
                })
                .buildDialog();
        myDialog.getTvMessage();
        getString(R.string.dialog_logout);
        myDialog.show();

    }
}
