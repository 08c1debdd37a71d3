/*
 * Connects `SearchAct`'s annotated view fields to the views in its layout by id, and sends clicks
 * on the cancel and search buttons to `onViewClicked`. `unbind` undoes this by nulling the fields
 * and removing the two click listeners.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;
import com.sy.shenyou.R;

public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  private View viewTvCancel;

  private View viewTvSearch;

  @UiThread
  public SearchAct_ViewBinding(SearchAct target) {
    // Binds against the activity's decor view, so any view in the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or has the wrong type, and the message names the field.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The clicked views are kept so `unbind` can remove their listeners later.
    viewTvCancel = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the current
    // click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", AutoRefreshListView.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAct target = this.target;
    // Unbinding twice is an error, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.tvSearch = null;
    target.flSearchBarParent = null;
    target.tvNotResult = null;
    target.recyclerViewGroup = null;
    target.llNotResult = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
