/*
 * Binds a BindMobileSuccessAct to its layout. The mobile text is stored in the activity. The save
 * text is looked up only for its click, which calls the no-argument onViewClicked through a
 * debouncing listener. unbind nulls both and refuses a second call.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class BindMobileSuccessAct_ViewBinding implements Unbinder {
  private BindMobileSuccessAct target;

  private View tvSaveView;

  @UiThread
  public BindMobileSuccessAct_ViewBinding(BindMobileSuccessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileSuccessAct_ViewBinding(final BindMobileSuccessAct target, View source) {
    this.target = target;

    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    View view;
    // The save view goes into no activity field; tvSaveView is its only reference here, kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileSuccessAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
