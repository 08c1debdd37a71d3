package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

/**
 * Bottom sheet on a post: 投诉 / 屏蔽 / 取消.
 */
public class DynamicsReportDialog extends BaseCustomDialog {
    private ReleaseDynamicsListener listener;

    public DynamicsReportDialog(Context context) {
        super(context);
    }

    public void setReleaseDynamicsListener(ReleaseDynamicsListener listener) {
        this.listener = listener;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_item;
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
        ((TextView) view.findViewById(R.id.tv_one)).setText("投诉");
        ((TextView) view.findViewById(R.id.tv_two)).setText("屏蔽");
        ((TextView) view.findViewById(R.id.tv_cancel)).setText("取消");
        view.findViewById(R.id.tv_one).setOnClickListener(this);
        view.findViewById(R.id.tv_two).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) return;
        if (v.getId() == R.id.tv_one) listener.report();
        else if (v.getId() == R.id.tv_two) listener.shield();
    }

    public interface ReleaseDynamicsListener {
        void report();

        void shield();
    }
}
