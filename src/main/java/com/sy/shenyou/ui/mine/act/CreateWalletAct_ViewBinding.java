/*
 * Links CreateWalletAct's annotated fields, including the occupation spinner, to views in its
 * layout and routes finish-button clicks to onViewClicked. Each lookup fails fast if the id is
 * missing or the view has the wrong type. The button view is kept separately so unbind can remove
 * its listener. unbind clears all ten fields and then refuses a second call.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class CreateWalletAct_ViewBinding implements Unbinder {
  private CreateWalletAct target;

  private View btnFinishView;

  @UiThread
  public CreateWalletAct_ViewBinding(CreateWalletAct target) {
    // Binding to the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWalletAct_ViewBinding(final CreateWalletAct target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // One lookup serves both the btnFinish field and the click listener, and the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.llOccupation = Utils.findRequiredViewAsType(source, R.id.ll_occupation, "field 'llOccupation'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.viewLine0 = Utils.findRequiredView(source, R.id.view_line_0, "field 'viewLine0'");
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    // spinner is non-null only after this assignment, and CreateWalletAct's initWidget
    // dereferences it to attach the occupation listener.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWalletAct target = this.target;
    // A repeated unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.btnFinish = null;
    target.editIdCard = null;
    target.editMobile = null;
    target.llOccupation = null;
    target.llName = null;
    target.viewLine0 = null;
    target.viewLine1 = null;
    target.llIdCard = null;
    target.spinner = null;

    // Removing the listener releases the anonymous class that captures the activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
