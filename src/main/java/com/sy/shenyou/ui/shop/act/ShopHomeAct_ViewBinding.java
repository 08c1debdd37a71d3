/*
 * Connects ShopHomeAct's annotated fields to views in its layout and sends clicks on the back
 * button, the search box and the search row to onViewClicked. The constructor looks up every view
 * by id and fails if one is absent or of the wrong type. unbind undoes all of it and can succeed
 * only once, because it clears target on the first call.
 */
package com.sy.shenyou.ui.shop.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.youth.banner.Banner;

public class ShopHomeAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private ShopHomeAct target;

  /**
   * view7f090270, view7f090195 and view7f090382 keep the three clickable views so unbind can
   * remove their listeners after the fields in target are nulled.
   */
  private View view7f090270;

  private View view7f090195;

  private View view7f090382;

  @UiThread
  public ShopHomeAct_ViewBinding(ShopHomeAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeAct_ViewBinding(final ShopHomeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090270 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap on back leads to a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", MyClearEditText.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only the field is assigned.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerVIewTab = Utils.findRequiredViewAsType(source, R.id.recyclerVIew_tab, "field 'recyclerVIewTab'", NoScrollRecyclerView.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerView_product, "field 'recyclerViewProduct'", NoScrollRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeAct target = this.target;
    // A second call fails here rather than clearing the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edtSearch = null;
    target.llSearch = null;
    target.banner = null;
    target.recyclerVIewTab = null;
    target.recyclerViewProduct = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners means the views no longer refer back to the activity through the
    // anonymous listeners.
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
  }
}
