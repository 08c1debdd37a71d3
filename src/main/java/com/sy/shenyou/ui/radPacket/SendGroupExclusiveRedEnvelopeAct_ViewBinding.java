/*
 * Wires the activity's annotated fields and its click handler to views found under a root, which
 * the one-argument constructor takes from the window's decor view. Each view is looked up as
 * required, so a missing id or a wrong type fails at bind time instead of leaving a null field.
 * Five views, including tv_assign_friend, route clicks to onViewClicked through
 * DebouncingOnClickListener. unbind clears the fields and detaches the listeners, and can run only
 * once.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class SendGroupExclusiveRedEnvelopeAct_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  private SendGroupExclusiveRedEnvelopeAct target;

  @UiThread
  public SendGroupExclusiveRedEnvelopeAct_ViewBinding(SendGroupExclusiveRedEnvelopeAct target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupExclusiveRedEnvelopeAct_ViewBinding(SendGroupExclusiveRedEnvelopeAct target,
      View source) {
    this.target = target;

    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvMoney'", TextView.class);
    View view;
    // The view is kept in submitClickView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // ButterKnife's debouncing drops a click that arrives before the previous one has been
    // handled, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", RelativeLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field; the RecyclerView gets no click handler here.
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerViewUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot' and method 'onViewClicked'");
    target.llRedEnvelopeRoot = Utils.castView(view, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot'", LinearLayout.class);
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // tv_assign_friend has no field in the activity, so it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_assign_friend, "method 'onViewClicked'");
    assignFriendClickView = view;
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
    SendGroupExclusiveRedEnvelopeAct target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMoney = null;
    target.mEditContent = null;
    target.mTvMoney = null;
    target.btnSubmit = null;
    target.llAdd = null;
    target.recyclerViewUser = null;
    target.llUser = null;
    target.llRedEnvelopeRoot = null;
    target.tvBalance = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    assignFriendClickView.setOnClickListener(null);
    assignFriendClickView = null;
  }

  /**
   * These references exist only so that unbind can detach the listeners.
   */
  private View submitClickView;
  private View addClickView;
  private View userClickView;
  private View rootClickView;
  private View assignFriendClickView;
}
