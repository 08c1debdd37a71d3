/*
 * Looks up the three password fields of UpdatePswAct by id, assigns them to its package-private
 * fields, and nulls them again on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class UpdatePswAct_ViewBinding implements Unbinder {
  private UpdatePswAct target;

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswAct_ViewBinding(UpdatePswAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText.
    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePswAct target = this.target;
    // A repeated unbind throws; the local copy lets the fields be cleared after this.target has
    // been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;
  }
}
