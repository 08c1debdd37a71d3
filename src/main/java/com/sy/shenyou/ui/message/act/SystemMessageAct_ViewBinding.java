/*
 * Connects SystemMessageAct's three annotated fields to views found by id under a root view. Taps
 * on the search entry and on the list are sent to target.onViewClicked. The constructor sets all
 * fields and listeners at once. unbind undoes this and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class SystemMessageAct_ViewBinding implements Unbinder {
  private SystemMessageAct target;

  private View llSearchView;

  private View recyclerViewMessageListView;

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageAct_ViewBinding(final SystemMessageAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. The
    // view is kept in llSearchView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView_message_list, "field 'recyclerViewMessageList' and method 'onViewClicked'");
    target.recyclerViewMessageList = Utils.castView(view, R.id.recyclerView_message_list, "field 'recyclerViewMessageList'", RecyclerView.class);
    recyclerViewMessageListView = view;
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
    SystemMessageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any repeated unbind fail the check above.
    this.target = null;

    target.llSearch = null;
    target.flSearchBarParent = null;
    target.recyclerViewMessageList = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
    recyclerViewMessageListView.setOnClickListener(null);
    recyclerViewMessageListView = null;
  }
}
