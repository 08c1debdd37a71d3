package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;

/**
 * 专属红包 prompt: confirm hands the typed text to the listener, cancel tells it.
 */
public class ExclusiveRedPackgeDialog extends BaseSpecificDialog {
    private EditText editRemark;
    private final OnExclusiveRedPackgeListener listener;

    public ExclusiveRedPackgeDialog(Context context, OnExclusiveRedPackgeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        return new MySpecificDialog.Builder(getContext())
                .strTitle("专属红包")
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        listener.onConfirm(EditUtil.getEditString(editRemark));
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                });
    }

    @Override
    public void initDialogView(View view) {
        editRemark = view.findViewById(R.id.edit_remark);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_group_join_remark;
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnExclusiveRedPackgeListener {
        void onCancel();

        void onConfirm(String str);
    }
}
