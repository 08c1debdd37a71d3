/*
 * Binds the views of MineInfoAct from a root view into the activity's fields and routes clicks on
 * nine of them to its single onViewClicked method. The constructor looks each view up by id, casts
 * it to the field's type and, for clickable rows, attaches a debouncing listener. The clickable
 * views are also kept in this object so that unbind can detach their listeners after clearing the
 * activity's fields. Construction must happen once the layout is inflated, and unbind may run only
 * once per instance.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class MineInfoAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null there is how a second unbind call is
   * detected.
   */
  private MineInfoAct target;

  /**
   * These click views are kept here, apart from the activity's fields, because unbind nulls those
   * fields but still needs the views to remove their listeners.
   */
  private View headClickView;
  private View nameClickView;
  private View mobileClickView;
  private View accountClickView;
  private View qrCodeClickView;
  private View birthdayClickView;
  private View sexClickView;
  private View stateClickView;
  private View realNameClickView;

  @UiThread
  public MineInfoAct_ViewBinding(MineInfoAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoAct_ViewBinding(final MineInfoAct target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view with this id exists, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    headClickView = view;
    // All nine clickable views call the same onViewClicked, so that method must tell them apart by
    // the view it receives; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by lookup and cast in one step, with no listener and no stored
    // reference.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    mobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QRcode, "field 'llQRcode' and method 'onViewClicked'");
    target.llQRcode = Utils.castView(view, R.id.ll_QRcode, "field 'llQRcode'", LinearLayout.class);
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHead gets no listener; taps on the avatar are handled through ivHead instead.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.ll_state, "field 'llState'", LinearLayout.class);
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    realNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every binding; subclasses overriding this must call through because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineInfoAct target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a failure later in this method still leaves the
    // binding marked as released.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.llName = null;
    target.llMobile = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.llQRcode = null;
    target.llHead = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvState = null;
    target.llState = null;
    target.tvRealName = null;
    target.llRealName = null;

    // Each listener is an anonymous class holding the activity, so removing it drops that
    // reference from views that may outlive the activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
    realNameClickView.setOnClickListener(null);
    realNameClickView = null;
  }
}
