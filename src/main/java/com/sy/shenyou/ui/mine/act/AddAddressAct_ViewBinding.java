/*
 * Connects an AddAddressAct to its layout. The constructor assigns five fields from the source
 * view, and tv_state and btn_save also get debouncing click listeners that call
 * target.onViewClicked. unbind nulls those fields, detaches both listeners and may run only once.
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

import com.sy.core.common.widget.edittext.ContainsEmojiEditText;
import com.sy.shenyou.R;

public class AddAddressAct_ViewBinding implements Unbinder {
  private AddAddressAct target;

  private View view2131299144;

  private View view2131297805;

  @UiThread
  public AddAddressAct_ViewBinding(AddAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressAct_ViewBinding(final AddAddressAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    view2131299144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editAddress is cast to ContainsEmojiEditText, so the layout must use that widget for
    // edit_address.
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131297805 = view;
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
    // A local copy lets the target's fields be cleared after this.target has been set to null.
    AddAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editMobile = null;
    target.tvState = null;
    target.editAddress = null;
    target.btnSave = null;

    // Removing the listeners frees the references they hold to the activity.
    view2131299144.setOnClickListener(null);
    view2131299144 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
