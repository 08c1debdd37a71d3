/*
 * Connects ChangeLoginUserAct's recyclerViewContent field to its view for ButterKnife and clears
 * it again on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;
import com.sy.shenyou.widget.SlideRecyclerView;

public class ChangeLoginUserAct_ViewBinding implements Unbinder {
  private ChangeLoginUserAct target;


  @UiThread
  public ChangeLoginUserAct_ViewBinding(ChangeLoginUserAct target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginUserAct_ViewBinding(ChangeLoginUserAct target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SlideRecyclerView.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginUserAct target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
  }
}
