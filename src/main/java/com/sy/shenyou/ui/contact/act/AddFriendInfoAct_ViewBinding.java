/*
 * Connects AddFriendInfoAct's view fields to its layout. Six views (ivHead, llRemark,
 * btnAddFriend, btnRefuseFriend, llSetSpeaking, tvNoRedPack) are looked up, cast, and given a
 * click listener that forwards to the activity's single onViewClicked. Each listener passes the
 * clicked view, so the handler can tell the six apart by id. The other nine views are only looked
 * up and cast. unbind may run once: it clears all fifteen fields and then removes the six
 * listeners.
 */
package com.sy.shenyou.ui.contact.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class AddFriendInfoAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null means the bindings are already released and a further unbind throws.
   */
  private AddFriendInfoAct target;

  /**
   * Kept only for the six clickable views so that unbind can clear their listeners. Views without
   * a handler are not stored here.
   */
  private View ivHeadView;
  private View llRemarkView;
  private View btnAddFriendView;
  private View btnRefuseFriendView;
  private View llSetSpeakingView;
  private View tvNoRedPackView;

  @UiThread
  public AddFriendInfoAct_ViewBinding(AddFriendInfoAct target) {
    // Uses the decor view as the root, so every id below must exist in the activity's current
    // layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendInfoAct_ViewBinding(final AddFriendInfoAct target, View source) {
    this.target = target;

    View view;
    // ivHead is both a field and a click source, so it is found with findRequiredView, cast to
    // CircleImageView, and remembered in ivHeadView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onViewClicked'");
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons forward to the same onViewClicked. The clicked view passed in is the only thing
    // here that separates add from refuse.
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onViewClicked'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
    btnAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse_friend, "field 'btnRefuseFriend' and method 'onViewClicked'");
    target.btnRefuseFriend = Utils.castView(view, R.id.btn_refuse_friend, "field 'btnRefuseFriend'", Button.class);
    btnRefuseFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSex sits between clickable views in this order but gets no listener.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_speaking, "field 'llSetSpeaking' and method 'onViewClicked'");
    target.llSetSpeaking = Utils.castView(view, R.id.ll_set_speaking, "field 'llSetSpeaking'", RelativeLayout.class);
    llSetSpeakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_red_pack, "field 'tvNoRedPack' and method 'onViewClicked'");
    target.tvNoRedPack = Utils.castView(view, R.id.tv_no_red_pack, "field 'tvNoRedPack'", TextView.class);
    tvNoRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last five are display-only. A wrong type in the layout, such as ll_enter_group_method
    // not being a RelativeLayout, makes the cast throw when binding.
    target.tvTitleRemark = Utils.findRequiredViewAsType(source, R.id.tv_title_remark, "field 'tvTitleRemark'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    target.llEnterGroupMethod = Utils.findRequiredViewAsType(source, R.id.ll_enter_group_method, "field 'llEnterGroupMethod'", RelativeLayout.class);
    target.tvEnterGroupMethod = Utils.findRequiredViewAsType(source, R.id.tv_enter_group_method, "field 'tvEnterGroupMethod'", TextView.class);
    target.tvSpeakingTime = Utils.findRequiredViewAsType(source, R.id.tv_speaking_time, "field 'tvSpeakingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendInfoAct target = this.target;
    // Throws on a second unbind, so the caller must release these bindings exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields first means later code that touches them fails fast rather than working
    // on detached views.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvNo = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.btnAddFriend = null;
    target.btnRefuseFriend = null;
    target.ivSex = null;
    target.llSetSpeaking = null;
    target.tvNoRedPack = null;
    target.tvTitleRemark = null;
    target.ivLiang = null;
    target.llEnterGroupMethod = null;
    target.tvEnterGroupMethod = null;
    target.tvSpeakingTime = null;

    // These saved references are used rather than the target's fields, which are already null.
    // That is why the constructor stored the clickable views separately.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    btnAddFriendView.setOnClickListener(null);
    btnAddFriendView = null;
    btnRefuseFriendView.setOnClickListener(null);
    btnRefuseFriendView = null;
    llSetSpeakingView.setOnClickListener(null);
    llSetSpeakingView = null;
    tvNoRedPackView.setOnClickListener(null);
    tvNoRedPackView = null;
  }
}
