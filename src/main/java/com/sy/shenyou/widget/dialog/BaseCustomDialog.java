/*
 * Base for dialogs built on MyCustomDialog. The constructor asks the subclass for its layout,
 * gravity, dim and width, builds the dialog, and then passes the dialog's root view to
 * initDialogView so the subclass can find and wire its views. By default the dialog is centred
 * with a 0.5 dim. Subclasses take their clicks through View.OnClickListener and close the dialog
 * with dismiss.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.core.common.widget.toast.MyToast;

/**
 * Dialog over a layout of the subclass's: the layout, width, gravity and dim come from the
 * request methods; initDialogView gets the inflated layout at construction.
 */
public abstract class BaseCustomDialog implements View.OnClickListener {
    private final Context context;
    private final MyCustomDialog dialog;

    /**
     * The request methods and initDialogView run here, before a subclass's own field initializers
     * and constructor body. Overrides must not read subclass fields. Fields they assign must have
     * no initializer, because an initializer would overwrite the value afterwards.
     */
    public BaseCustomDialog(Context context) {
        this.context = context;
        dialog = new MyCustomDialog.Builder(context).view(requestLayoutId()).gravity(requestDialogGravity())
                .alpha(requestDialogBgAlpha()).setWidth(requestDialogWidth()).build();
        initDialogView(dialog.getRootView());
    }

    public abstract int requestLayoutId();

    public abstract void initDialogView(View view);

    public abstract int requestDialogWidth();

    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    public float requestDialogBgAlpha() {
        return 0.5f;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        // Unwraps ContextWrapper layers until an Activity is reached, so a dialog built from a
        // wrapped context still finds its screen.
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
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

    public void showToast(String msg) {
        MyToast.showToast(context, msg);
    }
}
