/*
 * Binds GroupReportNextAct's @BindView fields to their views by id and routes clicks on the commit
 * button to onViewClicked through a debouncing listener; unbind reverses all of it.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;

public class GroupReportNextAct_ViewBinding implements Unbinder {
  private GroupReportNextAct target;

  /**
   * Holds the commit button so that unbind can remove its click listener.
   */
  private View view7f0900ba;

  @UiThread
  public GroupReportNextAct_ViewBinding(GroupReportNextAct target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReportNextAct_ViewBinding(final GroupReportNextAct target, View source) {
    this.target = target;

    View view;
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", NoScrollRecyclerView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", MyClearEditText.class);
    // findRequiredView fails when the id is absent; the description string names both the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GroupReportNextAct target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvImgCount = null;
    target.recyclerViewPhoto = null;
    target.editMobile = null;
    target.btnCommit = null;
    target.editContent = null;
    target.tvCount = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;

  }
}
