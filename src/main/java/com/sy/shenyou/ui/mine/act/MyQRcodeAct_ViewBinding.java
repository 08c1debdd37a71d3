/*
 * Wires MyQRcodeAct's @BindView fields and its onViewClicked handler to views found under the
 * activity's window. Each field is looked up by id and checked for type. The four clickable views
 * get debouncing listeners that forward to onViewClicked, and they are also kept here so unbind
 * can detach those listeners. unbind nulls every field and listener and may run only once; a
 * second call throws.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class MyQRcodeAct_ViewBinding implements Unbinder {
  private MyQRcodeAct target;

  private View titleBackView;
  private View llIvRightView;
  private View btnSaveView;
  private View btnShareView;

  @UiThread
  public MyQRcodeAct_ViewBinding(MyQRcodeAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRcodeAct_ViewBinding(final MyQRcodeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
    target.llQRcodeParent = Utils.findRequiredViewAsType(source, R.id.ll_QRcode_parent, "field 'llQRcodeParent'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    View view;
    // Clickable views are looked up once, cast for the field, and kept in a member so unbind can
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not save or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    target.flTitleParent = Utils.findRequiredViewAsType(source, R.id.fl_title_parent, "field 'flTitleParent'", FrameLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_iv_right, "field 'llIvRight' and method 'onViewClicked'");
    target.llIvRight = Utils.castView(view, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
    llIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flQRCode = Utils.findRequiredViewAsType(source, R.id.fl_QRCode, "field 'flQRCode'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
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
    // The local copy lets target be cleared first, so any later call hits the exception below.
    MyQRcodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivQRCode = null;
    target.llQRcodeParent = null;
    target.ivUserHead = null;
    target.tvHint2 = null;
    target.llTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.llTitleRight = null;
    target.flTitleParent = null;
    target.ivMore = null;
    target.llIvRight = null;
    target.flQRCode = null;
    target.ivBack = null;
    target.flBg = null;
    target.btnSave = null;
    target.btnShare = null;

    // Listeners are removed through the kept view references, which remain after the activity's
    // fields were nulled above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llIvRightView.setOnClickListener(null);
    llIvRightView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
