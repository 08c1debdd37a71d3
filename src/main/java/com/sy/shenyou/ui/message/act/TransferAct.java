/*
 * Runs a money transfer to one member. The screen is opened from a chat (TYPE_CHAT, with a target
 * id) or from a scanned code (TYPE_FACE_TO_FACE, with a code the server resolves to an account).
 * initData reads the Bundle written by actionStart. initViewAndUtil builds the helpers, loads the
 * recipient's avatar and name, and limits the amount to two decimals. On submit the amount is
 * checked, then one of two paths runs. With the new wallet, the server returns a token that is
 * handed to the WalletPay SDK. Otherwise, a set pay password is confirmed and collected in a
 * PayWindow.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.bean.AuthType;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.message.util.TransferUtil;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.KeyboardUtil;
import com.sy.shenyou.utils.UserIsSetPswUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.AddTransferRemarkDialog;
import com.sy.shenyou.widget.paywindow.OnPasswordFinishedListener;
import com.sy.shenyou.widget.paywindow.PayWindow;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 转账界面
 */
public class TransferAct extends MyTitleBarActivity {


    /**
     * Passed to EditUtil.setMoneyEditType as the limit on decimal places, so 12.34 fits the field.
     */
    private static final int DECIMAL_DIGITS = 2; //价格允许小数

