/*
 * Connects the single red-envelope activity's fields to its layout views and sends clicks on the
 * submit button and on the background root to onViewClicked. The constructor looks up and casts
 * each view. For the two clickable views it keeps a private reference and installs a debouncing
 * listener. unbind clears the activity's fields and detaches both listeners, and it may run only
 * once.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class SendRedEnvelopeAct_ViewBinding implements Unbinder {
  private SendRedEnvelopeAct target;

  private View submitClickView;

  private View rootClickView;

  @UiThread
  public SendRedEnvelopeAct_ViewBinding(SendRedEnvelopeAct target) {
    // The decor view is the lookup root, so the layout must already be set on the window before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedEnvelopeAct_ViewBinding(final SendRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // The debouncing wrapper ignores a quick repeat tap on submit, so one tap does not start two
    // payment flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot' and method 'onViewClicked'");
    target.llRedEnvelopeRoot = Utils.castView(view, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot'", LinearLayout.class);
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedEnvelopeAct target = this.target;
    // Reading and nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMoney = null;
    target.editName = null;
    target.tvAmount = null;
    target.btnSubmit = null;
    target.llRedEnvelopeRoot = null;
    target.tvBalance = null;

    // Removing the listeners drops the activity reference they capture, so views that outlive
    // unbind do not keep the activity alive.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
