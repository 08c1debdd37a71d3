/*
 * Binds an AboutUsAct to its layout. The constructor stores the web view in the activity and sends
 * taps on the check-version text to the activity's no-argument onViewClicked through a debouncing
 * listener. unbind clears the field and the listener and may run only once.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  private View tvCheckVersionView;

  @UiThread
  public AboutUsAct_ViewBinding(AboutUsAct target) {
    // Searches the window's decor view for both ids, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_version, "method 'onViewClicked'");
    tvCheckVersionView = view;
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
    AboutUsAct target = this.target;
    // A second call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    tvCheckVersionView.setOnClickListener(null);
    tvCheckVersionView = null;
  }
}
