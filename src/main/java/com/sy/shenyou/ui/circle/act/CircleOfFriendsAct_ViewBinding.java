/*
 * Binds CircleOfFriendsAct's views for ButterKnife. The constructor finds the list, refresh
 * layout, unread count and message icon in source and stores them in the activity's fields. It
 * also routes message-icon clicks to onViewClicked, and unbind undoes both. The lookups are
 * required, so a missing or wrongly typed id throws at bind time.
 */
package com.sy.shenyou.ui.circle.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class CircleOfFriendsAct_ViewBinding implements Unbinder {
  private CircleOfFriendsAct target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivMsgView;

  @UiThread
  public CircleOfFriendsAct_ViewBinding(CircleOfFriendsAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleOfFriendsAct_ViewBinding(final CircleOfFriendsAct target, View source) {
    this.target = target;

    View view;
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvUnreadMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg_num, "field 'tvUnreadMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // The debouncing listener lets rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
    target.tvUnreadMsgNum = null;
    target.ivMsg = null;

    // Detaching the listener drops its reference to the activity held through target.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
