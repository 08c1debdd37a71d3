/*
 * Binds AccountAndSecurityAct's four fields and wires two views to its onViewClicked handler, then
 * undoes all of it in unbind. The password row is both a field and a click source. The logout
 * button is only a click source. The two stored view references exist so unbind can detach the
 * listeners after the fields are cleared.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AccountAndSecurityAct_ViewBinding implements Unbinder {
    private AccountAndSecurityAct target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view7f09032b;
    private View view7f0900ca;

    @UiThread
    public AccountAndSecurityAct_ViewBinding(AccountAndSecurityAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAndSecurityAct_ViewBinding(final AccountAndSecurityAct target, View source) {
        this.target = target;

        View view;
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
        target.tvChangePsw = Utils.findRequiredViewAsType(source, R.id.tv_change_psw, "field 'tvChangePsw'", TextView.class);
        // One lookup serves both the llChangePsw field and the click wiring, so the id must
        // resolve to a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_change_psw, "field 'llChangePsw' and method 'onViewClicked'");
        target.llChangePsw = Utils.castView(view, R.id.ll_change_psw, "field 'llChangePsw'", LinearLayout.class);
        view7f09032b = view;
        // The debouncing listener drops a repeat click that arrives before the first has been
        // handled, so a double tap does not open the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_logout has no field on the activity, so only its listener is set and only its view
        // is remembered.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        view7f0900ca = view;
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
        AccountAndSecurityAct target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;
        target.llMobile = null;
        target.tvChangePsw = null;
        target.llChangePsw = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the cleared activity.
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
    }
}
