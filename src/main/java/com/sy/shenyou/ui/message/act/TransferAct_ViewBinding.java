/*
 * Wires TransferAct's nine annotated fields to views found by id under a root view. A focus
 * listener goes on the amount field, and debounced click listeners go on the submit button and the
 * remark link; all of them forward to the activity's handlers. The constructor does every lookup
 * at once, so every id must exist in the layout. unbind clears the fields, removes the three
 * listeners and nulls the target, so a second call throws.
 */
package com.sy.shenyou.ui.message.act;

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

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class TransferAct_ViewBinding implements Unbinder {
  private TransferAct target;

  private View etNumView;

  private View btnSubmitView;

  private View tvMarkView;

  @UiThread
  public TransferAct_ViewBinding(TransferAct target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAct_ViewBinding(final TransferAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // The view is kept in etNumView because unbind must remove its focus listener.
    view = Utils.findRequiredView(source, R.id.et_num, "field 'etNum' and method 'onFocusChangeNum'");
    target.etNum = Utils.castView(view, R.id.et_num, "field 'etNum'", EditText.class);
    etNumView = view;
    // The focus listener is not debounced. Every focus change forwards both the view and the focus
    // flag to onFocusChangeNum.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeNum(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Submit and tv_mark share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTransferRoot = Utils.findRequiredViewAsType(source, R.id.ll_transfer_root, "field 'llTransferRoot'", LinearLayout.class);
    target.tvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'tvRemarkInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed because viewDivider and viewBlank are typed as plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAct target = this.target;
    // Blocks a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etNum = null;
    target.btnSubmit = null;
    target.llTransferRoot = null;
    target.tvRemarkInfo = null;
    target.tvMark = null;
    target.viewDivider = null;
    target.viewBlank = null;
    target.tvName = null;

    ((View) etNumView).setOnFocusChangeListener(null);
    etNumView = null;
    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
  }
}
