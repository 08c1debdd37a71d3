package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;

/**
 * 添加转账说明: confirm hands the remark (maybe empty) to the callback.
 */
public class AddTransferRemarkDialog extends BaseSpecificDialog {
    private EditText editRemark;
    private RequestCallBack requestCallBack;

    public AddTransferRemarkDialog(Context context) {
        super(context);
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        return new MySpecificDialog.Builder(getContext())
                .strTitle(getContext().getString(R.string.dialog_add_transfer_message))
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        if (requestCallBack != null) {
                            requestCallBack.success(EditUtil.getEditString(editRemark).trim());
                        }
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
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

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
}
