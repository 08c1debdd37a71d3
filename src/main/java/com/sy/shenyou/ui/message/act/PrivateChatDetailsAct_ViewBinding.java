/*
 * Binds the private chat details screen's views onto the fields of PrivateChatDetailsAct and
 * routes every clickable item to its single onViewClicked handler. The constructor looks up each
 * id under a root view, casts it, stores it on the activity and attaches a debouncing click
 * listener. Clickable views are also kept in this object's own fields, so unbind can still detach
 * their listeners after it has cleared the activity's fields. unbind can run once per binding; a
 * second call throws.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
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

public class PrivateChatDetailsAct_ViewBinding implements Unbinder {
  private PrivateChatDetailsAct target;

  /**
   * Raw references to the clicked views, one per listener, held here rather than read back from
   * the target because unbind nulls the target's fields before removing listeners.
   */
  private View tvSearchView;

  private View tvIsTopView;

  private View tvIsHintView;

  private View tvClearChatRecordView;

  private View tvBlackView;

  private View llRegularlyClearChatHistoryView;

  private View tvReportComplaintsView;

  private View tvBurningAfterReadingView;

  private View tvCopyFriendPasswordView;

  private View tvAlterRemarkView;

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(PrivateChatDetailsAct target) {
    // Uses the window's decor view as the search root, so every id must already be present in the
    // inflated content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatDetailsAct_ViewBinding(final PrivateChatDetailsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are found once as plain View, then cast for the field, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives straight after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which must tell the source apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_top, "field 'tvIsTop' and method 'onViewClicked'");
    target.tvIsTop = Utils.castView(view, R.id.tv_is_top, "field 'tvIsTop'", TextView.class);
    tvIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_hint, "field 'tvIsHint' and method 'onViewClicked'");
    target.tvIsHint = Utils.castView(view, R.id.tv_is_hint, "field 'tvIsHint'", TextView.class);
    tvIsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record, "field 'tvClearChatRecord' and method 'onViewClicked'");
    target.tvClearChatRecord = Utils.castView(view, R.id.tv_clear_chat_record, "field 'tvClearChatRecord'", TextView.class);
    tvClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound as a LinearLayout, not a TextView, so the whole row takes the click.
    view = Utils.findRequiredView(source, R.id.ll_regularly_clear_chat_history, "field 'llRegularlyClearChatHistory' and method 'onViewClicked'");
    target.llRegularlyClearChatHistory = Utils.castView(view, R.id.ll_regularly_clear_chat_history, "field 'llRegularlyClearChatHistory'", LinearLayout.class);
    llRegularlyClearChatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_complaints, "field 'tvReportComplaints' and method 'onViewClicked'");
    target.tvReportComplaints = Utils.castView(view, R.id.tv_report_complaints, "field 'tvReportComplaints'", TextView.class);
    tvReportComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_burning_after_reading, "field 'tvBurningAfterReading' and method 'onViewClicked'");
    target.tvBurningAfterReading = Utils.castView(view, R.id.tv_burning_after_reading, "field 'tvBurningAfterReading'", TextView.class);
    tvBurningAfterReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they get a field but no listener, so unbind only nulls them.
    target.tvRegularlyClearChatHistory = Utils.findRequiredViewAsType(source, R.id.tv_regularly_clear_chat_history, "field 'tvRegularlyClearChatHistory'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    // These two items have a click listener but no field on the activity, so the only reference to
    // them lives in this binding.
    view = Utils.findRequiredView(source, R.id.tv_copy_friend_password, "method 'onViewClicked'");
    tvCopyFriendPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_remark, "method 'onViewClicked'");
    tvAlterRemarkView = view;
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
    // The target is copied to a local and this.target is nulled first, so a repeated unbind hits
    // the null check and throws instead of clearing twice.
    PrivateChatDetailsAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvSearch = null;
    target.tvIsTop = null;
    target.tvIsHint = null;
    target.tvClearChatRecord = null;
    target.tvBlack = null;
    target.llRegularlyClearChatHistory = null;
    target.tvReportComplaints = null;
    target.tvBurningAfterReading = null;
    target.tvRegularlyClearChatHistory = null;
    target.ivLiang = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer keep it reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvIsTopView.setOnClickListener(null);
    tvIsTopView = null;
    tvIsHintView.setOnClickListener(null);
    tvIsHintView = null;
    tvClearChatRecordView.setOnClickListener(null);
    tvClearChatRecordView = null;
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;
    llRegularlyClearChatHistoryView.setOnClickListener(null);
    llRegularlyClearChatHistoryView = null;
    tvReportComplaintsView.setOnClickListener(null);
    tvReportComplaintsView = null;
    tvBurningAfterReadingView.setOnClickListener(null);
    tvBurningAfterReadingView = null;
    tvCopyFriendPasswordView.setOnClickListener(null);
    tvCopyFriendPasswordView = null;
    tvAlterRemarkView.setOnClickListener(null);
    tvAlterRemarkView = null;
  }
}
