/*
 * Finds the search box, grid and refresh layout by id and assigns them to the activity's bound
 * fields; unbind clears those fields and may run only once.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;

public class GroupMembersAct_ViewBinding implements Unbinder {
  private GroupMembersAct target;

  @UiThread
  public GroupMembersAct_ViewBinding(GroupMembersAct target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersAct_ViewBinding(GroupMembersAct target, View source) {
    this.target = target;

    // Fails immediately if the id is missing from the layout or the view has another type.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersAct target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
    target.editSearch = null;
  }
}
