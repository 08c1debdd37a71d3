/*
 * Defines a full-width, bottom-anchored tip sheet whose layout, gravity and width come from the
 * overrides that the BaseCustomDialog parent asks for. initDialogView binds tv_tip and registers
 * this dialog as the click handler for the tip view and the cancel view.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

public class TipItemDialog extends BaseCustomDialog {
    private TextView tvTip;
    private TipItemListener tipItemListener;

    public void setTipItemListener(TipItemListener tipItemListener) {
        this.tipItemListener = tipItemListener;
    }

    /**
     * Replaces the bound view, and initDialogView also overwrites tvTip, so whichever of the two
     * runs last decides which view setText and setTextColor change.
     */
    public void setTvTip(TextView tvTip) {
        this.tvTip = tvTip;
    }


    public TipItemDialog(Context context) {
        super(context);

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
    public void initDialogView(View view) {

        tvTip = view.findViewById(R.id.tv_tip);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_tip).setOnClickListener(this);
    }

    /**
     * Does nothing while tvTip is null, e.g. before initDialogView has run.
     */
    public void setText(String text) {
        if (tvTip != null) {
            tvTip.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (tvTip != null) {
            ColorUtil.setTextColor(tvTip, color);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has a case: it dismisses first and then calls tipClick if a
        // listener is set; clicks on tv_tip reach this switch and match nothing.
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
                if (tipItemListener!=null) {
                    tipItemListener.tipClick();
                }
                break;
            }
        }
    }


    @Override
    public int requestDialogWidth() {
        // Returns the screen width in pixels taken from the host activity, so the sheet spans the
        // full width.
        return PixelsTools.getWidthPixels(getActivity());
    }

    public interface TipItemListener{
        void tipClick();
    }
}
