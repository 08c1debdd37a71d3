/*
 * Reuses InviteGroupJoinDialog's dialog and behaviour, changing only the title to the
 * add-transfer-remark string.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;

import com.sy.api.widget.MySpecificDialog;
import com.sy.shenyou.R;

/**
 * 添加转账说明: confirm hands the remark (maybe empty) to the callback.
 */
public class AddTransferRemarkDialog extends InviteGroupJoinDialog {

    public AddTransferRemarkDialog(Context context) {
        super(context);
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        // The parent's builder comes first, so its settings stay and only the title is set on top.
        return super.requestDialogBuilder().strTitle(getContext().getString(R.string.dialog_add_transfer_message));
    }
}
