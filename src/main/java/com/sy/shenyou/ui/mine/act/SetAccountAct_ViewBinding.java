/*
 * Binds SetAccountAct's avatar, name and account-input fields to their views by id and clears them
 * on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class SetAccountAct_ViewBinding implements Unbinder {
  private SetAccountAct target;

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target) {
    // Looks up views under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or if the view is not of the given type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountAct target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.editAccount = null;
  }
}
