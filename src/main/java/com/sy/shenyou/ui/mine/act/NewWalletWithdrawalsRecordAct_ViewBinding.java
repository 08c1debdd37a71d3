/*
 * Connects NewWalletWithdrawalsRecordAct's list and refresh-layout fields to required views in a
 * root view, which defaults to the activity's decor view. No click handlers are installed, so
 * unbind only nulls the two fields and clears the target, and a second call throws
 * IllegalStateException.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class NewWalletWithdrawalsRecordAct_ViewBinding implements Unbinder {
  private NewWalletWithdrawalsRecordAct target;

  @UiThread
  public NewWalletWithdrawalsRecordAct_ViewBinding(NewWalletWithdrawalsRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWalletWithdrawalsRecordAct_ViewBinding(NewWalletWithdrawalsRecordAct target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here during binding rather than when the list is first
    // used.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWalletWithdrawalsRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
