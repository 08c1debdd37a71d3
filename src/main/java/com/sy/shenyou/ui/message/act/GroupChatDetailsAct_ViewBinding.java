/*
 * Binds the views of a group-chat details screen to fields of a GroupChatDetailsAct and sends
 * clicks on fifteen of them to the activity's single onViewClicked(View) method. The constructor
 * finds each view by resource id under a root view, casts it to the field's type, and stores it on
 * the activity. For each clickable view it also keeps a private reference, so unbind can later
 * detach that view's listener. Call unbind at most once after binding: it nulls the twenty
 * activity fields, removes the fifteen listeners and drops the stored references.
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

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;

public class GroupChatDetailsAct_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and doubles as the marker that the bindings are
   * still live.
   */
  private GroupChatDetailsAct target;

  /**
   * This and the following View fields are kept only for views that get a click listener, so
   * unbind can reach them after the activity's own fields are nulled.
   */
  private View tvGroupMemberView;

  private View llHeadView;

  private View llNameView;

  private View llGroupNoticeView;

  private View llSearchChatRecordView;

  private View tvIsTopView;

  private View tvIsHintView;

  private View llChatRecordView;

  private View tvDissolveGroupView;

  private View llQRcodeView;

  private View tvShowGroupNickView;

  private View tvGroupManagementView;

  private View tvReportComplaintsView;

  private View tvCopyFriendPasswordView;

  private View llMyGroupNickView;

  @UiThread
  public GroupChatDetailsAct_ViewBinding(GroupChatDetailsAct target) {
    // Searches the whole window decor view, so every id below must already be in the activity's
    // inflated layout; a missing id throws during the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatDetailsAct_ViewBinding(final GroupChatDetailsAct target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, first for the lookup and then for the cast
    // and listener.
    View view;
    // Non-clickable views are found and cast in one call, which throws with the quoted field
    // description if the id is absent or the view is of another type.
    target.recyclerViewHeadList = Utils.findRequiredViewAsType(source, R.id.recyclerView_headList, "field 'recyclerViewHeadList'", NoScrollRecyclerView.class);
    // Clickable views take two steps, find then cast, because the uncast view is also kept for the
    // listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_group_member, "field 'tvGroupMember' and method 'onViewClicked'");
    target.tvGroupMember = Utils.castView(view, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    tvGroupMemberView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled on the main thread, so a double tap cannot run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onViewClicked has to tell the source apart from
        // the view passed in. Each anonymous listener also holds the final target, and so keeps
        // the activity reachable until unbind removes it.
        target.onViewClicked(v);
      }
    });
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_groupHead, "field 'ivGroupHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_notice, "field 'llGroupNotice' and method 'onViewClicked'");
    target.llGroupNotice = Utils.castView(view, R.id.ll_group_notice, "field 'llGroupNotice'", LinearLayout.class);
    llGroupNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_chat_Record, "field 'llSearchChatRecord' and method 'onViewClicked'");
    target.llSearchChatRecord = Utils.castView(view, R.id.ll_search_chat_Record, "field 'llSearchChatRecord'", LinearLayout.class);
    llSearchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_top, "field 'tvIsTop' and method 'onViewClicked'");
    target.tvIsTop = Utils.castView(view, R.id.tv_is_top, "field 'tvIsTop'", TextView.class);
    tvIsTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_hint, "field 'tvIsHint' and method 'onViewClicked'");
    target.tvIsHint = Utils.castView(view, R.id.tv_is_hint, "field 'tvIsHint'", TextView.class);
    tvIsHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_record, "field 'llChatRecord' and method 'onViewClicked'");
    target.llChatRecord = Utils.castView(view, R.id.ll_chat_record, "field 'llChatRecord'", LinearLayout.class);
    llChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolve_group, "field 'tvDissolveGroup' and method 'onViewClicked'");
    target.tvDissolveGroup = Utils.castView(view, R.id.tv_dissolve_group, "field 'tvDissolveGroup'", TextView.class);
    tvDissolveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QRcode, "field 'llQRcode' and method 'onViewClicked'");
    target.llQRcode = Utils.castView(view, R.id.ll_QRcode, "field 'llQRcode'", LinearLayout.class);
    llQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_group_nick, "field 'tvShowGroupNick' and method 'onViewClicked'");
    target.tvShowGroupNick = Utils.castView(view, R.id.tv_show_group_nick, "field 'tvShowGroupNick'", TextView.class);
    tvShowGroupNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is display-only here; clicks for the nickname row go through the ll_my_group_nick
    // container bound at the end.
    target.tvMyGroupNick = Utils.findRequiredViewAsType(source, R.id.tv_my_group_nick, "field 'tvMyGroupNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_management, "field 'tvGroupManagement' and method 'onViewClicked'");
    target.tvGroupManagement = Utils.castView(view, R.id.tv_group_management, "field 'tvGroupManagement'", TextView.class);
    tvGroupManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_complaints, "field 'tvReportComplaints' and method 'onViewClicked'");
    target.tvReportComplaints = Utils.castView(view, R.id.tv_report_complaints, "field 'tvReportComplaints'", TextView.class);
    tvReportComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_friend_password, "field 'tvCopyFriendPassword' and method 'onViewClicked'");
    target.tvCopyFriendPassword = Utils.castView(view, R.id.tv_copy_friend_password, "field 'tvCopyFriendPassword'", TextView.class);
    tvCopyFriendPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two text views are bound without listeners, so unbind only nulls them and has nothing
    // to detach.
    target.tvHintConfigText = Utils.findRequiredViewAsType(source, R.id.tv_hint_config_text, "field 'tvHintConfigText'", TextView.class);
    target.tvMyGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_my_group_notice, "field 'tvMyGroupNotice'", TextView.class);
    // This container is bound only for its click and has no activity field, so the stored
    // llMyGroupNickView is the only handle unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_my_group_nick, "method 'onViewClicked'");
    llMyGroupNickView = view;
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
    // Copied to a local so the activity's fields can still be cleared after the instance field is
    // reset.
    GroupChatDetailsAct target = this.target;
    // A second unbind, or one after a failed clear, reaches this guard and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call always hits the guard even if a later step
    // throws.
    this.target = null;

    // After this point the activity's view fields read as null, so code in the activity must not
    // touch them once unbind has run.
    target.recyclerViewHeadList = null;
    target.tvGroupMember = null;
    target.ivGroupHead = null;
    target.llHead = null;
    target.tvName = null;
    target.llName = null;
    target.llGroupNotice = null;
    target.llSearchChatRecord = null;
    target.tvIsTop = null;
    target.tvIsHint = null;
    target.llChatRecord = null;
    target.tvDissolveGroup = null;
    target.llQRcode = null;
    target.tvShowGroupNick = null;
    target.tvMyGroupNick = null;
    target.tvGroupManagement = null;
    target.tvReportComplaints = null;
    target.tvCopyFriendPassword = null;
    target.tvHintConfigText = null;
    target.tvMyGroupNotice = null;

    // Detaching each listener drops the captured activity reference held by the view, and nulling
    // the field drops this binding's hold on the view. Each stored view is cleared this way.
    tvGroupMemberView.setOnClickListener(null);
    tvGroupMemberView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llGroupNoticeView.setOnClickListener(null);
    llGroupNoticeView = null;
    llSearchChatRecordView.setOnClickListener(null);
    llSearchChatRecordView = null;
    tvIsTopView.setOnClickListener(null);
    tvIsTopView = null;
    tvIsHintView.setOnClickListener(null);
    tvIsHintView = null;
    llChatRecordView.setOnClickListener(null);
    llChatRecordView = null;
    tvDissolveGroupView.setOnClickListener(null);
    tvDissolveGroupView = null;
    llQRcodeView.setOnClickListener(null);
    llQRcodeView = null;
    tvShowGroupNickView.setOnClickListener(null);
    tvShowGroupNickView = null;
    tvGroupManagementView.setOnClickListener(null);
    tvGroupManagementView = null;
    tvReportComplaintsView.setOnClickListener(null);
    tvReportComplaintsView = null;
    tvCopyFriendPasswordView.setOnClickListener(null);
    tvCopyFriendPasswordView = null;
    llMyGroupNickView.setOnClickListener(null);
    llMyGroupNickView = null;
  }
}
