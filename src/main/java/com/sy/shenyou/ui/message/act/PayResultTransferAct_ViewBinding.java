/*
 * Binds PayResultTransferAct's fields and click handler to its layout. The constructor finds each
 * required view, casts the clickable ones to their field types and attaches debounced listeners
 * that call onViewClicked with the tapped view. unbind may run once: it nulls the target reference
 * and every field, then removes both listeners.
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

public class PayResultTransferAct_ViewBinding implements Unbinder {
  private PayResultTransferAct target;

  private View btnConfirmView;

  private View llBackView;

  @UiThread
  public PayResultTransferAct_ViewBinding(PayResultTransferAct target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultTransferAct_ViewBinding(final PayResultTransferAct target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched type throws at bind time instead of leaving the field null.
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncer ignores another tap until its posted re-enable runs, and it passes the view so
    // that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultTransferAct target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvWait = null;
    target.tvMoney = null;
    target.btnConfirm = null;
    target.llBack = null;
    target.tvTitle = null;

    // Detaching the listeners keeps later clicks from calling into the released activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
