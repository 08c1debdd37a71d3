/*
 * Connects RealNameInfoAct's three text-view fields to the views with matching ids, and clears
 * them again on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class RealNameInfoAct_ViewBinding implements Unbinder {
  private RealNameInfoAct target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public RealNameInfoAct_ViewBinding(RealNameInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameInfoAct_ViewBinding(RealNameInfoAct target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNoType = Utils.findRequiredViewAsType(source, R.id.tv_no_type, "field 'tvNoType'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameInfoAct target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNoType = null;
    target.tvNo = null;
  }
}
