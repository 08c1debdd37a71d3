/*
 * Wires the back area of CheckViewAct's layout to its onViewClicked handler through a debouncing
 * click listener, and undoes that wiring in unbind. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set when it runs.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class CheckViewAct_ViewBinding implements Unbinder {
    private CheckViewAct target;

    private View llClickBackView;

    @UiThread
    public CheckViewAct_ViewBinding(CheckViewAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckViewAct_ViewBinding(final CheckViewAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no ll_click_back view, and the string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.ll_click_back, "method 'onViewClicked'");
        llClickBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind clears target, so a second call throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llClickBackView.setOnClickListener(null);
        llClickBackView = null;
    }
}
