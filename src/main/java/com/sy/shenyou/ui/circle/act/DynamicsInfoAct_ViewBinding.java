/*
 * Connects DynamicsInfoAct to its layout for ButterKnife. The constructor copies sixteen views
 * found in source into the activity's fields and gives five of them a click listener. Each
 * listener forwards to the single onViewClicked, which receives the tapped view to tell them
 * apart. unbind nulls those fields, detaches the five listeners and clears target, so the binding
 * can be undone only once.
 */
package com.sy.shenyou.ui.circle.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.core.common.widget.textview.SpannableFoldTextView;
import com.sy.shenyou.R;

public class DynamicsInfoAct_ViewBinding implements Unbinder {
  private DynamicsInfoAct target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind must reach
   * each one to detach its listener. ll_del has no activity field at all.
   */
  private View ivZanView;
  private View tvZanView;
  private View llDelView;
  private View tvLoaddingMoreView;
  private View tvCommentView;

  @UiThread
  public DynamicsInfoAct_ViewBinding(DynamicsInfoAct target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicsInfoAct_ViewBinding(final DynamicsInfoAct target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class, throws here with the
    // field named in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.ivOneImage = Utils.findRequiredViewAsType(source, R.id.iv_one_image, "field 'ivOneImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    // videoplayer is bound as a plain ImageView, so the view at that id must be one.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // For a clickable view, the view is found once, then cast for the field and also kept for
    // unbind. Its description names both the field and the method, so a failed lookup says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The like icon and like text both forward to onViewClicked, so the handler sees either view
    // as v.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment list is bound without a listener; only the views given a
    // DebouncingOnClickListener react here.
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", NoScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadding_more, "field 'tvLoaddingMore' and method 'onViewClicked'");
    target.tvLoaddingMore = Utils.castView(view, R.id.tv_loadding_more, "field 'tvLoaddingMore'", TextView.class);
    tvLoaddingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    // ll_del binds only a click and has no activity field. tv_del above is a different view and
    // has no listener.
    view = Utils.findRequiredView(source, R.id.ll_del, "method 'onViewClicked'");
    llDelView = view;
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
    DynamicsInfoAct target = this.target;
    // A repeat unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLiang = null;
    target.tvDel = null;
    target.tvContent = null;
    target.ivOneImage = null;
    target.recyclerView = null;
    target.videoplayer = null;
    target.flVideo = null;
    target.tvTime = null;
    target.tvZan = null;
    target.ivZan = null;
    target.tvComment = null;
    target.recyclerViewComment = null;
    target.tvLoaddingMore = null;
    target.editComment = null;

    // Listeners are removed through the kept views, since ll_del cannot be reached through any
    // activity field.
    ivZanView.setOnClickListener(null);
    ivZanView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    tvLoaddingMoreView.setOnClickListener(null);
    tvLoaddingMoreView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
