/*
 * Binds the views of AddBankCardNumAct's window into its fields and sends clicks on three views to
 * its single onViewClicked method, through a debouncing click listener. The constructor looks up
 * each required view by resource id and fails with a message naming the field or method when a
 * view is missing or of the wrong type. unbind may run only once: it nulls the target's view
 * fields and removes the three click listeners, so the views no longer reference the activity.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AddBankCardNumAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, and unbind then throws.
   */
  private AddBankCardNumAct target;

  /**
   * Holds the btn_next view only so unbind can detach its click listener later.
   */
  private View view7f0900cb;

  private View view7f090733;

  private View view7f0906e2;

  @UiThread
  public AddBankCardNumAct_ViewBinding(AddBankCardNumAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardNumAct_ViewBinding(final AddBankCardNumAct target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_bank_card, "method 'onViewClicked'");
    view7f090733 = view;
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
    AddBankCardNumAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.btnNext = null;
    target.editUserName = null;
    target.llUserName = null;

    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090733.setOnClickListener(null);
    view7f090733 = null;
  }
}
