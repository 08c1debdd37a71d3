/*
 * Connects ChargeNewMoneyAct to its layout by finding the amount field, price label, confirm
 * button and two containers, and storing them in the activity's fields. It sends text changes to
 * afterTextChanged and confirm clicks to onViewClicked. The views that carry listeners, and the
 * watcher itself, are kept so unbind can detach them. unbind clears everything and refuses a
 * second call.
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

public class ChargeNewMoneyAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and that null state is what makes a repeat unbind
   * throw.
   */
  private ChargeNewMoneyAct target;

  private View view7f090184;

  private TextWatcher view7f090184TextWatcher;

  private View view7f0900be;

  @UiThread
  public ChargeNewMoneyAct_ViewBinding(ChargeNewMoneyAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeNewMoneyAct_ViewBinding(final ChargeNewMoneyAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'afterTextChanged'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", EditText.class);
    view7f090184 = view;
    // Only afterTextChanged is forwarded, which is the callback the activity's OnTextChanged
    // annotation selects.
    view7f090184TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090184TextWatcher);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
    view7f0900be = view;
    // Confirm clicks pass through the debouncing listener before reaching onViewClicked, where the
    // activity's isEnterSdk flag adds its own guard.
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
    ChargeNewMoneyAct target = this.target;
    // Thrown on a second unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.tvMoney = null;
    target.btnConfirmRecharge = null;
    target.llBbcRecharge = null;
    target.llRechargeRoot = null;

    ((TextView) view7f090184).removeTextChangedListener(view7f090184TextWatcher);
    // The watcher is removed using the exact instance that was added, and only then are both
    // references dropped.
    view7f090184TextWatcher = null;
    view7f090184 = null;
    // The click listener is detached through the saved view before that reference is cleared.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
