/*
 * Binds an AlterPswAct to its layout by writing eight view fields straight into the activity. The
 * code text and the save text share one handler, onViewClicked(View), which gets the tapped view.
 * The two clickable views are also kept in this class so unbind can detach their listeners after
 * it nulls the activity fields. A second unbind throws.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AlterPswAct_ViewBinding implements Unbinder {
  private AlterPswAct target;

  /**
   * Kept only so unbind can remove the listener; the activity's tvCode field points at the same
   * view.
   */
  private View tvCodeView;

  private View tvSaveView;

  @UiThread
  public AlterPswAct_ViewBinding(AlterPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPswAct_ViewBinding(final AlterPswAct target, View source) {
    this.target = target;

    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    // The description names both the field and the method because this one view fills both roles;
    // if the id is missing, the lookup throws with this text.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain TextView, unlike the other edit fields, so the activity field only
    // needs to accept a TextView.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    AlterPswAct target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.tvCode = null;
    target.editMobile = null;
    target.tvSave = null;

    // Removes each listener as well as nulling the fields, so the views no longer hold the
    // anonymous listener that captures the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