    //转账类型
    public static final int TYPE_CHAT = 0x21b;//聊天会话转账
    /**
     * Both type constants are compared with the "type" extra. Any other value matches neither
     * switch, so no transfer request is made on either wallet path.
     */
    public static final int TYPE_FACE_TO_FACE = 0x42;//扫一扫面对面转账


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_transfer_root)
    LinearLayout llTransferRoot;
    @BindView(R.id.tv_remark_info)
    TextView tvRemarkInfo;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_blank)
    View viewBlank;
    @BindView(R.id.tv_name)
    TextView tvName;

    private int type; //聊天会话转账 or  扫一扫面对面转账
    private String targetId, code; //被转账会员的id or 二维码
    private UserInfo userInfo;
    private UserIsSetPswUtil isSetPswUtil;
    private TransferUtil transferUtil;
    private boolean isNewWallet; //是否使用新钱包
    private AddTransferRemarkDialog addTransferRemarkDialog;
    private PayWindow transferPayWindow;
    private XPFansModuleUtil xpFansModuleUtil;
    private WalletPay walletPay; //新钱包
    /**
     * Set true just before a new-wallet request. Reset when the request fails or when the SDK
     * calls back.
     */
    private boolean isEnterSdk = false; //是否进入了sdk

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        transferUtil = new TransferUtil(getActivity());
        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
        // WalletPay is a shared instance. Each transfer replaces its walletPayCallback, so the
        // callback assigned last receives the SDK result.
        walletPay = WalletPay.Companion.getInstance();
        walletPay.init(this); //初始化新钱包

        // Recipient details load only when a target id was passed, including face-to-face
        // launches, whose lookup is keyed by code.
        if (!TextUtils.isEmpty(targetId)) {
            setUsesDetail();
        }

        setPoint(etNum);

        // Submit stays disabled while etNum is empty and becomes enabled once it has text.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                btnSubmit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
            }
        }, etNum);
    }

    /**
     * Face-to-face: an asynchronous lookup by code that, on success, replaces targetId with the
     * returned accid, so later user-info reads use the resolved account. Chat: reads the cached
     * user info at once and shows the display name from MyRongIMUtil.
     */
    private void setUsesDetail() {
        if (type == TYPE_FACE_TO_FACE) {
            HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpQRCodeTransferInfo(getSessionId(), code, new SimpleErrorResultListener(getActivity()) {
                @Override
                public void normal(int operation, JSONObject resultJson, Object... objects) {
                    SelectFriendListBean selectFriendListBean = GsonUtil.gsonToBean(resultJson.optJSONObject("data"), SelectFriendListBean.class);
                    if (selectFriendListBean != null) {
                        targetId = String.valueOf(selectFriendListBean.getUserAccid());
                        userInfo = NimUIKit.getUserInfoProvider().getUserInfo(targetId);
                        GlideUtil.loadImageAppUrl(getActivity(), selectFriendListBean.getAvatar(), ivHead);
                        // The remark wins whenever it is non-null, even if it is empty; otherwise
                        // the nickname is shown.
                        tvName.setText(selectFriendListBean.getRemark() != null ? selectFriendListBean.getRemark() : selectFriendListBean.getNick());
                    }
                }
            });
        }else {
            userInfo = NimUIKit.getUserInfoProvider().getUserInfo(targetId);
            GlideUtil.loadImageAppUrl(getActivity(), userInfo.getAvatar(), ivHead);
            tvName.setText(MyRongIMUtil.getInstance(TransferAct.this).getUserShowName(targetId));
        }
    }


    /**
     * 设置最大小数位数
     *
     * @param editText
     */
    public void setPoint(EditText editText) {
        EditUtil.setMoneyEditType(editText, DECIMAL_DIGITS);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // Keys match those written by actionStart. code is read only for face-to-face, so in chat
        // mode it stays null.
        targetId = bundle.getString("targetId");
        type = bundle.getInt("type");
        if (type == TYPE_FACE_TO_FACE) {
            code = bundle.getString("code");
        }
        isNewWallet = bundle.getBoolean("isNewWallet");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "转账");
    }

    /**
     * Variant without a code. initData then leaves code null.
     */
    public static void actionStart(Context context, String targetId, int type, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("type", type);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, TransferAct.class, bundle);

    }

    public static void actionStart(Context context, String targetId, int type, String code, boolean isNewWallet) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("type", type);
        bundle.putString("code", code);
        bundle.putBoolean("isNewWallet", isNewWallet);
        IntentUtil.intentToActivity(context, TransferAct.class, bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (walletPay != null) {
            walletPay.walletPayCallback = null;
        }
        super.onDestroy();
    }


    @OnFocusChange(R.id.et_num)
    void onFocusChangeNum(View view, boolean b) {

    }


    @OnClick({R.id.btn_submit, R.id.tv_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order: recipient first, then amount. Each failing check shows a
                // toast and returns before any request is made.
                if (TextUtils.isEmpty(targetId)) {
                    showDataErrorToast();
                    return;
                }
                // checkMoneyMax shows its own toast and stops the submit when the trimmed amount
                // is empty.
                if (!checkMoneyMax()) {
                    return;
                }
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    showToast(getString(R.string.toast_input_money));
                    return;
                }
                if (isNewWallet) {
                    switch (type) {
                        case TYPE_FACE_TO_FACE://扫一扫面对面转账
                            // The flag is set before the request so it covers the whole
                            // server-and-SDK round trip. The error callback below clears it.
                            isEnterSdk = true;
                            showLoading();
                            transferUtil.httpNewWalletQRCodeTransfer(getSessionId(), code, EditUtil.getEditString(etNum), String.valueOf(tvRemarkInfo.getText()), new RequestCallBack() {
                                @Override
                                public void success(Object o) {
                                    hiddenLoading();
                                    // The token is read from data.token in the JSON reply and
                                    // passed to the wallet SDK to authorise the transfer.
                                    String token = ((JSONObject) o).optJSONObject("data").optString("token");
                                    transferFaceToFace(token);
                                }

                                @Override
                                public void error(Object o) {
                                    JSONObject jso = (JSONObject) o;
                                    showToast(jso.optString("desc"));
                                    hiddenLoading();

                                    isEnterSdk = false;
                                }
                            });
                            break;
                        case TYPE_CHAT://聊天转账
                            isEnterSdk = true;
                            showLoading();
                            // Chat transfers send the recipient's display name along with the
                            // target id, amount and remark.
                            transferUtil.newWalletSendToOne(targetId, EditUtil.getEditString(etNum), String.valueOf(tvRemarkInfo.getText()), MyRongIMUtil.getInstance(TransferAct.this.getActivity()).getUserShowName(targetId),
                                    new RequestCallBack() {
                                        @Override
                                        public void success(Object o) {
                                            hiddenLoading();
                                            String token = ((JSONObject) o).optJSONObject("data").optString("token");
                                            transfer(token);
                                        }

                                        @Override
                                        public void error(Object o) {
                                            JSONObject jso = (JSONObject) o;
                                            showToast(jso.optString("desc"));
                                            hiddenLoading();
                                            isEnterSdk = false;
                                        }
                                    });
                            break;
                    }
                } else {
                    // Old wallet: the pay window opens only from the success callback, after
                    // userIsSetPsw confirms a password exists.
                    isSetPswUtil.userIsSetPsw(new RequestCallBack() {
                        @Override
                        public void success(Object o) {
                            showTransferPayWindow();
                        }
                    });
                }

                break;
            case R.id.tv_mark:
                showTransferDialog();
                break;
        }
    }


    /**
     * 扫一扫面对面转账（新钱包）
     *
     * @param token
     */
    private void transferFaceToFace(String token) {
        // The callback is assigned before evoke so the SDK result reaches this screen. Only
        // SUCCESS and FAIL are handled; any other status leaves the screen unchanged.
        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
            @Override
            public void callback(@Nullable String order, @Nullable String status, @Nullable String message) {
                isEnterSdk = false;
                if (status.equals(Status.SUCCESS.name())) {
                    // Opens the result screen with the recipient's name (empty if userInfo was
                    // never loaded) and the amount formatted by DoubleUtil, then closes this
                    // screen.
                    PayResultTransferAct.actionStart(getActivity(), 0, userInfo == null ? "" : userInfo.getName(), DoubleUtil.toFormatString(Double.valueOf(EditUtil.getEditString(etNum))));
                    finish();
                } else if (status.equals(Status.FAIL.name())) {
                    showToast(message);
                }
            }
        };
        // evoke receives the wallet id stored in Preferences, the server token and the name of the
        // TRANSFER auth type.
        walletPay.evoke("YOUR_FENRETIX_APP_ID", Preferences.getWalletId(), token, AuthType.TRANSFER.name());
    }


    //新钱包内的转账
    private void transfer(String token) {
        // Same flow as transferFaceToFace, except that success only closes the activity and opens
        // no result screen.
        walletPay.walletPayCallback = new WalletPay.WalletPayCallback() {
            @Override
            public void callback(@Nullable String order, @Nullable String status, @Nullable String message) {
                isEnterSdk = false;
                if (status.equals(Status.SUCCESS.name())) {
                    Log.e("zxd", "返回状态：成功");
                    finish();
                } else if (status.equals(Status.FAIL.name())) {
                    //失败，只显示返回的状态即可
                    showToast(message);
                }
            }
        };
        walletPay.evoke("YOUR_FENRETIX_APP_ID", Preferences.getWalletId(), token, AuthType.TRANSFER.name());
    }


    /**
     * 添加转账备注
     */
    private void showTransferDialog() {
        // The dialog is created once and reused. A non-empty remark is shown with the
        // text_change_blank label and a visible viewBlank. An empty remark clears the text,
        // restores dialog_add_transfer_message and hides viewBlank.
        if (addTransferRemarkDialog == null) {
            addTransferRemarkDialog = new AddTransferRemarkDialog(getActivity());
            addTransferRemarkDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object o) {
                    String remark = (String) o;
                    if (!TextUtils.isEmpty(remark)) {
                        tvRemarkInfo.setText(remark);
                        tvMark.setText(R.string.text_change_blank);
                        viewBlank.setVisibility(View.VISIBLE);
                    } else {
                        tvRemarkInfo.setText("");
                        tvMark.setText(R.string.dialog_add_transfer_message);
                        viewBlank.setVisibility(View.GONE);
                    }
                }
            });
        }
        addTransferRemarkDialog.show();
    }

    /**
     * 转账支付弹窗
     */
    private void showTransferPayWindow() {
        hideSoftKeyboard();
        // A new PayWindow is built on every call. The field holds the latest one so the listener
        // can dismiss it.
        transferPayWindow = new PayWindow(this);
        transferPayWindow.setOnPasswordFinishedListener(new OnPasswordFinishedListener() {
            @Override
            public void onFinish(String password) {
                // The window closes before the request. Face-to-face opens the result screen only
                // after a normal server reply. Chat passes the password, target, amount, remark
                // and display name to TransferUtil.sendToOne.
                transferPayWindow.dismiss();
                switch (type) {
                    case TYPE_FACE_TO_FACE://扫一扫面对面转账
                        HttpCenter.getInstance(getActivity()).getTransferHttpTool().httpQRCodeTransfer(getSessionId(), code, EditUtil.getEditString(etNum), String.valueOf(tvRemarkInfo.getText()), password, new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int operation, JSONObject resultJson, Object... objects) {

                                PayResultTransferAct.actionStart(getActivity(), 0, userInfo == null ? "" : userInfo.getName(), DoubleUtil.toFormatString(Double.valueOf(EditUtil.getEditString(etNum))));

                                finish();
                            }
                        });
                        break;
                    case TYPE_CHAT://聊天转账
                        transferUtil.sendToOne(password, targetId, EditUtil.getEditString(etNum), String.valueOf(tvRemarkInfo.getText()),
                                MyRongIMUtil.getInstance(getActivity()).getUserShowName(targetId));
                        break;
                }
            }
        });
        String payTypeName;
        if (isNewWallet) {
            payTypeName = "零钱转账";
        } else {
            payTypeName = "转账";
        }
        // Anchored to the bottom of llTransferRoot and offset by the navigation bar height. The
        // window shows the give text, the amount, the unit and the chosen label.
        transferPayWindow.setTip(getString(R.string.text_give)).setMoney(EditUtil.getEditString(etNum)).setName("元").setType(payTypeName).showAtLocation(llTransferRoot, Gravity.BOTTOM, 0, KeyboardUtil.getNavigationBarHeight(this));
    }


    /**
     * Returns false and shows a toast when the trimmed amount is empty; for example, "  " counts
     * as empty.
     */
    private boolean checkMoneyMax() {
        boolean isNormal = true;  //金额正常
        if (TextUtils.isEmpty(etNum.getText().toString().trim())) { //金额为空
            isNormal = false;
            showToast(getString(R.string.toast_input_money));
        }

        return isNormal;
    }
}
