/*
 * Adds a bank card in two steps. The next button checks the holder name and card number, then
 * BankUtil.httpBankAdd sends them with the account's mobile number. The orderNo from that JSON
 * reply is kept and the code dialog is shown. Confirming the code calls httpBankSign with that
 * orderNo, and on success MY_ADD_BANK_CARD is posted and the screen closes; a card bean in the
 * bundle that has a real name fixes the holder name.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BankCardBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.BankUtil;
import com.sy.shenyou.widget.dialog.InputCodeDialog;

import org.json.JSONObject;

/**
 * 添加银行卡: holder name and card number; the server sends an SMS code that confirms the card.
 */
public class AddBankCardNumAct extends MyTitleBarActivity {
    EditText editContent, editUserName;
    Button btnNext;
    LinearLayout llUserName;

    private BankUtil bankUtil;
    private InputCodeDialog codeDialog;
    /**
     * Set only by a successful httpBankAdd, and the code dialog is shown only after it is set.
     */
    private String orderNo;
    /**
     * Null when actionStart was given no bean.
     */
    private BankCardBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A known real name is filled in and the field locked, so the card is added under that
        // name; otherwise the user types it.
        if (bean != null && !TextUtils.isEmpty(bean.getRealName())) {
            editUserName.setText(bean.getRealName());
            editUserName.setEnabled(false);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        bean = bundle.getParcelable("bean");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_bank_card_num;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "添加银行卡");
    }

    @Override
    public void initViewAndUtil() {
        bankUtil = new BankUtil(this);
        codeDialog = new InputCodeDialog(this, new InputCodeDialog.OnInputCodeListener() {
            @Override
            public void onConfirm(String code) {
                // Pairs the typed code with the orderNo from the latest add request.
                bankUtil.httpBankSign(orderNo, code, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        showToast("绑定成功");
                        postEvent(MessageEvent.MY_ADD_BANK_CARD);
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_support_bank_card) {
            BankListAct.actionStart(this, false);
        } else if (view.getId() == R.id.btn_next) {
            String name = EditUtil.getEditString(editUserName), cardNo = EditUtil.getEditString(editContent);
            // The name is checked before the number, so with both empty only the name prompt
            // shows.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入持卡人姓名");
            } else if (TextUtils.isEmpty(cardNo)) {
                showToast("请输入银行卡号");
            } else {
                // Only the name, the card number and the account's mobile are filled in; the other
                // arguments go as null, 0 or empty strings.
                bankUtil.httpBankAdd(name, null, cardNo, null, null, UserData.getInstance().getMobile(),
                        null, null, null, 0, "", "", "", new RequestCallBack() {
                            @Override
                            public void success(Object o) {
                                // optString gives an empty string when the reply has no orderNo,
                                // and the dialog is shown anyway.
                                orderNo = ((JSONObject) o).optString("orderNo");
                                codeDialog.getDialog().show();
                            }
                        });
            }
        }
    }

    /**
     * bean may be null; it is stored as a Parcelable and read back in initData.
     */
    public static void actionStart(Context context, int isRealName, BankCardBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("isRealName", isRealName);
        bundle.putParcelable("bean", bean);
        IntentUtil.intentToActivity(context, AddBankCardNumAct.class, bundle);
    }
}
