/*
 * Wires three views in a ChatBackgroundAct layout to the activity's onViewClicked handler, and
 * takes that wiring down again. The constructor finds each view by id, keeps a reference to it,
 * and installs a debounced click listener that passes the clicked view on, so the activity can
 * switch on its id. unbind reverses this and must be called only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class ChatBackgroundAct_ViewBinding implements Unbinder {
  private ChatBackgroundAct target;

  private View tvFromPhotoBgView;

  private View tvPhotographBgView;

  private View tvDeleteAllBgView;

  @UiThread
  public ChatBackgroundAct_ViewBinding(ChatBackgroundAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatBackgroundAct_ViewBinding(final ChatBackgroundAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.tv_from_photo_bg, "method 'onViewClicked'");
    tvFromPhotoBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photograph_bg, "method 'onViewClicked'");
    tvPhotographBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_all_bg, "method 'onViewClicked'");
    tvDeleteAllBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    tvFromPhotoBgView.setOnClickListener(null);
    tvFromPhotoBgView = null;
    tvPhotographBgView.setOnClickListener(null);
    tvPhotographBgView = null;
    tvDeleteAllBgView.setOnClickListener(null);
    tvDeleteAllBgView = null;
  }
}
