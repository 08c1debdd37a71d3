/*
 * Collects a name, an identity number, a mobile number and an occupation choice, creates a wallet
 * through BankUtil, then hands the new wallet to the WalletPay SDK for an automatic certificate
 * check. A finish tap validates the fields, disables the button, and sends the request. On success
 * it saves the returned walletId in Preferences and calls evoke with that id and the returned
 * secretKey. SDK results arrive through a walletPayCallback that is installed on each success and
 * removed in onDestroy. A request error re-enables the button.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.mine.util.BankUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Description : 生成钱包
 */
public class CreateWalletAct extends MyTitleBarActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.view_line_0)
    View viewLine0;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CreateWalletAct.class, bundle);
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
        setTitleBarBackgroundColor(R.color.white);
        bankUtil = new BankUtil(getActivity());
        initWidget();
        initDialog();

        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this);
    }

    private BankUtil bankUtil;

    private void initWidget() {

        // mSelOccupation defaults to the first entry, so a submit without touching the spinner
        // still sends a value.
        mSelOccupation = professionArr[0];

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes professionArr directly, so the spinner's entries
                // must follow that array's order and number no more than its seven items. For
                // example, position 2 selects "C".
                mSelOccupation = professionArr[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.create_new_wallet_act_title));
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_create_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaches the callback so the SDK instance stops calling back into this destroyed
        // activity. walletPay is only assigned in initViewAndUtil, hence the null check.
        if (walletPay != null) {
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }

    private WalletPay walletPay;

    @OnClick({R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Validation order is name, ID presence, ID format, mobile presence, then mobile
                // format. The first failing check shows a toast and returns before the button is
                // disabled.
                if (TextUtils.isEmpty(EditUtil.getEditString(editName))) {
                    showToast("请选择姓名");
                    return;
                }
                if (TextUtils.isEmpty(EditUtil.getEditString(editIdCard))) {
                    showToast("请输入身份证号");
                    return;
                }
                if (!StringUtil.checkIdentityCode(EditUtil.getEditString(editIdCard))) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                if (TextUtils.isEmpty(EditUtil.getEditString(editMobile))) {
                    showToast("请输入注册手机号");
                    return;
                }
                if (!StringUtil.isMobile(EditUtil.getEditString(editMobile))) {
                    showToast("请检查输入的手机号");
                    return;
                }
                // The button is disabled before the request so repeated taps cannot send several
                // creation requests. Only the error path below re-enables it.
                btnFinish.setEnabled(false);
                bankUtil.httpCreateWallet(EditUtil.getEditString(editName), EditUtil.getEditString(editIdCard), EditUtil.getEditString(editMobile), mSelOccupation,
                        new RequestCallBack() {

                    @Override
                    public void success(Object o) {
                        JSONObject jsonObject = (JSONObject) o;
                        // The walletId is stored and then read back from Preferences for evoke, so
                        // the SDK receives whatever value was saved.
                        Preferences.saveWalletId(jsonObject.optString("walletId"));
                        // The callback is set before evoke so it is in place when results come
                        // back. A SUCCESS status is only logged, a FAIL status shows result as a
                        // toast, and any other status is ignored.
                        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
                            @Override
                            public void callback(@Nullable String id, @Nullable String status, @Nullable String result) {

                                if (status.equals(Status.SUCCESS.name())) {
                                    Log.e("CreateWalletAct", "返回状态：成功");
                                } else {
                                    if (status.equals(Status.FAIL.name())) {
                                        showToast(result);
                                    }
                                }
                            }
                        };
                        String wallentId = Preferences.getWalletId();
                        // AuthType.AUTO_CHECK_CER.name() passes the enum constant's name as a
                        // string. The secretKey comes straight from the creation response.
                        walletPay.evoke("YOUR_MERCHANT_ID", wallentId, jsonObject.optString("secretKey"), AuthType.AUTO_CHECK_CER.name());
                    }

                    @Override
                    public void error(Object t) {
                        super.error(t);
                        // Any exception from re-enabling the button is printed and swallowed, so
                        // the error callback still completes.
                        try {
                            btnFinish.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    private String mSelOccupation;
    private String[] professionArr = new String[]{"A", "B", "C", "D", "E", "F", "G"};

    private void initDialog() {

    }


    // ---------------------- 使用EventBus接收消息 ------------------ //

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {      //在ui线程执行
    }
}
