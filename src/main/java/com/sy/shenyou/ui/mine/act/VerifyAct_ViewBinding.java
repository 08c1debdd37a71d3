/*
 * Wires VerifyAct's three views by id, failing with a message that names the field when a view is
 * missing. Clicks on the get-code view go to onViewClicked through a debouncing listener; unbind
 * undoes this and may run only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class VerifyAct_ViewBinding implements Unbinder {
  private VerifyAct target;

  /**
   * Keeps the get-code view so unbind can detach its click listener.
   */
  private View view7f090665;

  @UiThread
  public VerifyAct_ViewBinding(VerifyAct target) {
    // Looks up views from the activity's whole window decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyAct_ViewBinding(final VerifyAct target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f090665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyAct target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.editCode = null;
    target.tvGetCode = null;

    view7f090665.setOnClickListener(null);
    view7f090665 = null;
  }
}
