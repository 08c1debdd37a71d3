/*
 * Binds a BindMobileAct to its layout. The two edit fields, the code text and the save button are
 * stored in the activity. Taps on the code text and on the save button both reach
 * onViewClicked(View) with the tapped view. The clickable views are also kept here so unbind can
 * detach their listeners; a second unbind throws.
 */
package com.sy.shenyou.ui.setting.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class BindMobileAct_ViewBinding implements Unbinder {
  private BindMobileAct target;

  private View tvCodeView;

  private View btnSaveView;

  @UiThread
  public BindMobileAct_ViewBinding(BindMobileAct target) {
    // The decor view is the root searched for every id, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileAct_ViewBinding(final BindMobileAct target, View source) {
    this.target = target;

    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second clickable view; the first one is still reachable
    // through tvCodeView.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    BindMobileAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editCode = null;
    target.tvCode = null;
    target.btnSave = null;

    // The listeners capture the activity, so unbind removes them along with the four fields.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
