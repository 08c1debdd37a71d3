/*
 * Connects MyWalletAct's annotated fields and its onViewClicked handler to views found in a given
 * root view. The constructor looks up each id as a required view and casts it to the field's type.
 * For the six clickable ids it installs a debouncing listener that forwards to onViewClicked, and
 * it keeps each of those views so unbind can detach it. unbind reverses this by nulling the
 * target's fields and removing those listeners, and it may be called only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class MyWalletAct_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private MyWalletAct target;

  /**
   * Each stored view is a clickable view kept only so unbind can remove its listener.
   */
  private View view2131298147;

  private View view2131297964;

  private View view2131296461;

  private View view2131296475;

  private View view2131297115;

  private View view2131297116;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    // Without an explicit root, the lookup runs over the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast; a missing id fails here rather
    // than later.
    target.tvSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_smallChange, "field 'tvSmallChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_details, "field 'tvWalletDetails' and method 'onViewClicked'");
    target.tvWalletDetails = Utils.castView(view, R.id.tv_wallet_details, "field 'tvWalletDetails'", TextView.class);
    view2131298147 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_psw, "field 'tvMyPsw' and method 'onViewClicked'");
    target.tvMyPsw = Utils.castView(view, R.id.tv_my_psw, "field 'tvMyPsw'", TextView.class);
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindBank = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'tvBindBank'", TextView.class);
    target.tvBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_alipay, "field 'llMyAlipay' and method 'onViewClicked'");
    target.llMyAlipay = Utils.castView(view, R.id.ll_my_alipay, "field 'llMyAlipay'", LinearLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_my_back has a handler but no field, so its view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "method 'onViewClicked'");
    view2131297116 = view;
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
    MyWalletAct target = this.target;
    // A second unbind fails fast instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmallChange = null;
    target.tvWalletDetails = null;
    target.tvMyPsw = null;
    target.tvMyCard = null;
    target.btnRecharge = null;
    target.btnWithdraw = null;
    target.tvBindBank = null;
    target.tvBindAlipay = null;
    target.llMyAlipay = null;

    // Listeners are removed so the views no longer hold the anonymous handlers that reference the
    // activity.
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
  }
}
