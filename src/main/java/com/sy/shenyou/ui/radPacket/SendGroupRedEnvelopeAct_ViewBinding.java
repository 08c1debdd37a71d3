/*
 * Connects the group red-envelope activity's fields to the views in its layout and sends six
 * clickable views to the activity's single onViewClicked handler. The constructor finds each view
 * by id, casts it to the field's widget type and stores it on the target. For each clickable view
 * it also installs a debouncing listener and keeps the view in a private field. unbind undoes all
 * of this: it clears the target's fields and detaches the six listeners, so it may run only once
 * and only after construction.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * The six private view fields exist because unbind needs these views after the activity's own
 * fields are nulled. The red-type row and the assign-friend text have no activity field at all.
 */
public class SendGroupRedEnvelopeAct_ViewBinding implements Unbinder {
  private SendGroupRedEnvelopeAct target;

  private View submitClickView;

  private View rootClickView;

  private View addClickView;

  private View userClickView;

  private View redTypeClickView;

  private View assignFriendClickView;

  @UiThread
  public SendGroupRedEnvelopeAct_ViewBinding(SendGroupRedEnvelopeAct target) {
    // The window's decor view is the root for every lookup, so each id below must already be
    // inflated into the activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupRedEnvelopeAct_ViewBinding(final SendGroupRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails here, not later as a null pointer.
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mEditNum'", EditText.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvRedEnvelopeMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_money, "field 'tvRedEnvelopeMoney'", ImageView.class);
    // The view is looked up untyped first so the same View can be stored in the field after the
    // cast and also kept as the click source for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // The debouncing wrapper ignores a quick repeat click, so a fast double tap reaches
    // onViewClicked once. The handler gets the clicked view and must switch on its id.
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
    target.tvRedType = Utils.findRequiredViewAsType(source, R.id.tv_red_type, "field 'tvRedType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", RelativeLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    // This view is bound only for clicks, so redTypeClickView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_red_type, "method 'onViewClicked'");
    redTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SendGroupRedEnvelopeAct target = this.target;
    // Reading and nulling the target first makes a second unbind throw instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditNum = null;
    target.mEditMoney = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mEditContent = null;
    target.mTvMoney = null;
    target.tvRedEnvelopeMoney = null;
    target.btnSubmit = null;
    target.llRedEnvelopeRoot = null;
    target.tvBalance = null;
    target.tvRedType = null;
    target.llAdd = null;
    target.recyclerViewUser = null;
    target.llUser = null;
    target.llMoney = null;
    target.llNum = null;

    // Each anonymous listener captures the activity, so it must be removed here. A view that
    // outlives unbind would otherwise keep the activity reachable.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    redTypeClickView.setOnClickListener(null);
    redTypeClickView = null;
    assignFriendClickView.setOnClickListener(null);
    assignFriendClickView = null;
  }
}
