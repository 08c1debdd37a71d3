/*
 * Connects AddressBookAct's annotated fields to the views in its layout and forwards the search
 * box's editor actions to its onEditorAction method. unbind reverses this: it nulls every field
 * and detaches the listener, and a second call throws.
 */
package com.sy.shenyou.ui.message.act;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;

public class AddressBookAct_ViewBinding implements Unbinder {
  private AddressBookAct target;

  private View view7f090190;

  @UiThread
  public AddressBookAct_ViewBinding(AddressBookAct target) {
    // Without an explicit root view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookAct_ViewBinding(final AddressBookAct target, View source) {
    this.target = target;

    View view;
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.flParentRecyclerContent = Utils.findRequiredViewAsType(source, R.id.fl_parent_recyclerContent, "field 'flParentRecyclerContent'", FrameLayout.class);
    // The search box is looked up once and used both for the editSearch field and as the listener
    // target. The description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onEditorAction'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    // The view is kept here so that unbind can remove the listener after the field on the target
    // has been cleared.
    view7f090190 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAct target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.flParentRecyclerContent = null;
    target.editSearch = null;

    ((TextView) view7f090190).setOnEditorActionListener(null);
    view7f090190 = null;
  }
}
