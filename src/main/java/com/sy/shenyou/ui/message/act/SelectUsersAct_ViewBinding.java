/*
 * Binds SelectUsersAct's view fields and routes btn_confirm clicks to its onViewClicked, then
 * undoes both in unbind. The lookups follow the same required-view rule as the group binding,
 * against the same ids. The confirm view is kept in a field of its own so unbind can still detach
 * its click listener after the target's fields are nulled. Calling unbind a second time throws.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;
import com.sy.shenyou.widget.IndexBar;

public class SelectUsersAct_ViewBinding implements Unbinder {
  private SelectUsersAct target;

  /**
   * Kept apart from target.btnConfirm because unbind nulls that field but still needs the view to
   * remove its listener.
   */
  private View btnConfirmView;

  @UiThread
  public SelectUsersAct_ViewBinding(SelectUsersAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUsersAct_ViewBinding(final SelectUsersAct target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.flParentRecyclerContent = Utils.findRequiredViewAsType(source, R.id.fl_parent_recyclerContent, "field 'flParentRecyclerContent'", FrameLayout.class);
    target.recyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'recyclerViewSelected'", RecyclerView.class);
    // The view is fetched as a plain View first, so one reference serves both the cast field and
    // the listener registration.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUsersAct target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.tvSearch = null;
    target.flSearchBarParent = null;
    target.recyclerViewSearch = null;
    target.recyclerViewContent = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.flParentRecyclerContent = null;
    target.recyclerViewSelected = null;
    target.btnConfirm = null;

    // The listener is removed through the saved view, so the button no longer holds the activity
    // through the anonymous class; the saved reference is then dropped too.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
