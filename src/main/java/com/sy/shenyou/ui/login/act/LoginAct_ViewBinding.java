/*
 * Binds the login screen's views, found under one root view, into LoginAct's fields and routes
 * focus changes of the two text inputs and clicks on nine views to the activity's handlers. The
 * constructor looks each view up by resource id, stores it on the activity where the activity has
 * a field for it, and keeps its own reference to every view that received a listener. unbind is
 * meant to be called once after construction: it clears the activity's fields, then detaches each
 * listener through those kept references.
 */
package com.sy.shenyou.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Each kept View is the one that got a listener, saved so unbind can detach it even where the
   * activity has no field for it.
   */
  private View editMobileView;

  private View editPswView;

  private View btnLoginView;

  private View btnSelectServerView;

  private View tvProtocolView;

  private View llLeftLayoutView;

  private View tvRegisterView;

  private View tvFindPswView;

  private View imgQqView;

  private View imgWeChatView;

  private View imgWeiBoView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Uses the window's decor view as the root, so every id below must be inside the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the quoted text only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.edit_mobile, "field 'editMobile' and method 'onFocusChangedEditMobile'");
    // castView throws if the found view is not an EditText, so a layout type change fails here
    // rather than at first use.
    target.editMobile = Utils.castView(view, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    editMobileView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Passes the view and its new focus state unchanged.
        target.onFocusChangedEditMobile(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_psw, "field 'editPsw' and method 'onFocusChangedEditPsw'");
    target.editPsw = Utils.castView(view, R.id.edit_psw, "field 'editPsw'", EditText.class);
    editPswView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChangedEditPsw(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after the previous one, and that block is shared by all such listeners, so a quick
    // second tap on any of these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine click bindings call this same method with the clicked view, so onViewClicked
        // has to tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selectServer, "field 'btnSelectServer' and method 'onViewClicked'");
    target.btnSelectServer = Utils.castView(view, R.id.btn_selectServer, "field 'btnSelectServer'", Button.class);
    btnSelectServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dividers are bound without listeners, so no view is kept for them and unbind only nulls
    // the activity fields.
    target.viewMobileDivider = Utils.findRequiredView(source, R.id.view_mobile_divider, "field 'viewMobileDivider'");
    target.viewPswDivider = Utils.findRequiredView(source, R.id.view_psw_divider, "field 'viewPswDivider'");
    // findRequiredViewAsType combines the lookup and the CheckBox cast; the checkbox gets no
    // listener.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_layout, "field 'llLeftLayout' and method 'onViewClicked'");
    target.llLeftLayout = Utils.castView(view, R.id.ll_left_layout, "field 'llLeftLayout'", LinearLayout.class);
    llLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no activity field, only a click handler, so the kept reference here is the
    // sole handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "method 'onViewClicked'");
    tvFindPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_we_chat, "method 'onViewClicked'");
    imgWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wei_bo, "method 'onViewClicked'");
    imgWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    // A second call to unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.editMobile = null;
    target.editPsw = null;
    target.btnLogin = null;
    target.btnSelectServer = null;
    target.viewMobileDivider = null;
    target.viewPswDivider = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.llLeftLayout = null;

    // Removing the listeners is needed because each anonymous listener captures the activity;
    // without it the views would keep the activity reachable after unbind.
    editMobileView.setOnFocusChangeListener(null);
    editMobileView = null;
    editPswView.setOnFocusChangeListener(null);
    editPswView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSelectServerView.setOnClickListener(null);
    btnSelectServerView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    llLeftLayoutView.setOnClickListener(null);
    llLeftLayoutView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvFindPswView.setOnClickListener(null);
    tvFindPswView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgWeChatView.setOnClickListener(null);
    imgWeChatView = null;
    imgWeiBoView.setOnClickListener(null);
    imgWeiBoView = null;
  }
}
