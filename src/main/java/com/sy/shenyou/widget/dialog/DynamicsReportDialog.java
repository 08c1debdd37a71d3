/*
 * Bottom sheet with two actions, built on SelectItemDialog: the items are labelled for reporting
 * and blocking a post, and their callbacks forward to an optional ReleaseDynamicsListener.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sy.shenyou.R;

/**
 * Bottom sheet on a post: 投诉 / 屏蔽 / 取消; each closes it.
 */
public class DynamicsReportDialog extends SelectItemDialog {
    private ReleaseDynamicsListener listener;

    public DynamicsReportDialog(Context context) {
        super(context);
        setText("投诉", "屏蔽");
        ((TextView) getDialog().findViewById(R.id.tv_cancel)).setText("取消");
        setSelectItemClickListener(new SelectItemClickListener() {
            @Override
            public void one(Dialog dialog) {
                dismiss();
                // The listener field is read at tap time, so a listener set with the setter after
                // construction is used. With no listener, the tap only closes the sheet.
                if (listener != null) listener.report();
            }

            @Override
            public void two(Dialog dialog) {
                dismiss();
                if (listener != null) listener.shield();
            }
        });
    }

    public void setReleaseDynamicsListener(ReleaseDynamicsListener listener) {
        this.listener = listener;
    }

    public interface ReleaseDynamicsListener {
        void report();

        void shield();
    }
}
