/*
 * Looks up the nickname edit text in AlterNameAct's window by id and stores it in editNickName. It
 * fails with a message naming the field if that view is missing or is not an EditText, and unbind
 * nulls the field and throws when called again.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AlterNameAct_ViewBinding implements Unbinder {
  private AlterNameAct target;

  @UiThread
  public AlterNameAct_ViewBinding(AlterNameAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNameAct_ViewBinding(AlterNameAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterNameAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
