/*
 * Binds the registration screen's views into a RegisterAct and routes their focus and click events
 * to its handler methods, then undoes all of it on unbind. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it on the target. For views that
 * get a listener, it also keeps its own reference so unbind can detach that listener later. Every
 * lookup is required, so the layout must already be set when this runs, and unbind can succeed
 * only once.
 */
package com.sy.shenyou.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  /**
   * Only views that receive a listener get a field here. This lets unbind reach them to clear
   * listeners after the target's own fields have already been set to null.
   */
  private View editMobileView;

  private View editPswView;

  private View editPsw2View;

  private View editCodeView;

  private View btnGetCodeView;

  private View tvProtocolView;

  private View btnSubmitView;

  private View tvLoginView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Using the window's decor view as the root means any id in the activity's content can be
    // found, provided the content view has been set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the id is missing. It names
    // both the field and the handler so the broken binding can be identified.
    view = Utils.findRequiredView(source, R.id.edit_mobile, "field 'editMobile' and method 'onFocusChangeMobileListener'");
    target.editMobile = Utils.castView(view, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    editMobileView = view;
    // Each of the four edit fields reports focus to its own handler. hasFocus is true when the
    // field gains focus and false when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeMobileListener(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_psw, "field 'editPsw' and method 'onFocusChangePswListener'");
    target.editPsw = Utils.castView(view, R.id.edit_psw, "field 'editPsw'", EditText.class);
    editPswView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangePswListener(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_psw2, "field 'editPsw2' and method 'onFocusChangePsw2Listener'");
    target.editPsw2 = Utils.castView(view, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    editPsw2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangePsw2Listener(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'editCode' and method 'onFocusChangeCodeListener'");
    target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", EditText.class);
    editCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangeCodeListener(v, hasFocus);
      }
    });
    // The checkbox, the divider views and the finish image get no listener. Nothing is kept for
    // them here, and unbind only nulls their target fields.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on the code button
    // is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code button, protocol text, submit button and login text all share onViewClicked, so
    // that method must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewMobileAndEmailDivider = Utils.findRequiredView(source, R.id.view_mobile_and_email_divider, "field 'viewMobileAndEmailDivider'");
    target.viewCodeDivider = Utils.findRequiredView(source, R.id.view_code_divider, "field 'viewCodeDivider'");
    target.viewPswDivider = Utils.findRequiredView(source, R.id.view_psw_divider, "field 'viewPswDivider'");
    target.viewPswDivider2 = Utils.findRequiredView(source, R.id.view_psw_divider2, "field 'viewPswDivider2'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRegisterFinish = Utils.findRequiredViewAsType(source, R.id.iv_register_finish, "field 'ivRegisterFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAct target = this.target;
    // Because the target reference is cleared right after this check, a second unbind call throws
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.cbProtocol = null;
    target.btnGetCode = null;
    target.tvProtocol = null;
    target.btnSubmit = null;
    target.viewMobileAndEmailDivider = null;
    target.viewCodeDivider = null;
    target.viewPswDivider = null;
    target.viewPswDivider2 = null;
    target.tvLogin = null;
    target.ivRegisterFinish = null;

    // The anonymous listeners hold the target. Clearing them keeps the views from keeping the
    // activity reachable after unbinding.
    editMobileView.setOnFocusChangeListener(null);
    editMobileView = null;
    editPswView.setOnFocusChangeListener(null);
    editPswView = null;
    editPsw2View.setOnFocusChangeListener(null);
    editPsw2View = null;
    editCodeView.setOnFocusChangeListener(null);
    editCodeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
