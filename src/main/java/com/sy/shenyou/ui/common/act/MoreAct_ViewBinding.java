/*
 * Connects MoreAct's annotated fields and its onViewClicked handler to views in a layout, and
 * undoes that on unbind. The constructor looks up each required view by id, stores it on the
 * activity and, for the four clickable ones, keeps a reference so unbind can later detach the
 * listener. unbind may run only once and then drops every link between the activity and its views.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class MoreAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private MoreAct target;

  /**
   * Views carrying click listeners, kept so unbind can remove them.
   */
  private View llSetDonShowHimClickView;
  private View llSetDonLookHimClickView;
  private View llSetBlackClickView;
  private View tvDelFriendClickView;

  @UiThread
  public MoreAct_ViewBinding(MoreAct target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAct_ViewBinding(final MoreAct target, View source) {
    this.target = target;

    View view;
    target.tvDonShowHim = Utils.findRequiredViewAsType(source, R.id.tv_don_show_him, "field 'tvDonShowHim'", TextView.class);
    // Fails with the quoted description if the id is missing; the same view serves as both the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.ll_set_don_show_him, "field 'llSetDonShowHim' and method 'onViewClicked'");
    target.llSetDonShowHim = Utils.castView(view, R.id.ll_set_don_show_him, "field 'llSetDonShowHim'", LinearLayout.class);
    llSetDonShowHimClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap's reset has run, so
    // a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDonLookHim = Utils.findRequiredViewAsType(source, R.id.tv_don_look_him, "field 'tvDonLookHim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_don_look_him, "field 'llSetDonLookHim' and method 'onViewClicked'");
    target.llSetDonLookHim = Utils.castView(view, R.id.ll_set_don_look_him, "field 'llSetDonLookHim'", LinearLayout.class);
    llSetDonLookHimClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetBlack = Utils.findRequiredViewAsType(source, R.id.tv_set_black, "field 'tvSetBlack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_black, "field 'llSetBlack' and method 'onViewClicked'");
    target.llSetBlack = Utils.castView(view, R.id.ll_set_black, "field 'llSetBlack'", LinearLayout.class);
    llSetBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDelFriend is found and then cast because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_del_friend, "field 'tvDelFriend' and method 'onViewClicked'");
    target.tvDelFriend = Utils.castView(view, R.id.tv_del_friend, "field 'tvDelFriend'", TextView.class);
    tvDelFriendClickView = view;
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
    MoreAct target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDonShowHim = null;
    target.llSetDonShowHim = null;
    target.tvDonLookHim = null;
    target.llSetDonLookHim = null;
    target.tvSetBlack = null;
    target.llSetBlack = null;
    target.tvDelFriend = null;

    // Removing the listeners leaves the views with no callback that refers back to the activity.
    llSetDonShowHimClickView.setOnClickListener(null);
    llSetDonShowHimClickView = null;
    llSetDonLookHimClickView.setOnClickListener(null);
    llSetDonLookHimClickView = null;
    llSetBlackClickView.setOnClickListener(null);
    llSetBlackClickView = null;
    tvDelFriendClickView.setOnClickListener(null);
    tvDelFriendClickView = null;
  }
}
