/* Stand-in for the NetEase IM UIKit's CustomAlertDialog: a list of items, each with its own click
 * action (stubs/) */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CustomAlertDialog {
    private final Context context;
    private final List<String> names = new ArrayList<>();
    private final List<onSeparateItemClickListener> listeners = new ArrayList<>();
    private AlertDialog dialog;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void addItem(String name, onSeparateItemClickListener listener) {
        names.add(name);
        listeners.add(listener);
    }

    public void clearData() {
        names.clear();
        listeners.clear();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        final List<onSeparateItemClickListener> l = new ArrayList<>(listeners);
        dialog = new AlertDialog.Builder(context).setItems(names.toArray(new String[0]), (d, which) -> l.get(which).onClick()).show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }
}
