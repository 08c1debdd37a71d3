/*
 * Links AlterRemarkAct's editNickName field to the EditText with id edit_nick_name. The
 * one-argument constructor searches the window's decor view, and unbind() clears the field again.
 */
package com.sy.shenyou.ui.contact.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AlterRemarkAct_ViewBinding implements Unbinder {
  private AlterRemarkAct target;

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterRemarkAct_ViewBinding(AlterRemarkAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterRemarkAct target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
