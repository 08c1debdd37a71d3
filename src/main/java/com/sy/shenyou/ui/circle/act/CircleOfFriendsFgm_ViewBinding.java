/*
 * Fills CircleOfFriendsFgm's two @BindView fields from a view tree and clears them on unbind; the
 * constructor does the required lookups, and unbind may be called only once per binding.
 */
package com.sy.shenyou.ui.circle.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class CircleOfFriendsFgm_ViewBinding implements Unbinder {
  private CircleOfFriendsFgm target;

  @UiThread
  public CircleOfFriendsFgm_ViewBinding(CircleOfFriendsFgm target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsFgm target = this.target;
    // A second unbind finds target already null and throws; target is cleared before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
