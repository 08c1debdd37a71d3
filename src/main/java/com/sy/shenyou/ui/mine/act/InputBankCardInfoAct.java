/*
 * Collects a mobile number (editCode) and an ID number (editNumber) and runs a two-step
 * verification for a bank card payment. EditUtil enables the commit button only while both fields
 * are non-empty. Commit validates both fields, then calls getHuiJuCode with bankId and money. The
 * order number returned by that call is stored, and the code-entry dialog opens. Confirming the
 * dialog sends the code with that order number and the HEE_PAY channel value, and the screen
 * finishes on success. Server errors appear in a one-button message dialog.
 */
package com.sy.shenyou.ui.mine.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.m_enum.BankChannelEnum;
import com.sy.shenyou.utils.PayUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;

import org.json.JSONObject;

public class InputBankCardInfoAct extends MyTitleBarActivity {


    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private long bankId;
    /**
     * Starts as an empty string and is set only by a successful getHuiJuCode response.
     * pushHuiJuCode sends whatever value it holds.
     */
    private String mch_order_no = "";
    private String money;
    private PayUtil payUtil;
    private InputCodeDialog inputCodeDialog;

    @Override
    public void initViewAndUtil() {
        payUtil = new PayUtil(getActivity());
        // The button state follows the two fields on every change: any empty field disables it.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText edtNotNull) {
                btnCommit.setEnabled(false);
            }

            @Override
            public void allFill() {
                btnCommit.setEnabled(true);
            }
        }, editCode,editNumber);
        inputCodeDialog = new InputCodeDialog(getActivity(), new InputCodeDialog.OnInputCodeListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String code) {
                // The channel is sent as the string form of BankChannelEnum.HEE_PAY's value.
                HttpCenter.getInstance(getActivity()).getWalletHttpTool().pushHuiJuCode(getSessionId(), code, mch_order_no,
                        String.valueOf(BankChannelEnum.HEE_PAY.getValue()), new LoadingCodeResultListener(getActivity()) {
                            @Override
                            public void normal(int code, JSONObject obj, Object[] objects) {
                                finish();
                            }

                            @Override
                            public void error(int code, JSONObject obj, Object[] objects) {
                                showHint(obj.optString("desc"));
                            }
                        });
            }
        });
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "填写银行卡信息");
    }


    /**
     * The keys "bankId" and "money" must match those read in initData.
     */
    public static void actionStart(Context context,long bankId,String money) {
        Bundle bundle = new Bundle();
        bundle.putLong("bankId",bankId);
        bundle.putString("money",money);
        IntentUtil.intentToActivity(context, InputBankCardInfoAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_input_bank_card_info;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getLong returns 0 when "bankId" is absent.
        bankId = bundle.getLong("bankId");
        money = bundle.getString("money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if(!StringUtil.isMobile(EditUtil.getEditString(editCode))) {
            showToast("请检查输入的手机号");
            return;
        }

        if(!StringUtil.checkIdentityCode(EditUtil.getEditString(editNumber))) {
            showToast("请检查输入的身份证号");
            return;
        }

        HttpCenter.getInstance(getActivity())
                .getWalletHttpTool()
                .getHuiJuCode(getSessionId(), bankId, money, new LoadingCodeResultListener(getActivity()) {

                    @Override
                    public void normal(int code, JSONObject obj, Object[] objects) {
                        String orderNo = obj.optString("data");
                        // optString returns an empty string rather than null when "data" is
                        // absent. In that case an empty order number is stored and the dialog
                        // still opens.
                        if (orderNo != null) {
                            mch_order_no = orderNo;
                            inputCodeDialog.getDialog().show();
                        }
                    }

                    @Override
                    public void error(int code, JSONObject obj, Object[] objects) {
                        String desc = obj.optString("desc");
                        showHint(desc);
                    }
                });
    }

    /**
     * Shows the server's desc text in a dialog whose single button only dismisses it.
     */
    private void showHint(String desc) {
        new MySpecificDialog.Builder(getActivity())
                .strTitle("消息通知")
                .strMessage(desc)
                .strCenter("确定")
                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                    @Override
                    public void onCenterBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildDialog()
                .show();
    }
}
