/*
 * Puts NewFriendAct's RecyclerView and refresh layout, found in source, into its fields, and nulls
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

public class NewFriendAct_ViewBinding implements Unbinder {
  private NewFriendAct target;

  @UiThread
  public NewFriendAct_ViewBinding(NewFriendAct target) {
    // Binds against the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendAct_ViewBinding(final NewFriendAct target, View source) {
    this.target = target;

    // A required lookup throws at bind time if the id is missing or holds another view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendAct target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
