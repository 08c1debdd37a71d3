/*
 * Looks up MyCardListAct's one RecyclerView in the activity's decor view or in a given root, and
 * unbind drops that reference. Calling unbind twice throws, since the first call nulls target.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.sy.shenyou.R;

public class MyCardListAct_ViewBinding implements Unbinder {
  private MyCardListAct target;

  @UiThread
  public MyCardListAct_ViewBinding(MyCardListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardListAct_ViewBinding(final MyCardListAct target, View source) {
    this.target = target;

    // Throws, with the field name in the message, if the layout has no recyclerView id or the view
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
