/*
 * Attaches a TransferMsgAct's views and click handling to a view tree. It looks up each required
 * view by id, stores it in the activity's fields, and gives the three clickable views debounced
 * listeners that all call onViewClicked. unbind reverses this: it nulls the fields and detaches
 * the listeners, and it can run only once per binding.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class TransferMsgAct_ViewBinding implements Unbinder {
  private TransferMsgAct target;

  /**
   * Kept so unbind can detach listeners from views that have no field in the activity, such as the
   * back container.
   */
  private View viewBtnConfirm;

  private View viewTvCheckMoney;

  private View viewLlBack;

  @UiThread
  public TransferMsgAct_ViewBinding(TransferMsgAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMsgAct_ViewBinding(final TransferMsgAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so
    // repeated taps on confirm do not send duplicate receipt requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_money, "field 'tvCheckMoney' and method 'onViewClicked'");
    target.tvCheckMoney = Utils.castView(view, R.id.tv_check_money, "field 'tvCheckMoney'", TextView.class);
    viewTvCheckMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container is looked up only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    TransferMsgAct target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvWait = null;
    target.tvMoney = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.ivStatus = null;
    target.btnConfirm = null;
    target.tvTip = null;
    target.tvCheckMoney = null;

    // Detaching the listeners drops their references to the activity after it is unbound.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvCheckMoney.setOnClickListener(null);
    viewTvCheckMoney = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
