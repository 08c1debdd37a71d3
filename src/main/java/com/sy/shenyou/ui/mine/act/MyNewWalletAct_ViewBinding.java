/*
 * Connects MyNewWalletAct's annotated fields and its click handler to views in the activity's
 * layout. The constructor finds each view by id and casts it to the field's type. For clickable
 * ids it installs a debounced listener that forwards to onViewClicked. It keeps those clickable
 * views so that unbind can detach their listeners and clear every bound field.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class MyNewWalletAct_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private MyNewWalletAct target;

  /**
   * These click views are held only so that unbind can remove their listeners.
   */
  private View walletDetailsClick;
  private View pswClick;
  private View rechargeClick;
  private View withdrawClick;
  private View backClick;
  private View changePhoneClick;

  @UiThread
  public MyNewWalletAct_ViewBinding(MyNewWalletAct target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewWalletAct_ViewBinding(final MyNewWalletAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing, so the layout
    // ids and the field ids must stay in step.
    target.tvSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_smallChange, "field 'tvSmallChange'", TextView.class);
    target.tvU5paySmallChange = Utils.findRequiredViewAsType(source, R.id.tv_u5paysmallChange, "field 'tvU5paySmallChange'", TextView.class);
    // For an id that is both a field and a click target, one lookup serves both, and the
    // description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.tv_wallet_details, "field 'tvWalletDetails' and method 'onViewClicked'");
    target.tvWalletDetails = Utils.castView(view, R.id.tv_wallet_details, "field 'tvWalletDetails'", TextView.class);
    walletDetailsClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks; it works alongside the isEnterSdk guard
    // in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_psw, "field 'tvMyPsw' and method 'onViewClicked'");
    target.tvMyPsw = Utils.castView(view, R.id.tv_my_psw, "field 'tvMyPsw'", TextView.class);
    pswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    rechargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindBank = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_my_change_phone, "field 'tvChangePhone'", TextView.class);
    // ll_my_back and ll_my_change_phone have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_change_phone, "method 'onViewClicked'");
    changePhoneClick = view;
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
    MyNewWalletAct target = this.target;
    // Throws on a second unbind, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity
    // once it is unbound.
    target.tvSmallChange = null;
    target.tvU5paySmallChange = null;
    target.tvWalletDetails = null;
    target.tvMyPsw = null;
    target.tvMyCard = null;
    target.btnRecharge = null;
    target.btnWithdraw = null;
    target.tvBindBank = null;
    target.tvChangePhone = null;

    walletDetailsClick.setOnClickListener(null);
    walletDetailsClick = null;
    pswClick.setOnClickListener(null);
    pswClick = null;
    rechargeClick.setOnClickListener(null);
    rechargeClick = null;
    withdrawClick.setOnClickListener(null);
    withdrawClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    changePhoneClick.setOnClickListener(null);
    changePhoneClick = null;
  }
}
