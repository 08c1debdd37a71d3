/*
 * Finds the recyclerView and refreshLayout views in the target's layout and stores them in its
 * fields; unbind sets both back to null.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class BankListAct_ViewBinding implements Unbinder {
  private BankListAct target;

  @UiThread
  public BankListAct_ViewBinding(BankListAct target) {
    // The decor view is the root of the whole window, so both ids are searched in the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListAct_ViewBinding(final BankListAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout without
    // either view fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAct target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
