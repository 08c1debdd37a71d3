/*
 * Binds ScanQRcodeAct's scanner view and four clickable views by id, sends every click on them to
 * onViewClicked, and undoes all of it on unbind. Each clickable view is also kept in a field here,
 * so unbind can still remove its listener after the activity's own references are cleared.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sy.shenyou.R;

public class ScanQRcodeAct_ViewBinding implements Unbinder {
  private ScanQRcodeAct target;

  private View btnQrcodeView;
  private View llBackView;
  private View ivPhotoView;
  private View ivLightView;

  @UiThread
  public ScanQRcodeAct_ViewBinding(ScanQRcodeAct target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRcodeAct_ViewBinding(final ScanQRcodeAct target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    // findRequiredView fails when an id is missing from the layout, and castView fails when the
    // view has a different type than the one given.
    view = Utils.findRequiredView(source, R.id.btn_QRcode, "field 'btnQRcode' and method 'onViewClicked'");
    target.btnQRcode = Utils.castView(view, R.id.btn_QRcode, "field 'btnQRcode'", Button.class);
    btnQrcodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after one it
    // already handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightView = view;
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
    ScanQRcodeAct target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.btnQRcode = null;
    target.llBack = null;
    target.ivPhoto = null;
    target.ivLight = null;

    // Removing the listeners stops these anonymous listeners, which hold target, from reaching the
    // activity after unbind.
    btnQrcodeView.setOnClickListener(null);
    btnQrcodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
  }
}
