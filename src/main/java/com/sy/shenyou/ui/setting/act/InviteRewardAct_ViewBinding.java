/*
 * Wires InviteRewardAct's annotated view fields and its invite_friend click handler to views found
 * under a root view, and undoes that wiring in unbind. The constructor runs on the UI thread once
 * the activity's content exists, since every lookup must find its view. unbind clears the fields
 * and the click listener and may be called only once.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class InviteRewardAct_ViewBinding implements Unbinder {
  private InviteRewardAct target;

  /**
   * Kept only so unbind can detach the click listener from the invite_friend view.
   */
  private View view2131296854;

  @UiThread
  public InviteRewardAct_ViewBinding(InviteRewardAct target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRewardAct_ViewBinding(final InviteRewardAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted string names the field in that error.
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.llQRcodeParent = Utils.findRequiredViewAsType(source, R.id.ll_QRcode_parent, "field 'llQRcodeParent'", RelativeLayout.class);
    target.llMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'llMainLayout'", ScrollView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvInviteReward = Utils.findRequiredViewAsType(source, R.id.tv_invite_reward, "field 'tvInviteReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friend, "method 'onViewClicked'");
    view2131296854 = view;
    // DebouncingOnClickListener drops a click that follows another before it re-enables, so quick
    // repeated taps do not each reach onViewClicked.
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
    InviteRewardAct target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.llQRcodeParent = null;
    target.llMainLayout = null;
    target.tvInviteNum = null;
    target.tvInviteReward = null;

    // Removing the listener drops its reference to the activity held through target.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
