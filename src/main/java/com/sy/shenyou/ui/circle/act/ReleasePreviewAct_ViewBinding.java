/*
 * Binds ReleasePreviewAct's text box and RecyclerView from source into its fields, with no click
 * handlers, and clears both on unbind.
 */
package com.sy.shenyou.ui.circle.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.sy.shenyou.R;

public class ReleasePreviewAct_ViewBinding implements Unbinder {
  private ReleasePreviewAct target;

  @UiThread
  public ReleasePreviewAct_ViewBinding(ReleasePreviewAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePreviewAct_ViewBinding(final ReleasePreviewAct target, View source) {
    this.target = target;

    // A required lookup: a missing id or a different view class throws at bind time.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePreviewAct target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.recyclerView = null;
  }
}
