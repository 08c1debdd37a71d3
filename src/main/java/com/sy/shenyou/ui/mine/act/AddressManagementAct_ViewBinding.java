/*
 * Looks up the address list and the empty-state frame in AddressManagementAct's window by id and
 * stores them in its fields. It fails with a message naming the field if either view is missing or
 * of the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;

public class AddressManagementAct_ViewBinding implements Unbinder {
  private AddressManagementAct target;

  @UiThread
  public AddressManagementAct_ViewBinding(AddressManagementAct target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementAct_ViewBinding(AddressManagementAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", NoScrollRecyclerView.class);
    target.flNotAddress = Utils.findRequiredViewAsType(source, R.id.fl_not_address, "field 'flNotAddress'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.flNotAddress = null;
  }
}
