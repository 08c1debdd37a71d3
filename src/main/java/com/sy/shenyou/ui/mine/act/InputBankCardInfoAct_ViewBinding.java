/*
 * Binds InputBankCardInfoAct's two edit fields and commit button by ID. Butter Knife's
 * findRequired calls throw if a view is absent or has the wrong type. Commit clicks go through a
 * debouncing listener to onViewClicked. unbind clears the fields and the listener, and a second
 * unbind throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class InputBankCardInfoAct_ViewBinding implements Unbinder {
  private InputBankCardInfoAct target;

  private View btnCommitView;

  @UiThread
  public InputBankCardInfoAct_ViewBinding(InputBankCardInfoAct target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBankCardInfoAct_ViewBinding(final InputBankCardInfoAct target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBankCardInfoAct target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.editNumber = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
