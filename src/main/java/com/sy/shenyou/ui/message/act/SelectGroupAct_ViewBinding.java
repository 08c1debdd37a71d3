/*
 * Connects the layout's views to SelectGroupAct's @BindView fields and later clears them. The
 * two-argument constructor looks up each id under the given root view and assigns it to the
 * matching field. The one-argument form uses the activity window's decor view as that root. unbind
 * sets every field back to null and works only once per binding.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sy.shenyou.R;

public class SelectGroupAct_ViewBinding implements Unbinder {
  private SelectGroupAct target;

  @UiThread
  public SelectGroupAct_ViewBinding(SelectGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupAct_ViewBinding(SelectGroupAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupAct target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be touched.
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
  }
}
