/*
 * Generated ButterKnife binder for UserInfoAct: the constructor looks up five views by id, stores
 * them in the activity's fields, and attaches click listeners on two views that forward to
 * onViewClicked, while unbind reverses all of it. The findRequired calls throw if a view is
 * missing from the layout, naming the field or method in the message.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewTvUserPhoto;

  private View viewBtnChat;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_photo, "method 'onViewClicked'");
    viewTvUserPhoto = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the photo entry
    // starts MyPhotoAct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
    viewBtnChat = view;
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
    UserInfoAct target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvAccount = null;
    target.ivLiang = null;

    viewTvUserPhoto.setOnClickListener(null);
    viewTvUserPhoto = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
  }
}
