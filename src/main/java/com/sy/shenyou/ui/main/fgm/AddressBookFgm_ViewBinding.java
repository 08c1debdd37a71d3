/*
 * Binds AddressBookFgm's views from a root view to its fields, checking that each one is present
 * and of the expected type. It wires the ll_iv_right click to onViewClicked through a debouncing
 * listener. unbind reverses this: it nulls every field, drops the click listener and refuses to
 * run twice.
 */
package com.sy.shenyou.ui.main.fgm;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.widget.IndexBar;
import com.sy.shenyou.R;

public class AddressBookFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private AddressBookFgm target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field has
   * been cleared.
   */
  private View llIvRightView;

  @UiThread
  public AddressBookFgm_ViewBinding(final AddressBookFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and the method, if the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.ll_iv_right, "field 'llIvRight' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout before it is stored.
    target.llIvRight = Utils.castView(view, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    llIvRightView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup throws if its id is missing or the view has the wrong type, so a layout change
    // that removes one of these views fails at bind time.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshLayout, "field 'searchRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.flSearchContent = Utils.findRequiredViewAsType(source, R.id.fl_search_content, "field 'flSearchContent'", FrameLayout.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", RelativeLayout.class);
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the binding's own reference has been dropped.
    AddressBookFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIvRight = null;
    target.ivMore = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.searchRefreshLayout = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.searchRecyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.flContent = null;
    target.flSearchContent = null;
    target.llNotResult = null;
    target.tvNotResult = null;

    // Uses the kept view because target.llIvRight was already nulled above.
    llIvRightView.setOnClickListener(null);
    llIvRightView = null;
  }
}
