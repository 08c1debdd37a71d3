/*
 * Base for dialogs built by MySpecificDialog. The subclass's layout is inflated without a parent
 * and handed to initDialogView. It is then set as the content of the builder that the subclass
 * returns.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sy.api.widget.MySpecificDialog;

/**
 * MySpecificDialog from the subclass's builder, with the subclass's layout as its content view.
 */
public abstract class BaseSpecificDialog implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    public BaseSpecificDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(requestLayoutId(), null);
        // initDialogView runs before requestDialogBuilder, so the views are wired before the
        // dialog exists. Both run inside this constructor, ahead of any subclass field assignment.
        initDialogView(view);
        dialog = requestDialogBuilder().contentView(view).buildDialog();
    }

    public abstract MySpecificDialog.Builder requestDialogBuilder();

    public abstract void initDialogView(View view);

    public abstract int requestLayoutId();

    public Context getContext() {
        return context;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
