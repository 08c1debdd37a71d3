/*
 * Connects AddFriendAct's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view under the given root and casts it into the activity's
 * field. For the search box and the five clickable views it also installs a listener that forwards
 * to afterTextChanged or onViewClicked, keeping those views and the text watcher in its own
 * fields. unbind reverses all of this exactly once: it clears the activity's fields, then removes
 * every listener it added, so the views no longer hold a reference to the activity.
 */
package com.sy.shenyou.ui.contact.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class AddFriendAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private AddFriendAct target;

  /**
   * These views and the watcher are kept only so that unbind can remove exactly the listeners the
   * constructor added.
   */
  private View editSearchView;
  private TextWatcher editSearchTextWatcher;
  private View llUserInfoView;
  private View tvQrcodeAddfriendView;
  private View tvPhoneAddfriendView;
  private View tvWxAddfriendView;
  private View llMyQrcodeView;

  @UiThread
  public AddFriendAct_ViewBinding(AddFriendAct target) {
    // Binding to the activity itself uses the window's decor view as the search root, so every id
    // must be found somewhere in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendAct_ViewBinding(final AddFriendAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root. The description string names
    // the field and method so that the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    // castView checks that the view really is an EditText before it is assigned.
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
    // activity's handler. The other two methods stay empty because TextWatcher requires them.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    // Views with no handler use findRequiredViewAsType, which looks up and casts in one step. No
    // local reference is kept because there is no listener to remove later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across these
    // listeners, so a double tap does not open two screens or start two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNotResult = Utils.findRequiredViewAsType(source, R.id.tv_not_result, "field 'tvNotResult'", TextView.class);
    target.llNotResult = Utils.findRequiredViewAsType(source, R.id.ll_not_result, "field 'llNotResult'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNotResultEnd = Utils.findRequiredViewAsType(source, R.id.tv_not_result_end, "field 'tvNotResultEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrcode_addfriend, "field 'tvQrcodeAddfriend' and method 'onViewClicked'");
    target.tvQrcodeAddfriend = Utils.castView(view, R.id.tv_qrcode_addfriend, "field 'tvQrcodeAddfriend'", TextView.class);
    tvQrcodeAddfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_addfriend, "field 'tvPhoneAddfriend' and method 'onViewClicked'");
    target.tvPhoneAddfriend = Utils.castView(view, R.id.tv_phone_addfriend, "field 'tvPhoneAddfriend'", TextView.class);
    tvPhoneAddfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_addfriend, "field 'tvWxAddfriend' and method 'onViewClicked'");
    target.tvWxAddfriend = Utils.castView(view, R.id.tv_wx_addfriend, "field 'tvWxAddfriend'", TextView.class);
    tvWxAddfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_qrcode, "field 'llMyQrcode' and method 'onViewClicked'");
    target.llMyQrcode = Utils.castView(view, R.id.ll_my_qrcode, "field 'llMyQrcode'", LinearLayout.class);
    llMyQrcodeView = view;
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
    AddFriendAct target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so any later call hits the check above.
    this.target = null;

    // After unbind, code that touches these activity fields gets a NullPointerException rather
    // than a detached view.
    target.editSearch = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivLiang = null;
    target.llUserInfo = null;
    target.llContact = null;
    target.ivIcon = null;
    target.tvNotResult = null;
    target.llNotResult = null;
    target.llContent = null;
    target.tvNotResultEnd = null;
    target.tvQrcodeAddfriend = null;
    target.tvPhoneAddfriend = null;
    target.tvWxAddfriend = null;
    target.llMyQrcode = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvQrcodeAddfriendView.setOnClickListener(null);
    tvQrcodeAddfriendView = null;
    tvPhoneAddfriendView.setOnClickListener(null);
    tvPhoneAddfriendView = null;
    tvWxAddfriendView.setOnClickListener(null);
    tvWxAddfriendView = null;
    llMyQrcodeView.setOnClickListener(null);
    llMyQrcodeView = null;
  }
}
