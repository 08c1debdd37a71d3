/*
 * Generated view binding for SetPayPswAllAct: assigns the number label, the code and two password
 * fields, the get-code text and the finish button from the given root. Taps on the get-code text
 * and the finish button go to onViewClicked. unbind clears all six fields and both listeners and
 * may run only once.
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

import com.sy.shenyou.R;

public class SetPayPswAllAct_ViewBinding implements Unbinder {
  private SetPayPswAllAct target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public SetPayPswAllAct_ViewBinding(SetPayPswAllAct target) {
    // Searches from the activity's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPswAllAct_ViewBinding(final SetPayPswAllAct target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // tv_get_code is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewSource1 = view;
    // Debounced, so rapid repeat taps on finish are dropped before reaching onViewClicked.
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
    SetPayPswAllAct target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.btnFinish = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
