/*
 * Connects GroupMessageRecordingAct to its layout. The constructor looks up three views by id,
 * stores them in the activity's fields, and routes clicks on the clear-record text and the
 * timed-clear row to onViewClicked; unbind undoes all of that.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class GroupMessageRecordingAct_ViewBinding implements Unbinder {
  private GroupMessageRecordingAct target;

  private View clearChatRecordView;

  private View llRegularlyClearChatHistoryView;

  @UiThread
  public GroupMessageRecordingAct_ViewBinding(GroupMessageRecordingAct target) {
    // Searches the activity's whole decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageRecordingAct_ViewBinding(final GroupMessageRecordingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record, "field 'tvClearChatRecord' and method 'onViewClicked'");
    target.tvClearChatRecord = Utils.castView(view, R.id.tv_clear_chat_record, "field 'tvClearChatRecord'", TextView.class);
    clearChatRecordView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled this one,
    // so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field binding only, with no listener, because this id is not in the @OnClick list.
    target.tvRegularlyClearChatHistory = Utils.findRequiredViewAsType(source, R.id.tv_regularly_clear_chat_history, "field 'tvRegularlyClearChatHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_regularly_clear_chat_history, "field 'llRegularlyClearChatHistory' and method 'onViewClicked'");
    target.llRegularlyClearChatHistory = Utils.castView(view, R.id.ll_regularly_clear_chat_history, "field 'llRegularlyClearChatHistory'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    llRegularlyClearChatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageRecordingAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearChatRecord = null;
    target.tvRegularlyClearChatHistory = null;
    target.llRegularlyClearChatHistory = null;

    // The anonymous listeners hold the activity, so detaching them drops those references.
    clearChatRecordView.setOnClickListener(null);
    clearChatRecordView = null;
    llRegularlyClearChatHistoryView.setOnClickListener(null);
    llRegularlyClearChatHistoryView = null;
  }
}
