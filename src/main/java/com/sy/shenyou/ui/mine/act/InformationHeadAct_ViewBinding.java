/*
 * Stores the ImageView with id iv_head in the target's ivHead field and clears it on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class InformationHeadAct_ViewBinding implements Unbinder {
  private InformationHeadAct target;

  @UiThread
  public InformationHeadAct_ViewBinding(InformationHeadAct target) {
    // The decor view is the root, so iv_head is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationHeadAct_ViewBinding(final InformationHeadAct target, View source) {
    this.target = target;

    // Throws if iv_head is missing or is not an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationHeadAct target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
