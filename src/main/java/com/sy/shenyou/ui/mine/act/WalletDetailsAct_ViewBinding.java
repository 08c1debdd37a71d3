/*
 * Connects WalletDetailsAct's view fields to views looked up by id under a root view, and sends
 * clicks on the four tab containers and the date label to onViewClicked. Each click view is kept
 * in its own field so unbind can later remove its listener. unbind clears every field on the
 * activity, detaches the listeners and drops the target reference, so a second call throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class WalletDetailsAct_ViewBinding implements Unbinder {
  /**
   * Serves as the bound-or-cleared marker: unbind sets it to null and checks it first.
   */
  private WalletDetailsAct target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View llAllClickListenerView;

  private View llRechargeClickListenerView;

  private View llRedPacketClickListenerView;

  private View llRefundClickListenerView;

  private View tvSelectDateClickListenerView;

  @UiThread
  public WalletDetailsAct_ViewBinding(WalletDetailsAct target) {
    // Defaults the search root to the window's decor view, so ids anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsAct_ViewBinding(final WalletDetailsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    // One lookup serves both the field and the click handler. The description names both so a
    // lookup failure says which one needed it.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", FrameLayout.class);
    llAllClickListenerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which stops a double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", FrameLayout.class);
    llRechargeClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.viewRedPacket = Utils.findRequiredView(source, R.id.view_red_packet, "field 'viewRedPacket'");
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onViewClicked'");
    target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", FrameLayout.class);
    llRedPacketClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.viewRefund = Utils.findRequiredView(source, R.id.view_refund, "field 'viewRefund'");
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onViewClicked'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", FrameLayout.class);
    llRefundClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label is both a text field that the activity rewrites and the trigger for the month
    // picker.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so no listener views are stored for them.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the check above even if
    // this one stops partway.
    this.target = null;

    target.tvAll = null;
    target.viewAll = null;
    target.llAll = null;
    target.tvRecharge = null;
    target.viewRecharge = null;
    target.llRecharge = null;
    target.tvRedPacket = null;
    target.viewRedPacket = null;
    target.llRedPacket = null;
    target.tvRefund = null;
    target.viewRefund = null;
    target.llRefund = null;
    target.tvSelectDate = null;
    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
    target.llTotal = null;
    target.tvExpend = null;
    target.tvIncome = null;

    // Removing the listeners releases the anonymous handlers, which keep a reference to the
    // activity.
    llAllClickListenerView.setOnClickListener(null);
    llAllClickListenerView = null;
    llRechargeClickListenerView.setOnClickListener(null);
    llRechargeClickListenerView = null;
    llRedPacketClickListenerView.setOnClickListener(null);
    llRedPacketClickListenerView = null;
    llRefundClickListenerView.setOnClickListener(null);
    llRefundClickListenerView = null;
    tvSelectDateClickListenerView.setOnClickListener(null);
    tvSelectDateClickListenerView = null;
  }
}
