/*
 * Binds the tv_zhifu and tv_confirm TextViews into the target's fields and routes clicks on
 * tv_confirm to target.onViewClicked; unbind undoes both.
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

public class AddAlipayAct_ViewBinding implements Unbinder {
  private AddAlipayAct target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View tvConfirmView;

  @UiThread
  public AddAlipayAct_ViewBinding(AddAlipayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlipayAct_ViewBinding(final AddAlipayAct target, View source) {
    this.target = target;

    View view;
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    // The message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlipayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhifu = null;
    target.tvConfirm = null;

    // Removing the listener drops the view's hold on the target, whose onViewClicked it calls.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
