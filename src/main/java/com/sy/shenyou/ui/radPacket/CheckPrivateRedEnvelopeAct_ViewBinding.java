/*
 * Connects the view fields of CheckPrivateRedEnvelopeAct to views found by id under a root view,
 * and wires the go-to-wallet text to onViewClicked. Every lookup is required, so a missing id or a
 * view of the wrong type fails binding with a message naming the field. unbind reverses all of
 * this: it nulls the fields, removes the listener and refuses a second call. The ids and types
 * here must match the activity's @BindView fields.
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

public class CheckPrivateRedEnvelopeAct_ViewBinding implements Unbinder {
  private CheckPrivateRedEnvelopeAct target;

  /**
   * Kept so that unbind can detach the click listener afterwards.
   */
  private View viewReceiverGoWallet;

  @UiThread
  public CheckPrivateRedEnvelopeAct_ViewBinding(CheckPrivateRedEnvelopeAct target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPrivateRedEnvelopeAct_ViewBinding(final CheckPrivateRedEnvelopeAct target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNumRight = Utils.findRequiredViewAsType(source, R.id.tv_num_right, "field 'tvNumRight'", TextView.class);
    target.ivMax = Utils.findRequiredViewAsType(source, R.id.iv_max, "field 'ivMax'", ImageView.class);
    // Bound as a plain View with no cast, because the field is declared as View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llItemCheckRedEnvelope = Utils.findRequiredViewAsType(source, R.id.ll_item_check_red_envelope, "field 'llItemCheckRedEnvelope'", LinearLayout.class);
    target.tvReceiverMoney = Utils.findRequiredViewAsType(source, R.id.tv_receiver_money, "field 'tvReceiverMoney'", TextView.class);
    View view;
    // A single lookup serves both the field and the click method, which is why the error message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
    target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
    viewReceiverGoWallet = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not open the wallet
    // twice.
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
    CheckPrivateRedEnvelopeAct target = this.target;
    // A second unbind call throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvNumRight = null;
    target.ivMax = null;
    target.viewDivider = null;
    target.llItemCheckRedEnvelope = null;
    target.tvReceiverMoney = null;
    target.tvReceiverGoWallet = null;
    target.llReceiverParent = null;
    target.llUserInfoParent = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    viewReceiverGoWallet.setOnClickListener(null);
    viewReceiverGoWallet = null;
  }
}
