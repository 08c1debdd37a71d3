/*
 * Shows a top-anchored filter dialog for choosing a wallet log type. The type buttons only change
 * a pending value and mark the pending button by disabling it through setSelect. Confirm commits
 * the pending value to type and reports it, while Cancel and a tap on the parent area roll it back
 * to the last confirmed type. Both values start at the ALL type, so each time the dialog opens it
 * shows the last confirmed choice.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.m_enum.AccountWalletLogTypeQueryEnum;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class SelectBillDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnSelectBillListener onSelectBillListener;
    /**
     * Last confirmed type; only Confirm changes it.
     */
    private int type = AccountWalletLogTypeQueryEnum.ALL.getValue();
    /**
     * Pending choice while the dialog is open; reset to type on Cancel or a parent tap.
     */
    private int tempType = AccountWalletLogTypeQueryEnum.ALL.getValue();

    public SelectBillDialog(Context context, OnSelectBillListener onSelectBillListener) {
        super(context);
        this.onSelectBillListener = onSelectBillListener;
        initDialog();
        // Must follow initDialog, since setSelect looks up the buttons in the dialog's root view.
        setSelect(type);
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_bill)
                .gravity(MyCustomDialog.DialogGravity.CENTER_TOP)
                .alpha(0f)
                .isClickOutSide(true)
                .viewOnclick(R.id.btn_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type buttons neither dismiss the dialog nor notify the listener; they
                        // only move the pending choice.
                        tempType = AccountWalletLogTypeQueryEnum.ALL.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_income, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempType = AccountWalletLogTypeQueryEnum.INCOME.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_expenditure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempType = AccountWalletLogTypeQueryEnum.PAY.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_recharge, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempType = AccountWalletLogTypeQueryEnum.RECHARGE.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_red_packet, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempType = AccountWalletLogTypeQueryEnum.RED_PACKET.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempType = AccountWalletLogTypeQueryEnum.REFUND.getValue();
                        setSelect(tempType);
                    }
                })
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Commits the pending choice before reporting it, so a later Cancel rolls
                        // back to this value.
                        type = tempType;
                        // Called without a null check, so the constructor needs a non-null
                        // listener.
                        onSelectBillListener.onConfirm(type);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restores the buttons to the confirmed type before dismissing, so the
                        // next show matches it.
                        tempType = type;
                        setSelect(tempType);
                        onSelectBillListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the parent area closes the dialog without calling either
                        // listener method; like Cancel, it drops the pending type.
                        tempType = type;
                        setSelect(tempType);
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Enables all eight buttons, then disables the one whose type equals t, so the disabled button
     * marks the current choice. For example, the INCOME value disables only btn_income. Only six
     * types have a branch: for any other t every button stays enabled, and btn_withdraw and
     * btn_transfer are never disabled here.
     */
    private void setSelect(int t) {
        dialog.getRootView().findViewById(R.id.btn_all).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_income).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_expenditure).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_recharge).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_withdraw).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_red_packet).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_transfer).setEnabled(true);
        dialog.getRootView().findViewById(R.id.btn_refund).setEnabled(true);
        if (t == AccountWalletLogTypeQueryEnum.ALL.getValue()) {//全部
            dialog.getRootView().findViewById(R.id.btn_all).setEnabled(false);
        } else if (t == AccountWalletLogTypeQueryEnum.INCOME.getValue()) {//收入
            dialog.getRootView().findViewById(R.id.btn_income).setEnabled(false);
        } else if (t == AccountWalletLogTypeQueryEnum.PAY.getValue()) {//支出
            dialog.getRootView().findViewById(R.id.btn_expenditure).setEnabled(false);
        } else if (t == AccountWalletLogTypeQueryEnum.RECHARGE.getValue()) {//充值
            dialog.getRootView().findViewById(R.id.btn_recharge).setEnabled(false);
        } else if (t == AccountWalletLogTypeQueryEnum.RED_PACKET.getValue()) {//红包
            dialog.getRootView().findViewById(R.id.btn_red_packet).setEnabled(false);
        } else if (t == AccountWalletLogTypeQueryEnum.REFUND.getValue()) {//退款
            dialog.getRootView().findViewById(R.id.btn_refund).setEnabled(false);
        }
    }

    /**
     * Exposes the built dialog so callers can show it.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public interface OnSelectBillListener {
        void onConfirm(int type);

        void onCancel();
    }
}
