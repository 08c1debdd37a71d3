/*
 * Shows a bottom sheet with two configurable text options and a cancel entry, built on
 * BaseCustomDialog. The base class takes its layout, width and gravity from the request methods
 * and hands the inflated layout to initDialogView. The dialog itself is the click listener for all
 * three views. Cancel dismisses, while the two options only call the SelectItemClickListener with
 * the underlying Dialog, which leaves dismissing to the listener.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

/**
 * Description: 自定义dialog，自定义View
 */

public class SelectItemDialog extends BaseCustomDialog {

    /**
     * Null until initDialogView runs, which is why setText and setTextColor check them before use.
     */
    private TextView tvOne, tvTwo;

    private SelectItemClickListener selectItemClickListener;

    public void setSelectItemClickListener(SelectItemClickListener l) {
        this.selectItemClickListener = l;
    }

    public SelectItemDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View layout) {
        tvOne = layout.findViewById(R.id.tv_one);
        tvTwo = layout.findViewById(R.id.tv_two);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
    }

    /**
     * Calls made before the layout is inflated are ignored rather than stored, so set text after
     * initDialogView has run.
     */
    public void setText(String one, String two) {
        if (tvOne != null) tvOne.setText(one);
        if (tvTwo != null) tvTwo.setText(two);
    }

    /**
     * Colours go to ColorUtil as given; like setText, this does nothing before the views exist.
     */
    public void setTextColor(int one, int two) {
        if (tvOne != null)
            ColorUtil.setTextColor(tvOne, one);
        if (tvTwo != null)
            ColorUtil.setTextColor(tvTwo, two);
    }

    @Override
    public int requestDialogWidth() {
        // Full display width in pixels, so the sheet spans the screen horizontally.
        return PixelsTools.getWidthPixels(getActivity());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_item;
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, option clicks are dropped and the dialog stays open; only cancel
        // dismisses here.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_one:
                if (selectItemClickListener != null)
                    selectItemClickListener.one(getDialog());
                break;
            case R.id.tv_two:
                if (selectItemClickListener != null)
                    selectItemClickListener.two(getDialog());
                break;
        }
    }

    public interface SelectItemClickListener {
        public void one(Dialog dialog);
        public void two(Dialog dialog);
    }

}
