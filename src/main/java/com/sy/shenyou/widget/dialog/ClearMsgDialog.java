/*
 * Full-width bottom sheet with one action line and one cancel line. initDialogView runs during
 * BaseCustomDialog's constructor, finds both TextViews and makes this dialog their click handler.
 * The text and colour setters change those views afterwards. onClick closes the sheet and reports
 * which line was tapped.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

/**
 * Bottom sheet with one action (tv_tip) and a cancel line.
 */
public class ClearMsgDialog extends BaseCustomDialog {
    /**
     * These are set during the super constructor, so the setters below work as soon as
     * construction ends.
     */
    private TextView tvTip, tvCancel;
    private ClearMsgListener listener;

    public ClearMsgDialog(Context context) {
        super(context);
    }

    public void setTipItemListener(ClearMsgListener listener) {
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
        // The screen's width in pixels, so the sheet spans the whole display.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public void initDialogView(View view) {
        tvTip = view.findViewById(R.id.tv_tip);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTip.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void setText(String text) {
        tvTip.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setTextColor(int color) {
        ColorUtil.setTextColor(tvTip, color);
    }

    public void setCancelTextColor(int color) {
        ColorUtil.setTextColor(tvCancel, color);
    }

    @Override
    public void onClick(View v) {
        // The sheet closes on either tap, even when no listener is set.
        dismiss();
        if (listener == null) return;
        // Any view other than tv_tip counts as cancel.
        if (v.getId() == R.id.tv_tip) listener.tipClick();
        else listener.tipCancel();
    }

    public interface ClearMsgListener {
        void tipClick();

        void tipCancel();
    }
}
