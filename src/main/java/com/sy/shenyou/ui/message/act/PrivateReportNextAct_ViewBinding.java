/*
 * Binds the report and blacklist views of PrivateReportNextAct and sends both their clicks to its
 * onViewClicked through debouncing listeners. Each view is also kept here so unbind can detach its
 * listener after nulling the activity's fields. unbind can run once; a second call throws.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class PrivateReportNextAct_ViewBinding implements Unbinder {
  private PrivateReportNextAct target;

  /**
   * Held apart from the activity's fields because unbind clears those fields first and then still
   * needs these views to remove the listeners.
   */
  private View tvToReportView;

  private View llToBlackView;

  @UiThread
  public PrivateReportNextAct_ViewBinding(PrivateReportNextAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateReportNextAct_ViewBinding(final PrivateReportNextAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_report, "field 'tvToReport' and method 'onViewClicked'");
    target.tvToReport = Utils.castView(view, R.id.tv_to_report, "field 'tvToReport'", TextView.class);
    tvToReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_black, "field 'llToBlack' and method 'onViewClicked'");
    // The blacklist item is a LinearLayout row, so a tap anywhere on the row triggers the handler.
    target.llToBlack = Utils.castView(view, R.id.ll_to_black, "field 'llToBlack'", LinearLayout.class);
    llToBlackView = view;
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
    // The local copy plus nulling this.target ensures a repeated unbind throws rather than
    // touching cleared fields.
    PrivateReportNextAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvToReport = null;
    target.llToBlack = null;

    tvToReportView.setOnClickListener(null);
    tvToReportView = null;
    llToBlackView.setOnClickListener(null);
    llToBlackView = null;
  }
}
