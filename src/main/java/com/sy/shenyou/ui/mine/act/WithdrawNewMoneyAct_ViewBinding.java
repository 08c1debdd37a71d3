/*
 * Wires the withdrawal-amount screen's views into WithdrawNewMoneyAct. It looks up each required
 * view by id and stores it in the activity's fields. Text edits in the amount box go to
 * afterTextChanged, and taps on the confirm button go to onViewClicked. The amount box and the
 * button are also kept in this object's own fields so that unbind can detach the watcher and click
 * listener it attached. unbind may run only once per binding; a second call throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.text.Editable;
import android.text.TextWatcher;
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

public class WithdrawNewMoneyAct_ViewBinding implements Unbinder {
  private WithdrawNewMoneyAct target;

  private View editMoneyView;
  private TextWatcher editMoneyTextWatcher;
  private View btnConfirmRechargeView;

  @UiThread
  public WithdrawNewMoneyAct_ViewBinding(WithdrawNewMoneyAct target) {
    // Activity form: searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawNewMoneyAct_ViewBinding(final WithdrawNewMoneyAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'afterTextChanged'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", EditText.class);
    editMoneyView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are empty, so the activity hears
    // about each edit only after it has been applied to the text.
    editMoneyTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editMoneyTextWatcher);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
    btnConfirmRechargeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBbcRecharge = Utils.findRequiredViewAsType(source, R.id.ll_bbc_recharge, "field 'llBbcRecharge'", LinearLayout.class);
    target.llRechargeRoot = Utils.findRequiredViewAsType(source, R.id.ll_recharge_root, "field 'llRechargeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawNewMoneyAct target = this.target;
    // Clearing target marks the binding as spent, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.tvMoney = null;
    target.btnConfirmRecharge = null;
    target.llBbcRecharge = null;
    target.llRechargeRoot = null;

    ((TextView) editMoneyView).removeTextChangedListener(editMoneyTextWatcher);
    // The watcher reference is dropped only after the removal above, which needs the exact watcher
    // object that was added.
    editMoneyTextWatcher = null;
    editMoneyView = null;

    // Detaching the listener stops later taps from calling onViewClicked on an activity whose
    // bound fields are now null.
    btnConfirmRechargeView.setOnClickListener(null);
    btnConfirmRechargeView = null;
  }
}
