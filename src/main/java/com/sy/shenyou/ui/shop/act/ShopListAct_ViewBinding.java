/*
 * Looks up ShopListAct's list and refresh layout by id and assigns them to its fields, failing if
 * either view is absent or of another type. unbind nulls both fields and can succeed only once,
 * because target is cleared on the first call.
 */
package com.sy.shenyou.ui.shop.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class ShopListAct_ViewBinding implements Unbinder {
  private ShopListAct target;

  @UiThread
  public ShopListAct_ViewBinding(ShopListAct target) {
    // Searches from the window's decor view for both required views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListAct_ViewBinding(ShopListAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
