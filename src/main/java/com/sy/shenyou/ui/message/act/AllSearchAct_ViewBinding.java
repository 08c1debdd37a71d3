/*
 * Binds AllSearchAct's views to its fields and sends clicks on tv_cancel and tv_search, each
 * through a debouncing listener, to the same onViewClicked. The one-argument constructor binds
 * against the activity window's decor view. unbind nulls the fields, removes both listeners and
 * throws if called a second time.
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

public class AllSearchAct_ViewBinding implements Unbinder {
  private AllSearchAct target;

  /**
   * Both click views are kept so unbind can detach their listeners after the fields are nulled.
   */
  private View tvCancelView;
  private View tvSearchView;

  @UiThread
  public AllSearchAct_ViewBinding(AllSearchAct target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSearchAct_ViewBinding(final AllSearchAct target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Throws, naming the field and the method, when tv_cancel is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Both clicks reach the same onViewClicked, with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group list must be an AutoRefreshListView; any other type throws here.
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", AutoRefreshListView.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", RelativeLayout.class);
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchAct target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.flSearchBarParent = null;
    target.tvSearch = null;
    target.recyclerViewGroup = null;
    target.llNotResult = null;
    target.tvNotResult = null;

    // The kept views are used because tvCancel and tvSearch were nulled just above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
