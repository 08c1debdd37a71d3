/*
 * Looks up EmojiManagementAct's grid, delete text and delete bar by id and stores them in its
 * annotated fields. Taps on the delete text go to onViewClicked through a listener that ignores
 * rapid repeat taps, and unbind clears every field and that listener.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class EmojiManagementAct_ViewBinding implements Unbinder {
  private EmojiManagementAct target;

  /**
   * Keeps the delete view so unbind can remove its click listener.
   */
  private View view2131297858;

  @UiThread
  public EmojiManagementAct_ViewBinding(EmojiManagementAct target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmojiManagementAct_ViewBinding(final EmojiManagementAct target, View source) {
    this.target = target;

    View view;
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131297858 = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a double tap sends one delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'flDel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiManagementAct target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.tvDel = null;
    target.flDel = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are now null.
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
  }
}
