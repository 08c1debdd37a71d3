/*
 * Connects CreateOldWalletAccountAct's annotated fields to views in its layout and routes the
 * finish button's clicks to onViewClicked. The constructor assigns each field by id and fails if a
 * view is missing or of the wrong type. It keeps the button view so unbind can detach its
 * listener. unbind nulls every field and may run only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class CreateOldWalletAccountAct_ViewBinding implements Unbinder {
  private CreateOldWalletAccountAct target;

  private View btnFinishView;

  @UiThread
  public CreateOldWalletAccountAct_ViewBinding(CreateOldWalletAccountAct target) {
    // Uses the decor view, so the activity's content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOldWalletAccountAct_ViewBinding(final CreateOldWalletAccountAct target,
      View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // The finish button is both a field and a click source, so it is fetched once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // The debounced listener ignores rapid repeat taps, which limits duplicate submissions from
    // the finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.viewLine0 = Utils.findRequiredView(source, R.id.view_line_0, "field 'viewLine0'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the activity's fields can still be cleared after this.target
    // has been nulled.
    CreateOldWalletAccountAct target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.btnFinish = null;
    target.editIdCard = null;
    target.editMobile = null;
    target.llName = null;
    target.viewLine0 = null;
    target.viewLine1 = null;
    target.llIdCard = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
