/*
 * Generated view binding for SetPayMethodAct: looks up the two option rows and their labels and
 * check marks in the given root. Taps on both rows and on tv_tip go to onViewClicked. unbind
 * reverses this by nulling every bound field and removing the three click listeners.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class SetPayMethodAct_ViewBinding implements Unbinder {
  private SetPayMethodAct target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public SetPayMethodAct_ViewBinding(SetPayMethodAct target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayMethodAct_ViewBinding(final SetPayMethodAct target, View source) {
    this.target = target;

    View view;
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.ivManSelect = Utils.findRequiredViewAsType(source, R.id.iv_man_select, "field 'ivManSelect'", ImageView.class);
    // The row is both a field and a click target, so it is found once as a plain View and then
    // cast, letting the same view receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.ivWomanSelect = Utils.findRequiredViewAsType(source, R.id.iv_woman_select, "field 'ivWomanSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tip has no field in the activity; only its view is kept here so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onViewClicked'");
    viewSource2 = view;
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
    SetPayMethodAct target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.ivManSelect = null;
    target.llMan = null;
    target.tvWoman = null;
    target.ivWomanSelect = null;
    target.llWoman = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
