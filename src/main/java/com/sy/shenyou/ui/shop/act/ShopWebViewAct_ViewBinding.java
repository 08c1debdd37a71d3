/*
 * Binds ShopWebViewAct's webView field to the view with id webView, and clears it again on unbind.
 */
package com.sy.shenyou.ui.shop.act;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class ShopWebViewAct_ViewBinding implements Unbinder {
  private ShopWebViewAct target;

  @UiThread
  public ShopWebViewAct_ViewBinding(ShopWebViewAct target) {
    // When no root is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWebViewAct_ViewBinding(final ShopWebViewAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopWebViewAct target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
