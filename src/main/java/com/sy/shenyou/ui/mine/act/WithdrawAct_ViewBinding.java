/*
 * Binds WithdrawAct's views for ButterKnife by looking up each required view under the source root
 * and assigning it to the activity's fields. Clicks on five views are routed to onViewClicked
 * through debouncing listeners. Those views are also kept here so unbind can detach their
 * listeners, and unbind nulls every bound field. A second unbind call throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class WithdrawAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings as already released.
   */
  private WithdrawAct target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View view2131297157;

  private View view2131296447;

  private View view2131297786;

  private View view2131298018;

  private View view2131297158;

  @UiThread
  public WithdrawAct_ViewBinding(WithdrawAct target) {
    // The activity form binds against the window's decor view, so every id must be present
    // somewhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAct_ViewBinding(final WithdrawAct target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    // findRequiredView fails with an error quoting this description if the id is absent; castView
    // then checks the type before assignment.
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'llSelectBank' and method 'onViewClicked'");
    target.llSelectBank = Utils.castView(view, R.id.ll_select_bank, "field 'llSelectBank'", LinearLayout.class);
    view2131297157 = view;
    // The debouncing listener filters rapid repeat taps before they reach the activity's switch on
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_withdraw, "field 'btnConfirmWithdraw' and method 'onViewClicked'");
    target.btnConfirmWithdraw = Utils.castView(view, R.id.btn_confirm_withdraw, "field 'btnConfirmWithdraw'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBbcRecharge = Utils.findRequiredViewAsType(source, R.id.ll_bbc_recharge, "field 'llBbcRecharge'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // The all-amount text has no field, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_amount, "method 'onViewClicked'");
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_detail, "method 'onViewClicked'");
    view2131297158 = view;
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
    WithdrawAct target = this.target;
    // Guards against double release, since the fields below would otherwise be nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvRemain = null;
    target.llSelectBank = null;
    target.editMoney = null;
    target.btnConfirmWithdraw = null;
    target.llBbcRecharge = null;
    target.llParent = null;
    target.tvPayMethod = null;

    // Listeners are removed so the views stop holding references to the activity through them.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
  }
}
