/* Stand-in for Android-PickerView's BasePickerView: a dialog with a cancel/title/confirm bar over
 * a row of wheels (android NumberPicker); confirm hands the current selection on (stubs/). */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final Dialog dialog;
    private final LinearLayout container, wheels;

    protected BasePickerView(PickerOptions o) {
        mPickerOptions = o;
        Context c = o.context;
        container = new LinearLayout(c);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(o.bgColorWheel);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(o.bgColorTitle);
        TextView cancel = text(bar, o.textCancel, o.textColorCancel, 0);
        text(bar, o.textTitle, o.textColorTitle, 1).setGravity(Gravity.CENTER);
        TextView submit = text(bar, o.textSubmit, o.textColorConfirm, 0);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        wheels = new LinearLayout(c);
        container.addView(bar);
        container.addView(wheels);
        FrameLayout root = new FrameLayout(c);
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // A Dialog is always used here and isDialog is ignored; the library shows a non-dialog
        // picker inside the activity's window, at the bottom.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.cancelable);
    }

    private TextView text(ViewGroup bar, String s, int color, float weight) {
        TextView t = new TextView(bar.getContext());
        t.setText(s);
        t.setTextColor(color);
        // Cancel and confirm take the title size here; the library sizes them by a separate
        // option.
        t.setTextSize(mPickerOptions.textSizeTitle);
        int p = (int) (12 * bar.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        bar.addView(t, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return t;
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(wheels.getContext());
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    protected String label(int i) {
        String[] l = mPickerOptions.labels;
        return l != null && i < l.length && l[i] != null ? l[i] : "";
    }

    protected abstract void returnData(View clicked);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
