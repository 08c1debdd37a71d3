/*
 * Looks up the edit_nick_name field in AlterPhoneAct's window and stores it in editNickName. It
 * fails with a message naming the field if that view is missing or is not an EditText, and unbind
 * nulls the field and throws IllegalStateException if the bindings were already cleared.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AlterPhoneAct_ViewBinding implements Unbinder {
  private AlterPhoneAct target;

  @UiThread
  public AlterPhoneAct_ViewBinding(AlterPhoneAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPhoneAct_ViewBinding(AlterPhoneAct target, View source) {
    this.target = target;

    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPhoneAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
  }
}
