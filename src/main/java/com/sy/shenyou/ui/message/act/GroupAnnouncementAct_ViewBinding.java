/*
 * Binds GroupAnnouncementAct's edit box to the view with id edt_content and clears that field
 * again on unbind.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class GroupAnnouncementAct_ViewBinding implements Unbinder {
  private GroupAnnouncementAct target;

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target) {
    // Looks the view up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAnnouncementAct_ViewBinding(GroupAnnouncementAct target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnnouncementAct target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
  }
}
