/*
 * Connects CreateGroupAct's annotated fields and handlers to its views. It looks up iv_head and
 * edt_name in the given root and assigns them to the activity. Clicks on iv_head go to
 * onViewClicked through a debouncing listener, and edt_name's after-text-changed events go to
 * afterTextChanged. The views and the watcher are kept so unbind can detach them, and unbind may
 * run only once.
 */
package com.sy.shenyou.ui.message.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class CreateGroupAct_ViewBinding implements Unbinder {
  private CreateGroupAct target;

  private View view7f090295;

  private View view7f090194;

  private TextWatcher view7f090194TextWatcher;

  @UiThread
  public CreateGroupAct_ViewBinding(CreateGroupAct target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupAct_ViewBinding(final CreateGroupAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f090295 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the photo dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edtName' and method 'afterTextChanged'");
    target.edtName = Utils.castView(view, R.id.edt_name, "field 'edtName'", EditText.class);
    view7f090194 = view;
    view7f090194TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090194TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAct target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.edtName = null;

    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    ((TextView) view7f090194).removeTextChangedListener(view7f090194TextWatcher);
    view7f090194TextWatcher = null;
    view7f090194 = null;
  }
}
