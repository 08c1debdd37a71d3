/*
 * Puts GroupListAct's refresh layout and RecyclerView, found in source, into its fields, and nulls
 * them again on unbind.
 */
package com.sy.shenyou.ui.contact.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class GroupListAct_ViewBinding implements Unbinder {
  private GroupListAct target;

  @UiThread
  public GroupListAct_ViewBinding(GroupListAct target) {
    // Binds against the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListAct_ViewBinding(final GroupListAct target, View source) {
    this.target = target;

    // A required lookup throws at bind time if the id is missing or holds another view class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAct target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
