/*
 * Fills StarAct's search box, result list, refresh layout, empty-result texts and edit menu from
 * its layout. Taps on the select-all row and on the delete text both go to the activity's single
 * onViewClicked handler. Both listeners are DebouncingOnClickListener instances, so quick repeated
 * taps are dropped. The two clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after it nulls the activity's fields.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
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
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;

public class StarAct_ViewBinding implements Unbinder {
  private StarAct target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's llAllSelect field is
   * cleared separately.
   */
  private View llAllSelectView;
  private View tvDelView;

  @UiThread
  public StarAct_ViewBinding(StarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarAct_ViewBinding(final StarAct target, View source) {
    this.target = target;

    // Reused for both clickable views: each is found untyped first, so the same instance gets the
    // cast field and the listener.
    View view;
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNotResultStart = Utils.findRequiredViewAsType(source, R.id.tv_not_result_start, "field 'tvNotResultStart'", TextView.class);
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
    target.tvNotResultEnd = Utils.findRequiredViewAsType(source, R.id.tv_not_result_end, "field 'tvNotResultEnd'", TextView.class);
    target.llEditMenu = Utils.findRequiredViewAsType(source, R.id.ll_edit_menu, "field 'llEditMenu'", LinearLayout.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id lists
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    llAllSelectView = view;
    // One handler serves both views and gets the tapped view, which is its only way to tell the
    // select-all row from the delete text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
    target.editSearch = null;
    target.llNotResult = null;
    target.llContent = null;
    target.tvNotResultStart = null;
    target.tvNotResult = null;
    target.tvNotResultEnd = null;
    target.llEditMenu = null;
    target.ivAllSelect = null;
    target.llAllSelect = null;
    target.tvDel = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbinding.
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
