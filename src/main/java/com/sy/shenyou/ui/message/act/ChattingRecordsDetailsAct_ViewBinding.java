/*
 * Looks up the RecyclerView with id recyclerView in the target's view tree and stores it in the
 * target's field, then clears that field again on unbind.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.sy.shenyou.R;

public class ChattingRecordsDetailsAct_ViewBinding implements Unbinder {
  private ChattingRecordsDetailsAct target;

  @UiThread
  public ChattingRecordsDetailsAct_ViewBinding(ChattingRecordsDetailsAct target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingRecordsDetailsAct_ViewBinding(final ChattingRecordsDetailsAct target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingRecordsDetailsAct target = this.target;
    // target is set to null on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
