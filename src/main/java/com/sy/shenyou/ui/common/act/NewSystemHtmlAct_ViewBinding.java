/*
 * Puts the WebView found in source into NewSystemHtmlAct's webView field, and clears it on unbind.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class NewSystemHtmlAct_ViewBinding implements Unbinder {
  private NewSystemHtmlAct target;

  @UiThread
  public NewSystemHtmlAct_ViewBinding(NewSystemHtmlAct target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSystemHtmlAct_ViewBinding(final NewSystemHtmlAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSystemHtmlAct target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
