/*
 * Wires a ChargeMoneyAct's fields and callbacks to the views of its layout, and later tears that
 * wiring down. The constructor looks up each view by id under a source root and casts it into the
 * matching field on the target. It then attaches listeners that send text edits to
 * afterTextChanged, and clicks on the four payment frames and the confirm button to onViewClicked.
 * The views that carry listeners are kept in private fields so unbind can detach exactly what was
 * attached. unbind must be called once, after binding, and a second call throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class ChargeMoneyAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private ChargeMoneyAct target;

  private View view7f090184;

  /**
   * Kept so unbind can remove this same watcher instance, because removeTextChangedListener needs
   * the identical object that was added.
   */
  private TextWatcher view7f090184TextWatcher;

  private View view7f0901d3;

  private View view7f0901e6;

  private View view7f0901f3;

  private View view7f0901f0;

  private View view7f0900be;

  @UiThread
  public ChargeMoneyAct_ViewBinding(ChargeMoneyAct target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMoneyAct_ViewBinding(final ChargeMoneyAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'afterTextChanged'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", EditText.class);
    view7f090184 = view;
    // Only the after-change callback is forwarded to the activity; the other two are required by
    // the TextWatcher interface and do nothing.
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
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_ali_pay, "field 'flAliPay' and method 'onViewClicked'");
    target.flAliPay = Utils.castView(view, R.id.fl_ali_pay, "field 'flAliPay'", FrameLayout.class);
    view7f0901d3 = view;
    // Each click is routed to the shared onViewClicked, which tells the sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_wechat_pay, "field 'flWechatPay' and method 'onViewClicked'");
    target.flWechatPay = Utils.castView(view, R.id.fl_wechat_pay, "field 'flWechatPay'", FrameLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayTianxia = Utils.findRequiredViewAsType(source, R.id.iv_pay_tianxia, "field 'ivPayTianxia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_pay_tianxia, "field 'flPayTianxia' and method 'onViewClicked'");
    target.flPayTianxia = Utils.castView(view, R.id.fl_pay_tianxia, "field 'flPayTianxia'", FrameLayout.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_union_pay, "field 'ivUnionPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_union_pay, "field 'flUnionPay' and method 'onViewClicked'");
    // Unlike the other payment frames this one is cast to RelativeLayout, so the layout must
    // declare it with that type or the cast check fails.
    target.flUnionPay = Utils.castView(view, R.id.fl_union_pay, "field 'flUnionPay'", RelativeLayout.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fields are plain lookups with no listeners, so no view reference has to be
    // saved for unbind.
    target.rlUnionTip = Utils.findRequiredViewAsType(source, R.id.rl_union_tip, "field 'rlUnionTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBbcRecharge = Utils.findRequiredViewAsType(source, R.id.ll_bbc_recharge, "field 'llBbcRecharge'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    target.tvWxpayTitle = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_title, "field 'tvWxpayTitle'", TextView.class);
    target.tvPayTianxia = Utils.findRequiredViewAsType(source, R.id.tv_pay_tianxia, "field 'tvPayTianxia'", TextView.class);
    target.llRechargeRoot = Utils.findRequiredViewAsType(source, R.id.ll_recharge_root, "field 'llRechargeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeMoneyAct target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so any repeat call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views, so the view hierarchy is no
    // longer held through the activity.
    target.editMoney = null;
    target.tvMoney = null;
    target.ivAliPay = null;
    target.flAliPay = null;
    target.ivWechatPay = null;
    target.flWechatPay = null;
    target.ivPayTianxia = null;
    target.flPayTianxia = null;
    target.ivUnionPay = null;
    target.flUnionPay = null;
    target.rlUnionTip = null;
    target.btnConfirmRecharge = null;
    target.llBbcRecharge = null;
    target.tvBankName = null;
    target.tvAlipayTitle = null;
    target.tvWxpayTitle = null;
    target.tvPayTianxia = null;
    target.llRechargeRoot = null;

    ((TextView) view7f090184).removeTextChangedListener(view7f090184TextWatcher);
    view7f090184TextWatcher = null;
    view7f090184 = null;
    // Each click listener is set to null before its saved view reference is dropped, because that
    // reference is the only way to reach the view here.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
