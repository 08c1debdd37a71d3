/*
 * Binds Main2Act's views. The constructor looks up each required view in the source hierarchy and
 * assigns it to the matching field of the target. It also wires four clickable containers to the
 * target's onViewClicked through a debouncing listener. Those containers are kept in this object
 * so unbind can detach their listeners later. unbind clears every field it set and works only
 * once, because a second call throws. Construction must happen on the UI thread after the layout
 * has been inflated.
 */
package com.sy.shenyou.ui.main.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class Main2Act_ViewBinding implements Unbinder {
  private Main2Act target;

  /**
   * This field is kept only so unbind can remove the container's click listener, since the target
   * has no field for this view.
   */
  private View llOne;

  private View llTwo;

  private View llThree;

  private View llFour;

  @UiThread
  public Main2Act_ViewBinding(Main2Act target) {
    // The window's decor view is the search root here, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2Act_ViewBinding(final Main2Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when an id is missing or has
    // another view type, so a layout lacking any of these ids breaks construction.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvUnreadNumOne = Utils.findRequiredViewAsType(source, R.id.tv_unread_num_one, "field 'tvUnreadNumOne'", TextView.class);
    target.tvUnreadNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_unread_num_two, "field 'tvUnreadNumTwo'", TextView.class);
    target.tvUnreadNumThree = Utils.findRequiredViewAsType(source, R.id.tv_unread_num_three, "field 'tvUnreadNumThree'", TextView.class);
    target.tvUnreadNumFour = Utils.findRequiredViewAsType(source, R.id.tv_unread_num_four, "field 'tvUnreadNumFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onViewClicked'");
    llOne = view;
    // All four containers route to the same onViewClicked, which has to tell them apart by the
    // clicked view, and the debouncing base class drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    llThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onViewClicked'");
    llFour = view;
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
    Main2Act target = this.target;
    // target is nulled before the other fields are cleared, so a repeated unbind fails here
    // instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivOne = null;
    target.tvOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.ivFour = null;
    target.tvFour = null;
    target.tvUnreadNumOne = null;
    target.tvUnreadNumTwo = null;
    target.tvUnreadNumThree = null;
    target.tvUnreadNumFour = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    llOne.setOnClickListener(null);
    llOne = null;
    llTwo.setOnClickListener(null);
    llTwo = null;
    llThree.setOnClickListener(null);
    llThree = null;
    llFour.setOnClickListener(null);
    llFour = null;
  }
}
