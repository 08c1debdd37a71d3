/*
 * Connects the four text fields of RedPacketPastdueAct to views found by id under a root view,
 * each lookup required and type-checked against TextView. unbind nulls those fields and throws if
 * it is called again after the bindings are cleared.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class RedPacketPastdueAct_ViewBinding implements Unbinder {
  private RedPacketPastdueAct target;

  @UiThread
  public RedPacketPastdueAct_ViewBinding(RedPacketPastdueAct target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketPastdueAct_ViewBinding(RedPacketPastdueAct target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvManner = Utils.findRequiredViewAsType(source, R.id.tv_manner, "field 'tvManner'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketPastdueAct target = this.target;
    // Guards against a repeated unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvManner = null;
    target.tvCause = null;
    target.tvTime = null;
  }
}
