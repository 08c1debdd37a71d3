/*
 * Binds the account-details screen's twenty fields to their views and hooks the pay button to the
 * activity's onViewClicked. There are three header labels, eight remark titles with eight matching
 * remark values, and the pay button. Every lookup is required, so the constructor throws if any id
 * is missing from the window or has the wrong type. unbind nulls all twenty fields, removes the
 * pay listener, and refuses to run a second time.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AccountDetailsAct_ViewBinding implements Unbinder {
    private AccountDetailsAct target;

    /**
     * The only view with a listener, kept so unbind can detach it.
     */
    private View view7f0906d0;

    @UiThread
    public AccountDetailsAct_ViewBinding(AccountDetailsAct target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountDetailsAct_ViewBinding(final AccountDetailsAct target, View source) {
        this.target = target;

        View view;
        // Three header labels: the type title, the price and the type tip.
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tvTypeTip'", TextView.class);
        // Each tvRemarkTitleN field is bound to the id tv_remark_tile_N with the same N, from 1 to
        // 8; for example, tvRemarkTitle3 takes tv_remark_tile_3.
        target.tvRemarkTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_1, "field 'tvRemarkTitle1'", TextView.class);
        target.tvRemarkTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_2, "field 'tvRemarkTitle2'", TextView.class);
        target.tvRemarkTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_3, "field 'tvRemarkTitle3'", TextView.class);
        target.tvRemarkTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_4, "field 'tvRemarkTitle4'", TextView.class);
        target.tvRemarkTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_5, "field 'tvRemarkTitle5'", TextView.class);
        target.tvRemarkTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_6, "field 'tvRemarkTitle6'", TextView.class);
        target.tvRemarkTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_7, "field 'tvRemarkTitle7'", TextView.class);
        target.tvRemarkTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_remark_tile_8, "field 'tvRemarkTitle8'", TextView.class);
        // Each tvRemarkN is bound to tv_remark_N with the same N, giving eight value labels that
        // pair with the eight titles.
        target.tvRemark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark_1, "field 'tvRemark1'", TextView.class);
        target.tvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark_2, "field 'tvRemark2'", TextView.class);
        target.tvRemark3 = Utils.findRequiredViewAsType(source, R.id.tv_remark_3, "field 'tvRemark3'", TextView.class);
        target.tvRemark4 = Utils.findRequiredViewAsType(source, R.id.tv_remark_4, "field 'tvRemark4'", TextView.class);
        target.tvRemark5 = Utils.findRequiredViewAsType(source, R.id.tv_remark_5, "field 'tvRemark5'", TextView.class);
        target.tvRemark6 = Utils.findRequiredViewAsType(source, R.id.tv_remark_6, "field 'tvRemark6'", TextView.class);
        target.tvRemark7 = Utils.findRequiredViewAsType(source, R.id.tv_remark_7, "field 'tvRemark7'", TextView.class);
        target.tvRemark8 = Utils.findRequiredViewAsType(source, R.id.tv_remark_8, "field 'tvRemark8'", TextView.class);
        // tv_pay is looked up once and used both as the tvPay field, which must be a TextView, and
        // as the click source.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f0906d0 = view;
        // The debounced listener forwards a tap on the pay view to onViewClicked and ignores a
        // repeat that arrives before the first is handled.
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
        AccountDetailsAct target = this.target;
        // Guards against a second unbind; target is nulled before the fields so the check trips on
        // any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty bound fields, so the activity must not touch them after unbind.
        target.tvTypeTitle = null;
        target.tvPrice = null;
        target.tvTypeTip = null;
        target.tvRemarkTitle1 = null;
        target.tvRemarkTitle2 = null;
        target.tvRemarkTitle3 = null;
        target.tvRemarkTitle4 = null;
        target.tvRemarkTitle5 = null;
        target.tvRemarkTitle6 = null;
        target.tvRemarkTitle7 = null;
        target.tvRemarkTitle8 = null;
        target.tvRemark1 = null;
        target.tvRemark2 = null;
        target.tvRemark3 = null;
        target.tvRemark4 = null;
        target.tvRemark5 = null;
        target.tvRemark6 = null;
        target.tvRemark7 = null;
        target.tvRemark8 = null;
        target.tvPay = null;

        // Removing the listener stops a late tap from calling onViewClicked on an activity whose
        // fields are now null.
        view7f0906d0.setOnClickListener(null);
        view7f0906d0 = null;
    }
}
