/*
 * Binds and clears MyFollowAct's recyclerViewContent: the constructor looks up
 * R.id.recyclerView_content in the source view, which defaults to the window's decor view, and
 * assigns it; unbind nulls both that field and the target.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class MyFollowAct_ViewBinding implements Unbinder {
  private MyFollowAct target;

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowAct_ViewBinding(MyFollowAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowAct target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
  }
}
