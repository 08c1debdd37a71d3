/*
 * Connects an AccountSettingAct to its layout. The constructor looks up thirteen required views
 * under the source view and keeps each in its own field. Each view gets a debouncing click
 * listener that passes the clicked view to target.onViewClicked, so that one method handles every
 * entry and tells them apart by view id. unbind works the other way, once: it clears the target,
 * detaches every listener and drops each view reference.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class AccountSettingAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind uses it to reject a second call.
   */
  private AccountSettingAct target;

  /**
   * Each view field is kept only so unbind can remove the listener it set; no view is read
   * anywhere else.
   */
  private View view2131299328;

  private View view2131299483;

  private View view2131299394;

  private View view2131299356;

  private View view2131299144;

  private View view2131299288;

  private View view2131299291;

  private View view2131299301;

  private View view2131299330;

  private View view2131299446;

  private View view2131299332;

  private View view2131299391;

  private View view2131297822;

  @UiThread
  public AccountSettingAct_ViewBinding(AccountSettingAct target) {
    // The window's decor view is the root of the whole activity, so every id lookup below searches
    // the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingAct_ViewBinding(final AccountSettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_alter_psw, "method 'onViewClicked'");
    view2131299328 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed on, not an id or index, so onViewClicked must switch on
        // getId() to know which row was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131299483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_notice, "method 'onViewClicked'");
    view2131299394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131299356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safety, "method 'onViewClicked'");
    view2131299144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_management, "method 'onViewClicked'");
    view2131299288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    view2131299291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    view2131299301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view2131299330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view2131299446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_send_msg, "method 'onViewClicked'");
    view2131299332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_universally, "method 'onViewClicked'");
    view2131299391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login_user, "method 'onViewClicked'");
    view2131297822 = view;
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
    // A second unbind fails fast here instead of running into views that were already set to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above fails on any later call, even if a step
    // below throws.
    this.target = null;

    // Each anonymous listener holds the activity; removing it stops a view from keeping the
    // finished activity in memory.
    view2131299328.setOnClickListener(null);
    view2131299328 = null;
    view2131299483.setOnClickListener(null);
    view2131299483 = null;
    view2131299394.setOnClickListener(null);
    view2131299394 = null;
    view2131299356.setOnClickListener(null);
    view2131299356 = null;
    view2131299144.setOnClickListener(null);
    view2131299144 = null;
    view2131299288.setOnClickListener(null);
    view2131299288 = null;
    view2131299291.setOnClickListener(null);
    view2131299291 = null;
    view2131299301.setOnClickListener(null);
    view2131299301 = null;
    view2131299330.setOnClickListener(null);
    view2131299330 = null;
    view2131299446.setOnClickListener(null);
    view2131299446 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
    view2131299391.setOnClickListener(null);
    view2131299391 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
  }
}
