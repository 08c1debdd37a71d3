/*
 * Looks up ExitGroupAct's list and refresh layout by id, stores them in its annotated fields, and
 * nulls them again in unbind.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class ExitGroupAct_ViewBinding implements Unbinder {
  private ExitGroupAct target;

  @UiThread
  public ExitGroupAct_ViewBinding(ExitGroupAct target) {
    // Searches the window's decor view, so the layout must be set first or the required-view
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitGroupAct_ViewBinding(ExitGroupAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitGroupAct target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
