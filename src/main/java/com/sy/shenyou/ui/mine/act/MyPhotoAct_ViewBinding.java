/*
 * Connects MyPhotoAct's cover, avatar, name, list, scroll and refresh views to its fields, and
 * sends clicks on the cover and avatar to onViewClicked. Construction fails if any listed id is
 * missing from the layout. unbind clears the fields and both listeners, and it may be called only
 * once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;

public class MyPhotoAct_ViewBinding implements Unbinder {
  private MyPhotoAct target;

  /**
   * Kept apart from the activity's own field so unbind can detach the listener after that field is
   * nulled.
   */
  private View ivBgView;

  private View ivHeadView;

  @UiThread
  public MyPhotoAct_ViewBinding(MyPhotoAct target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotoAct_ViewBinding(final MyPhotoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // The cover and the avatar share onViewClicked, which tells them apart by view id; rapid
    // repeated clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", NoScrollRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind throws instead of running again.
    this.target = null;

    target.ivBg = null;
    target.tvName = null;
    target.ivHead = null;
    target.recyclerViewContent = null;
    target.scrollView = null;
    target.refreshLayout = null;

    // The listeners hold the activity through the captured target, so removing them lets the
    // activity be released.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
