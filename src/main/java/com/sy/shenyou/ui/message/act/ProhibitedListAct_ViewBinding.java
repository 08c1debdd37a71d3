/*
 * Binds ProhibitedListAct's recyclerView by looking up its id in a root view, by default the
 * window's decor view. unbind clears the field and can run only once.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class ProhibitedListAct_ViewBinding implements Unbinder {
  private ProhibitedListAct target;

  @UiThread
  public ProhibitedListAct_ViewBinding(ProhibitedListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProhibitedListAct_ViewBinding(ProhibitedListAct target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitedListAct target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
