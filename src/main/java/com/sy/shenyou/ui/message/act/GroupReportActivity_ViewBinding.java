/*
 * Binds GroupReportActivity's four report-reason text views from a root view and routes each one's
 * clicks to onViewClicked; unbind clears those fields and listeners again.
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

public class GroupReportActivity_ViewBinding implements Unbinder {
  private GroupReportActivity target;

  private View textReport0View;

  private View textReport1View;

  private View textReport2View;

  private View textReport3View;

  @UiThread
  public GroupReportActivity_ViewBinding(GroupReportActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReportActivity_ViewBinding(final GroupReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.text_report_0, "field 'textReport0' and method 'onViewClicked'");
    target.textReport0 = Utils.castView(view, R.id.text_report_0, "field 'textReport0'", TextView.class);
    // Each clickable view is kept in its own field so that unbind can detach its listener.
    textReport0View = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled this one,
    // so a fast double tap opens the next report screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same lookup, cast and listener steps as above, repeated for each reason; all four route to
    // the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_report_1, "field 'textReport1' and method 'onViewClicked'");
    target.textReport1 = Utils.castView(view, R.id.text_report_1, "field 'textReport1'", TextView.class);
    textReport1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_report_2, "field 'textReport2' and method 'onViewClicked'");
    target.textReport2 = Utils.castView(view, R.id.text_report_2, "field 'textReport2'", TextView.class);
    textReport2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_report_3, "field 'textReport3' and method 'onViewClicked'");
    target.textReport3 = Utils.castView(view, R.id.text_report_3, "field 'textReport3'", TextView.class);
    textReport3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReportActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated call hits the check above even if a later step
    // fails.
    this.target = null;

    target.textReport0 = null;
    target.textReport1 = null;
    target.textReport2 = null;
    target.textReport3 = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    textReport0View.setOnClickListener(null);
    textReport0View = null;
    textReport1View.setOnClickListener(null);
    textReport1View = null;
    textReport2View.setOnClickListener(null);
    textReport2View = null;
    textReport3View.setOnClickListener(null);
    textReport3View = null;
  }
}
