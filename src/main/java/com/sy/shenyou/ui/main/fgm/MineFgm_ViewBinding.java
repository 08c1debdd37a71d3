/*
 * Connects MineFgm to its inflated layout. The constructor finds each required view by id, stores
 * seven typed views in the fragment's fields, and attaches a debouncing click listener to sixteen
 * views that forwards each click to MineFgm.onViewClicked. Each clickable view is also kept here
 * so unbind can later detach its listener. unbind nulls the fragment's fields and this object's
 * references, and may run only once.
 */
package com.sy.shenyou.ui.main.fgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class MineFgm_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFgm target;

  /**
   * Clickable views kept only so unbind can remove their listeners; nothing else in this class
   * reads them.
   */
  private View ivHeadView;
  private View rlLianghaoView;
  private View ivSettingView;
  private View tvMyPhotoView;
  private View ibtnQRcodeView;
  private View tvWalletView;
  private View tvMyInfoView;
  private View tvMyOrderView;
  private View rlMyOrderView;
  private View rlWalletView;
  private View rlNewWalletView;
  private View rlMyInfoView;
  private View rlMyPhotoView;
  private View rlMyStarView;
  private View tvMyStarView;
  private View tvInviteRewardView;

  @UiThread
  public MineFgm_ViewBinding(final MineFgm target, View source) {
    this.target = target;

    View view;
    // iv_head and rl_lianghao are both a bound field and a click target, so one lookup feeds both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any of these views
    // until the main thread processes a posted re-enable, so a quick double tap opens one screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no reference here.
    target.ivBackHead = Utils.findRequiredViewAsType(source, R.id.iv_back_head, "field 'ivBackHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lianghao, "field 'rlLianghao' and method 'onViewClicked'");
    target.rlLianghao = Utils.castView(view, R.id.rl_lianghao, "field 'rlLianghao'", RelativeLayout.class);
    rlLianghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    // From here on the views are click targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_photo, "method 'onViewClicked'");
    tvMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_QRcode, "method 'onViewClicked'");
    ibtnQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_info, "method 'onViewClicked'");
    tvMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onViewClicked'");
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_wallet, "method 'onViewClicked'");
    rlNewWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info, "method 'onViewClicked'");
    rlMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_photo, "method 'onViewClicked'");
    rlMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_star, "method 'onViewClicked'");
    rlMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_star, "method 'onViewClicked'");
    tvMyStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the sixteen listeners; the ids match the list in MineFgm's @OnClick annotation,
    // which onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.tv_invite_reward, "method 'onViewClicked'");
    tvInviteRewardView = view;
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
    // Copied to a local before this.target is cleared, so the fragment's fields can still be reset
    // after the guard.
    MineFgm target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be garbage-collected
    // while the fragment object lives on.
    target.ivHead = null;
    target.ivBackHead = null;
    target.tvName = null;
    target.tvId = null;
    target.rlLianghao = null;
    target.tvBirthday = null;
    target.ivLiang = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold an
    // anonymous listener that captures the fragment.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlLianghaoView.setOnClickListener(null);
    rlLianghaoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvMyPhotoView.setOnClickListener(null);
    tvMyPhotoView = null;
    ibtnQRcodeView.setOnClickListener(null);
    ibtnQRcodeView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvMyInfoView.setOnClickListener(null);
    tvMyInfoView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlNewWalletView.setOnClickListener(null);
    rlNewWalletView = null;
    rlMyInfoView.setOnClickListener(null);
    rlMyInfoView = null;
    rlMyPhotoView.setOnClickListener(null);
    rlMyPhotoView = null;
    rlMyStarView.setOnClickListener(null);
    rlMyStarView = null;
    tvMyStarView.setOnClickListener(null);
    tvMyStarView = null;
    tvInviteRewardView.setOnClickListener(null);
    tvInviteRewardView = null;
  }
}
