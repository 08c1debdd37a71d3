/*
 * Binds PayManagementAct's three password-option views and sends each one's tap to onViewClicked,
 * which tells them apart by view id. The constructor requires each view to exist as a TextView
 * under the given root and keeps each clickable view in a field of its own. unbind clears the
 * target's fields, then removes the listeners, and may run only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class PayManagementAct_ViewBinding implements Unbinder {
  private PayManagementAct target;

  private View tvCreatePayPswView;
  private View tvChangePayPswView;
  private View tvFindPswView;

  @UiThread
  public PayManagementAct_ViewBinding(PayManagementAct target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagementAct_ViewBinding(final PayManagementAct target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field and method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw' and method 'onViewClicked'");
    target.tvCreatePayPsw = Utils.castView(view, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw'", TextView.class);
    tvCreatePayPswView = view;
    // Taps in quick succession are debounced, so a double tap opens the password screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pay_psw, "field 'tvChangePayPsw' and method 'onViewClicked'");
    target.tvChangePayPsw = Utils.castView(view, R.id.tv_change_pay_psw, "field 'tvChangePayPsw'", TextView.class);
    tvChangePayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "field 'tvFindPsw' and method 'onViewClicked'");
    target.tvFindPsw = Utils.castView(view, R.id.tv_find_psw, "field 'tvFindPsw'", TextView.class);
    tvFindPswView = view;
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
    PayManagementAct target = this.target;
    // Throws on a second call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePayPsw = null;
    target.tvChangePayPsw = null;
    target.tvFindPsw = null;

    // Listeners are removed from the kept views so they stop referring to this binding and its
    // target.
    tvCreatePayPswView.setOnClickListener(null);
    tvCreatePayPswView = null;
    tvChangePayPswView.setOnClickListener(null);
    tvChangePayPswView = null;
    tvFindPswView.setOnClickListener(null);
    tvFindPswView = null;
  }
}
