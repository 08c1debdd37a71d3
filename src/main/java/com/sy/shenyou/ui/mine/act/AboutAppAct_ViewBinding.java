/*
 * Connects AboutAppAct's WebView and version label to the views in its window, and clears both
 * fields again on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AboutAppAct_ViewBinding implements Unbinder {
    private AboutAppAct target;

    @UiThread
    public AboutAppAct_ViewBinding(AboutAppAct target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutAppAct_ViewBinding(AboutAppAct target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type.
        target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webViewContent'", WebView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutAppAct target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewContent = null;
        target.tvVersion = null;
    }
}
