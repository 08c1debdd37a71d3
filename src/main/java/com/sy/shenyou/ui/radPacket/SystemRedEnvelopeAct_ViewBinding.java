/*
 * Connects SystemRedEnvelopeAct's view fields to views looked up by id under a root view, and
 * routes clicks on the wallet button to the activity's onViewClicked. The constructor fills every
 * field and installs the click listener. unbind reverses that by nulling each field and detaching
 * the listener, and it may run only once per binding.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class SystemRedEnvelopeAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private SystemRedEnvelopeAct target;

  /**
   * Keeps the wallet button so unbind can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view7f0906e5;

  @UiThread
  public SystemRedEnvelopeAct_ViewBinding(SystemRedEnvelopeAct target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemRedEnvelopeAct_ViewBinding(final SystemRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another class; the
    // quoted text names the field in that message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivMax = Utils.findRequiredViewAsType(source, R.id.iv_max, "field 'ivMax'", ImageView.class);
    // Plain findRequiredView is enough here because viewDivider is declared as View and needs no
    // cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llItemCheckRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_item_check_red_envelope, "field 'llItemCheckRedEnvelope'", LinearLayout.class);
    target.tvReceiverMoney = Utils.findRequiredViewAsType(source, R.id.tv_receiver_money, "field 'tvReceiverMoney'", TextView.class);
    // One lookup serves both the field and the click target, so the view is found first and cast
    // separately afterwards.
    view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
    target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
    view7f0906e5 = view;
    // The debouncing listener drops further taps until the first click has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llReceiverParent = Utils.findRequiredViewAsType(source, R.id.ll_receiver_parent, "field 'llReceiverParent'", LinearLayout.class);
    target.llUserInfoParent = Utils.findRequiredViewAsType(source, R.id.ll_user_info_parent, "field 'llUserInfoParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemRedEnvelopeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvMsg = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvNum = null;
    target.ivMax = null;
    target.viewDivider = null;
    target.llItemCheckRedEnvelope = null;
    target.tvReceiverMoney = null;
    target.tvReceiverGoWallet = null;
    target.llReceiverParent = null;
    target.llUserInfoParent = null;

    // Removes the listener, which holds the activity, so the button no longer references it once
    // unbound.
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
  }
}
