/*
 * Binds MyFansAct's single RecyclerView field to the view with id recyclerView_content and clears
 * it on unbind; the one-argument constructor searches the window's decor view. No click handlers
 * are set here.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class MyFansAct_ViewBinding implements Unbinder {
  private MyFansAct target;

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansAct_ViewBinding(MyFansAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAct target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
  }
}
