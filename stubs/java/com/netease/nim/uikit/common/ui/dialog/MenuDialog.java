/* Stand-in for the NetEase IM UIKit's MenuDialog: a single-choice menu that reports the chosen text
 * and can go back to the previous choice (stubs/) */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class MenuDialog {
    private final AlertDialog dialog;
    private int selected, last;

    /** shownCount is kept for the callers' signature; every item is shown. */
    public MenuDialog(Context context, final List<String> items, int select, int shownCount, final MenuDialogOnButtonClickListener listener) {
        selected = last = select;
        dialog = new AlertDialog.Builder(context).setSingleChoiceItems(items.toArray(new String[0]), select, (d, which) -> {
            last = selected;
            selected = which;
            listener.onButtonClick(items.get(which));
        }).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void undoLastSelect() {
        selected = last;
        if (dialog.getListView() != null) dialog.getListView().setItemChecked(selected, true);
    }

    public interface MenuDialogOnButtonClickListener {
        void onButtonClick(String text);
    }
}
