/*
 * Supplies BaseSpecificDialog with a titled two-button builder, the remark layout and a view hook
 * that finds the remark field. The left button dismisses and then, if a RequestCallBack has been
 * set, passes the remark text to its success method. The right button only dismisses. Without
 * setRequestCallBack the typed remark goes nowhere.
 */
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
 * 入群备注
 */
public class InviteGroupJoinDialog extends BaseSpecificDialog {


    private EditText editRemark;
    private RequestCallBack requestCallBack;

    public InviteGroupJoinDialog(Context context) {
        super(context);
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        return new MySpecificDialog.Builder(getContext())
                .strTitle("请向群主描述入群原因。")
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        // The callback is read at click time, so setting it any time before the
                        // tap is enough.
                        if (requestCallBack != null) {
                            requestCallBack.success(EditUtil.getEditString(editRemark));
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

    /**
     * Nothing is handled here; both buttons work through the builder's MyDialogCallBack.
     */
    @Override
    public void onClick(View v) {

    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }
}
