/*
 * Generated ButterKnife binder for MsgNoticeAct: the constructor finds each of the five switch
 * views by id in the given root, the window's decor view by default, and writes them into the
 * activity's fields, and unbind nulls them again.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.SwitchButton;
import com.sy.shenyou.R;

public class MsgNoticeAct_ViewBinding implements Unbinder {
  private MsgNoticeAct target;

  @UiThread
  public MsgNoticeAct_ViewBinding(MsgNoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeAct_ViewBinding(MsgNoticeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not a
    // SwitchButton; the quoted field name is used in that error message.
    target.sbSwitch = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'sbSwitch'", SwitchButton.class);
    target.sySwitch = Utils.findRequiredViewAsType(source, R.id.sy_switch, "field 'sySwitch'", SwitchButton.class);
    target.zdSwitch = Utils.findRequiredViewAsType(source, R.id.zd_switch, "field 'zdSwitch'", SwitchButton.class);
    target.rpSwitch = Utils.findRequiredViewAsType(source, R.id.rp_switch, "field 'rpSwitch'", SwitchButton.class);
    target.wd_switch = Utils.findRequiredViewAsType(source, R.id.wd_switch, "field 'wd_switch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSwitch = null;
    target.sySwitch = null;
    target.zdSwitch = null;
    target.rpSwitch = null;
    target.wd_switch = null;
  }
}
