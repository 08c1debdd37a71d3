/*
 * Connects PayResultAct's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view, casts it to its field's type and attaches debounced
 * click listeners that call back into the activity, keeping the clickable views so that unbind can
 * detach them. unbind clears every field and listener and may run only once per binding.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class PayResultAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PayResultAct target;

  /**
   * These views hold listeners and are kept so unbind can remove them; the two row views here have
   * no matching fields in the activity.
   */
  private View btnConfirmView;

  private View rlCheckOrderView;

  private View rlCarryOnView;

  @UiThread
  public PayResultAct_ViewBinding(PayResultAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultAct_ViewBinding(final PayResultAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the fields must stay in step.
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm', method 'onViewClicked', and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until a re-enable task it posts has run,
    // which limits repeated finish calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both onViewClicked methods are bound to btn_confirm, so both run here, the no-argument
        // one first.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvCheckOrder = Utils.findRequiredViewAsType(source, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
    target.tvCarryOn = Utils.findRequiredViewAsType(source, R.id.tv_carry_on, "field 'tvCarryOn'", TextView.class);
    target.llSucceedBtn = Utils.findRequiredViewAsType(source, R.id.ll_succeed_btn, "field 'llSucceedBtn'", LinearLayout.class);
    target.llFailureBtn = Utils.findRequiredViewAsType(source, R.id.ll_failure_btn, "field 'llFailureBtn'", LinearLayout.class);
    target.llMoneyParent = Utils.findRequiredViewAsType(source, R.id.ll_money_parent, "field 'llMoneyParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_check_order, "method 'onViewClicked'");
    rlCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carry_on, "method 'onViewClicked'");
    rlCarryOnView = view;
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
    PayResultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvWait = null;
    target.tvMoney = null;
    target.btnConfirm = null;
    target.tvCheckOrder = null;
    target.tvCarryOn = null;
    target.llSucceedBtn = null;
    target.llFailureBtn = null;
    target.llMoneyParent = null;

    // Removing the listeners stops later clicks on views that outlive the binding from reaching
    // the released activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlCheckOrderView.setOnClickListener(null);
    rlCheckOrderView = null;
    rlCarryOnView.setOnClickListener(null);
    rlCarryOnView = null;
  }
}
