/*
 * Binds InviteReceiveRewardAct's refresh layout and recycler view into its annotated fields,
 * searching under the activity's decor view unless another root is given. There are no click
 * handlers, so unbind only nulls the two fields, and a second unbind throws.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class InviteReceiveRewardAct_ViewBinding implements Unbinder {
  private InviteReceiveRewardAct target;

  @UiThread
  public InviteReceiveRewardAct_ViewBinding(InviteReceiveRewardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteReceiveRewardAct_ViewBinding(InviteReceiveRewardAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time rather than later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteReceiveRewardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerViewContent = null;
  }
}
