/*
 * Screen for linking or unlinking the account named in the aliName extra. A non-empty aliName
 * means an account is linked, and the confirm button then offers to unlink it. Each tap on confirm
 * first asks BankUtil whether face or real-name checks are needed. If the reply's data has isNeed
 * or isRealAuth set, a dialog leads to VerifiedAct or to face auth. Otherwise VerifyAct opens to
 * do the link or unlink step. The screen closes when a MY_ADD_ALI_CARD event arrives.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.FaceAuthCallBack;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;
import com.sy.shenyou.utils.UserIsSetPswUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;
import com.sy.shenyou.widget.paywindow.PayWindow;

import org.json.JSONObject;

/**
 * 绑定或解绑支付宝
 */
public class AddAlipayAct extends MyTitleBarActivity {

    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;

    private BankCardBean cardBean;
    private int type;

    private BankUtil bankUtil;

    /**
     * Built once on first use and then reused for every later check.
     */
    private MySpecificDialog delDialog;
    /**
     * Holds the reply's data object with reqNo, eigenvalue, realName, idCard, isNeed and
     * isRealAuth, which the dialog's left button reads.
     */
    private JSONObject delDialogData;
    private PayWindow transferPayWindow;
    private InputCodeDialog inputCodeDialog;
    private UserIsSetPswUtil isSetPswUtil;

    /**
     * Sends the real-name and face binding request once face auth has succeeded.
     */
    private XPAlterPswUtil xpAlterPswUtil;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String aliNo, aliName;
    /**
     * True when aliName is non-empty; it picks the unlink flow and is also passed to VerifyAct.
     */
    private boolean isBindAlipay = false;

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_alipay_num;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "支付宝");
    }

    @Override
    public void initViewAndUtil() {
        bankUtil = new BankUtil(this);
        xpAlterPswUtil = new XPAlterPswUtil(this);
        isSetPswUtil = new UserIsSetPswUtil(getActivity());
        initWidget();
        initEditListener();
    }

    @Override
    public void initNetLink() {

    }

    private void initWidget() {
        if (type != 0) {
        }
    }

    @Override
    protected void initData(Bundle intentB) {
        super.initData(intentB);
        aliNo = intentB.getString("aliNo");
        aliName = intentB.getString("aliName");

        // TextUtils.isEmpty treats a null extra and "" alike. With aliName "x", the label shows x
        // in brackets and the button shows the unbind text; with no name it shows the authorize
        // text.
        if (!TextUtils.isEmpty(aliName)) {
            tvZhifu.setText("支付宝(" + aliName + ")");
            tvConfirm.setText("解绑");
            isBindAlipay = true;
        } else {
            tvZhifu.setText("支付宝");
            tvConfirm.setText("立即授权");
            isBindAlipay = false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds tvZhifu, tvConfirm and the click handler; these fields are null before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Every tap asks the server again, so the choice between the dialog and the direct
                // step follows the latest reply.
                bankUtil.httpHasFaceRealNameAuth(new RequestCallBack() {
                    @Override
                    public void success(Object t) {
                        JSONObject jsonData = ((JSONObject) t).optJSONObject("data");
                        // Either flag being true sends the user to the dialog. For example, isNeed
                        // false with isRealAuth true shows it, and its left button then runs face
                        // auth; only when both are false does VerifyAct open directly.
                        if (jsonData.optBoolean("isNeed") || jsonData.optBoolean("isRealAuth")) {
                            showDelDialog(jsonData);
                        } else {
                            // The current link state is passed as isUnBind, so a linked account
                            // goes into the unlink flow.
                            showTransferPayWindow(isBindAlipay);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void showDelDialog(JSONObject dataObj) {
        // The dialog is built only once; its callbacks read the data from the latest call.
        this.delDialogData = dataObj;
        // The builder runs only the first time; later calls just replace delDialogData and show
        // the same dialog again.
        if (this.delDialog == null)
            this.delDialog = new MySpecificDialog.Builder(getActivity())
                    .strTitle(getString(R.string.dialog_title_warm_prompt))
                    .strMessage(getString(R.string.alipay_real_name_auth_content))
                    .strLeft("是")
                    .strRight("否")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            String reqNo = delDialogData.optString("reqNo");
                            String eigenvalue = delDialogData.optString("eigenvalue");

                            String realName = delDialogData.optString("realName");
                            String idCard = delDialogData.optString("idCard");

                            // isNeed is checked first, so when both flags are true VerifiedAct
                            // opens and face auth is not run.
                            if (delDialogData.optBoolean("isNeed")) {
                                VerifiedAct.actionStart(getActivity(), reqNo, eigenvalue, delDialogData.optBoolean("isRealAuth"));
                            } else if (delDialogData.optBoolean("isRealAuth")) {
                                // Face auth runs first, and its token and image then go to the
                                // binding request together with the details from the reply.
                                MyRongIMUtil.getInstance(getActivity())
                                        .realNameFaceAuth(realName, idCard, reqNo, eigenvalue, new FaceAuthCallBack() {
                                            @Override
                                            public void success(String faceToken, String faceImg) {
                                                xpAlterPswUtil.httpRealNameMobileBind(null,
                                                        realName, idCard, reqNo, eigenvalue,
                                                        faceToken, faceImg, new RequestCallBack() {
                                                            @Override
                                                            public void success(Object t) {
                                                                // Success only shows a toast; the link or unlink
                                                                // step is not started from this path.
                                                                MyToast.showToast(getActivity(), "实名验证成功");
                                                            }
                                                        });
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            // Declining only closes the dialog and leaves the screen unchanged.
                            dialog.dismiss();
                        }
                    }).buildDialog();
        this.delDialog.show();
    }

    private void showTransferPayWindow(boolean isUnBind) {
        // The keyboard is hidden before VerifyAct opens.
        hideSoftKeyboard();
        // isUnBind chooses between the unbind and bind title strings. The only caller passes
        // isBindAlipay here, so both flag arguments carry the same value.
        VerifyAct.aliPayActionStart(this, 1, isUnBind ? getString(R.string.text_unbind_ali) : getString(R.string.text_bind_ali), 9, isUnBind, isBindAlipay, "", "");

    }


    /**
     * Pass a null or empty aliName to open the screen in link mode.
     */
    public static void actionStart(Context context, String aliNo, String aliName) {
        Bundle intent = new Bundle();
        intent.putString("aliNo", aliNo);
        intent.putString("aliName", aliName);
        IntentUtil.intentToActivity(context, AddAlipayAct.class, intent);
    }

    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        // Other events are left to the base class; this one means the link step is done, so the
        // screen closes.
        if (messageEvent.getId() == MessageEvent.MY_ADD_ALI_CARD) {
            finish();
        }
    }

    private void initEditListener() {
    }
}
