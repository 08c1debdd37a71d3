/*
 * Wires VerifiedAct's five views by id into its fields and routes taps on the certify button and
 * the code text to onViewClicked through debouncing listeners. The two clickable views are also
 * kept here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;

public class VerifiedAct_ViewBinding implements Unbinder {
  private VerifiedAct target;

  private View viewBtnCertification;
  private View viewTvCode;

  @UiThread
  public VerifiedAct_ViewBinding(VerifiedAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedAct_ViewBinding(final VerifiedAct target, View source) {
    this.target = target;

    View view;
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_realName, "field 'editRealName'", MyClearEditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", MyClearEditText.class);
    // Looked up once as a plain View for the listener, then cast to Button for the field; castView
    // throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onViewClicked'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", Button.class);
    viewBtnCertification = view;
    // Rapid repeat taps are dropped, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Same lookup-then-cast pattern for the code text, this time cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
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
    VerifiedAct target = this.target;
    // A second unbind throws; the activity's fields are nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRealName = null;
    target.editNumber = null;
    target.btnCertification = null;
    target.editCode = null;
    target.tvCode = null;

    // Removing the listeners stops these views from reaching the activity after unbind.
    viewBtnCertification.setOnClickListener(null);
    viewBtnCertification = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
