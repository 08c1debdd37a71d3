/*
 * Butter Knife view binding for InviteGroupChatAct. The constructor finds the avatar, name and
 * join-button views under a root view and stores them in the activity's fields. It also routes
 * debounced clicks on the join button to onViewClicked. unbind clears those fields and detaches
 * the listener.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class InviteGroupChatAct_ViewBinding implements Unbinder {
  private InviteGroupChatAct target;

  private View btnJoinView;

  @UiThread
  public InviteGroupChatAct_ViewBinding(InviteGroupChatAct target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteGroupChatAct_ViewBinding(final InviteGroupChatAct target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the described field, if the id is absent or the view
    // has the wrong type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    // Kept only so that unbind can remove the click listener.
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteGroupChatAct target = this.target;
    // The first unbind nulls `target`, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.btnJoin = null;

    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
