package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

/**
 * Bottom sheet: 更换相册封面 / 取消.
 */
public class ChangeAlbumCoverDialog extends BaseCustomDialog {
    private final OnChangeAlbumCoverListener listener;

    public ChangeAlbumCoverDialog(Context context, OnChangeAlbumCoverListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_tip_item;
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public void initDialogView(View view) {
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText("更换相册封面");
        ((TextView) view.findViewById(R.id.tv_cancel)).setText("取消");
        tvTip.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_tip) listener.onChange();
        else listener.onCancel();
    }

    public interface OnChangeAlbumCoverListener {
        void onChange();

        void onCancel();
    }
}
