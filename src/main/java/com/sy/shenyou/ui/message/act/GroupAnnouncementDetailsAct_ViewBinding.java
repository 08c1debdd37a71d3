/*
 * Assigns the seven views of GroupAnnouncementDetailsAct to its fields by id and sets all seven to
 * null on unbind. findRequiredViewAsType throws when an id is missing or its view is not of the
 * listed class, so the layout must provide each one.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class GroupAnnouncementDetailsAct_ViewBinding implements Unbinder {
  private GroupAnnouncementDetailsAct target;

  @UiThread
  public GroupAnnouncementDetailsAct_ViewBinding(GroupAnnouncementDetailsAct target) {
    // Searches the activity window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAnnouncementDetailsAct_ViewBinding(GroupAnnouncementDetailsAct target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, not just any ImageView, or this lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llIsLord = Utils.findRequiredViewAsType(source, R.id.ll_is_lord, "field 'llIsLord'", RelativeLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvIsLord = Utils.findRequiredViewAsType(source, R.id.tv_is_lord, "field 'tvIsLord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnnouncementDetailsAct target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views once it is unbound.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llIsLord = null;
    target.llUserInfo = null;
    target.tvIsLord = null;
  }
}
