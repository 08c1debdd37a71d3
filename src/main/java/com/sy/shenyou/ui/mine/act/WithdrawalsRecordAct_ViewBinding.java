/*
 * Binds the withdrawal-record screen's list and refresh layout from the view tree into
 * WithdrawalsRecordAct's fields. unbind sets those fields back to null; a binding can be cleared
 * only once, and a second call throws.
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

/**
 * 提现记录界面
 */
public class WithdrawalsRecordAct_ViewBinding implements Unbinder {
  private WithdrawalsRecordAct target;

  @UiThread
  public WithdrawalsRecordAct_ViewBinding(WithdrawalsRecordAct target) {
    // Activity form: the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordAct_ViewBinding(WithdrawalsRecordAct target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordAct target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.smartRefreshLayout = null;
  }
}
