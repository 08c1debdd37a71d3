/*
 * Binds the six report reason views of PrivateReportAct and sends their clicks to its
 * onViewClicked. For each id the constructor finds the view under a root, casts it to TextView for
 * the activity's field, keeps its own reference and attaches a debouncing listener. unbind clears
 * the activity's fields, then detaches each listener using those kept references, and throws if
 * called a second time.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class PrivateReportAct_ViewBinding implements Unbinder {
  private PrivateReportAct target;

  /**
   * One kept reference per clickable reason view, needed because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View tvReport0View;

  private View tvReport1View;

  private View tvReport2View;

  private View tvReport3View;

  private View tvReport4View;

  private View tvReport5View;

  @UiThread
  public PrivateReportAct_ViewBinding(PrivateReportAct target) {
    // Searches from the decor view, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateReportAct_ViewBinding(final PrivateReportAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text names both the field and the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.tv_report0, "field 'tvReport0' and method 'onViewClicked'");
    target.tvReport0 = Utils.castView(view, R.id.tv_report0, "field 'tvReport0'", TextView.class);
    tvReport0View = view;
    // The debouncing listener ignores a click that follows straight after another, so a fast
    // double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, which uses the view id to pick the reason text.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report1, "field 'tvReport1' and method 'onViewClicked'");
    target.tvReport1 = Utils.castView(view, R.id.tv_report1, "field 'tvReport1'", TextView.class);
    tvReport1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report2, "field 'tvReport2' and method 'onViewClicked'");
    target.tvReport2 = Utils.castView(view, R.id.tv_report2, "field 'tvReport2'", TextView.class);
    tvReport2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report3, "field 'tvReport3' and method 'onViewClicked'");
    target.tvReport3 = Utils.castView(view, R.id.tv_report3, "field 'tvReport3'", TextView.class);
    tvReport3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report4, "field 'tvReport4' and method 'onViewClicked'");
    target.tvReport4 = Utils.castView(view, R.id.tv_report4, "field 'tvReport4'", TextView.class);
    tvReport4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report5, "field 'tvReport5' and method 'onViewClicked'");
    target.tvReport5 = Utils.castView(view, R.id.tv_report5, "field 'tvReport5'", TextView.class);
    tvReport5View = view;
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
    // Reading the target into a local and nulling the field first makes a second unbind throw
    // "Bindings already cleared."
    PrivateReportAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvReport0 = null;
    target.tvReport1 = null;
    target.tvReport2 = null;
    target.tvReport3 = null;
    target.tvReport4 = null;
    target.tvReport5 = null;

    // Detaching the listeners releases the anonymous classes that hold the activity, so the view
    // tree no longer keeps it reachable.
    tvReport0View.setOnClickListener(null);
    tvReport0View = null;
    tvReport1View.setOnClickListener(null);
    tvReport1View = null;
    tvReport2View.setOnClickListener(null);
    tvReport2View = null;
    tvReport3View.setOnClickListener(null);
    tvReport3View = null;
    tvReport4View.setOnClickListener(null);
    tvReport4View = null;
    tvReport5View.setOnClickListener(null);
    tvReport5View = null;
  }
}
