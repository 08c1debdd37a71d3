/*
 * Wires the two group-send text views of a GroupSendAct to its onViewClicked handler, and undoes
 * that wiring on unbind. The constructor looks up each view by id, keeps it in a field, and
 * installs a debouncing listener that forwards the clicked view. unbind may run only once; it then
 * detaches both listeners and drops the views.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class GroupSendAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here makes a second unbind call throw.
     */
    private GroupSendAct target;

    private View view7f09066a;
    private View view7f09066b;

    @UiThread
    public GroupSendAct_ViewBinding(GroupSendAct target) {
        // This form searches the activity's whole window decor view, so both ids must be present
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSendAct_ViewBinding(final GroupSendAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so a layout without this view
        // fails at bind time rather than on the first click.
        view = Utils.findRequiredView(source, R.id.tv_group_send_friend, "method 'onViewClicked'");
        view7f09066a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_send_group, "method 'onViewClicked'");
        view7f09066b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
        view7f09066b.setOnClickListener(null);
        view7f09066b = null;
    }
}
