/*
 * Connects MyOrderAct's view fields to the views in its layout and sends clicks on its five tab
 * frames to onViewClicked. The constructor looks up every listed view in the given root and stores
 * it in the activity's fields, so the layout must contain every id named here or construction
 * fails. unbind reverses this: it drops the activity reference, nulls each field and detaches the
 * click listeners. It may be called only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class MyOrderAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyOrderAct target;

  /**
   * Kept apart from the activity's own field so unbind can still detach this view's listener after
   * that field has been nulled; the four fields below serve the same purpose.
   */
  private View flToBeDeliveredView;

  private View flPendingReceiptView;

  private View flCompletedView;

  private View flAllView;

  private View flPendingPaymentView;

  @UiThread
  public MyOrderAct_ViewBinding(MyOrderAct target) {
    // Searches from the window's decor view, so this form works only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderAct_ViewBinding(final MyOrderAct target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, so the same view can be cast into a field and also
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment, "field 'tvPendingPayment'", TextView.class);
    target.viewPendingPayment = Utils.findRequiredView(source, R.id.view_pending_payment, "field 'viewPendingPayment'");
    target.tvToBeDelivered = Utils.findRequiredViewAsType(source, R.id.tv_to_be_delivered, "field 'tvToBeDelivered'", TextView.class);
    target.viewToBeDelivered = Utils.findRequiredView(source, R.id.view_to_be_delivered, "field 'viewToBeDelivered'");
    view = Utils.findRequiredView(source, R.id.fl_to_be_delivered, "field 'flToBeDelivered' and method 'onViewClicked'");
    target.flToBeDelivered = Utils.castView(view, R.id.fl_to_be_delivered, "field 'flToBeDelivered'", FrameLayout.class);
    flToBeDeliveredView = view;
    // All five frames call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPendingReceipt = Utils.findRequiredViewAsType(source, R.id.tv_pending_receipt, "field 'tvPendingReceipt'", TextView.class);
    target.viewPendingReceipt = Utils.findRequiredView(source, R.id.view_pending_receipt, "field 'viewPendingReceipt'");
    view = Utils.findRequiredView(source, R.id.fl_pending_receipt, "field 'flPendingReceipt' and method 'onViewClicked'");
    target.flPendingReceipt = Utils.castView(view, R.id.fl_pending_receipt, "field 'flPendingReceipt'", FrameLayout.class);
    flPendingReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.viewCompleted = Utils.findRequiredView(source, R.id.view_completed, "field 'viewCompleted'");
    view = Utils.findRequiredView(source, R.id.fl_completed, "field 'flCompleted' and method 'onViewClicked'");
    target.flCompleted = Utils.castView(view, R.id.fl_completed, "field 'flCompleted'", FrameLayout.class);
    flCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'flAll' and method 'onViewClicked'");
    target.flAll = Utils.castView(view, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    flAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pending_payment, "field 'flPendingPayment' and method 'onViewClicked'");
    target.flPendingPayment = Utils.castView(view, R.id.fl_pending_payment, "field 'flPendingPayment'", FrameLayout.class);
    flPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the rest of the method
    // can still reach the activity.
    MyOrderAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind call hits the exception above.
    this.target = null;

    // Nulling these fields lets the views be released even while the activity object is still
    // reachable.
    target.tvPendingPayment = null;
    target.viewPendingPayment = null;
    target.tvToBeDelivered = null;
    target.viewToBeDelivered = null;
    target.flToBeDelivered = null;
    target.tvPendingReceipt = null;
    target.viewPendingReceipt = null;
    target.flPendingReceipt = null;
    target.tvCompleted = null;
    target.viewCompleted = null;
    target.flCompleted = null;
    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
    target.tvAll = null;
    target.viewAll = null;
    target.flAll = null;
    target.flPendingPayment = null;
    target.llParent = null;

    // Each listener captured the final target parameter, so it is removed to stop the views from
    // keeping the activity reachable.
    flToBeDeliveredView.setOnClickListener(null);
    flToBeDeliveredView = null;
    flPendingReceiptView.setOnClickListener(null);
    flPendingReceiptView = null;
    flCompletedView.setOnClickListener(null);
    flCompletedView = null;
    flAllView.setOnClickListener(null);
    flAllView = null;
    flPendingPaymentView.setOnClickListener(null);
    flPendingPaymentView = null;
  }
}
