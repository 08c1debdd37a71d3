/*
 * Wires PrivacyAct's six SwitchButton fields and its two list links to views under a root view,
 * and undoes that wiring in unbind. tv_black_list and tv_device_list share one handler,
 * onViewClicked, which tells them apart by view id. The constructor runs on the UI thread, and any
 * missing or mistyped view makes it throw. unbind clears every field and both listeners and may be
 * called only once.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.SwitchButton;
import com.sy.shenyou.R;

public class PrivacyAct_ViewBinding implements Unbinder {
  private PrivacyAct target;

  /**
   * Both stored views exist only so unbind can remove their click listeners.
   */
  private View view2131297810;

  private View view2131297865;

  @UiThread
  public PrivacyAct_ViewBinding(PrivacyAct target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAct_ViewBinding(final PrivacyAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a SwitchButton; the quoted string
    // names the field in that error.
    target.sbIsSearchQianxun = Utils.findRequiredViewAsType(source, R.id.sb_is_search_qianxun, "field 'sbIsSearchQianxun'", SwitchButton.class);
    target.sbIsSearchPhone = Utils.findRequiredViewAsType(source, R.id.sb_is_search_phone, "field 'sbIsSearchPhone'", SwitchButton.class);
    target.sbIsSearchCard = Utils.findRequiredViewAsType(source, R.id.sb_is_search_card, "field 'sbIsSearchCard'", SwitchButton.class);
    target.sbIsSearchQrcode = Utils.findRequiredViewAsType(source, R.id.sb_is_search_qrcode, "field 'sbIsSearchQrcode'", SwitchButton.class);
    target.sbIsEncrypt = Utils.findRequiredViewAsType(source, R.id.sb_is_encrypt, "field 'sbIsEncrypt'", SwitchButton.class);
    target.sbIsVerify = Utils.findRequiredViewAsType(source, R.id.sb_is_verify, "field 'sbIsVerify'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onViewClicked'");
    view2131297810 = view;
    // The debouncing listener drops a click that comes before it re-enables, so quick repeated
    // taps do not open a list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_list, "method 'onViewClicked'");
    view2131297865 = view;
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
    PrivacyAct target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbIsSearchQianxun = null;
    target.sbIsSearchPhone = null;
    target.sbIsSearchCard = null;
    target.sbIsSearchQrcode = null;
    target.sbIsEncrypt = null;
    target.sbIsVerify = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
  }
}
