/*
 * Connects ConfirmOrderAct's views to its layout and routes its four clickable views to
 * onViewClicked. Binding looks up each required view by id and casts it to the field's type.
 * unbind later clears the fields and detaches the listeners.
 */
package com.sy.shenyou.ui.shop.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

/**
 * Holds the bound activity plus the four clickable views, so their listeners can be removed on
 * unbind.
 */
public class ConfirmOrderAct_ViewBinding implements Unbinder {
  private ConfirmOrderAct target;

  private View rlAddClickable;

  private View llPayHintClickable;

  private View tvPayClickable;

  private View llAddressClickable;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   */
  @UiThread
  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderAct_ViewBinding(final ConfirmOrderAct target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if rl_add is absent. The castView calls
    // likewise fail when the view type does not match the field.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddClickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot, for example,
    // submit tv_pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_hint, "field 'llPayHint' and method 'onViewClicked'");
    target.llPayHint = Utils.castView(view, R.id.ll_pay_hint, "field 'llPayHint'", LinearLayout.class);
    llPayHintClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAct target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Any later field
    // access in the activity sees null.
    target.rlAdd = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvShopName = null;
    target.ivImage = null;
    target.cvImage = null;
    target.tvContent = null;
    target.tvUnitPrice = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.llPayHint = null;
    target.tvPay = null;
    target.llAddress = null;
    target.tvPayCount = null;
    target.llParent = null;

    // Removing the listeners breaks the view-to-binding reference, so the detached views no longer
    // call back into the activity.
    rlAddClickable.setOnClickListener(null);
    rlAddClickable = null;
    llPayHintClickable.setOnClickListener(null);
    llPayHintClickable = null;
    tvPayClickable.setOnClickListener(null);
    tvPayClickable = null;
    llAddressClickable.setOnClickListener(null);
    llAddressClickable = null;
  }
}
