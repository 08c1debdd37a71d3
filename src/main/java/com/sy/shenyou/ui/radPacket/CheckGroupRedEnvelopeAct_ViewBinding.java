/*
 * Looks up the activity's views by id under a root view, stores them in its fields, and routes
 * clicks on tv_receiver_go_wallet to onViewClicked; unbind undoes all of this. The one-argument
 * constructor searches the window's decor view. A required view that cannot be found makes the
 * constructor throw.
 */
package com.sy.shenyou.ui.radPacket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class CheckGroupRedEnvelopeAct_ViewBinding implements Unbinder {
  private CheckGroupRedEnvelopeAct target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's field has been
   * cleared.
   */
  private View viewTvReceiverGoWallet;

  @UiThread
  public CheckGroupRedEnvelopeAct_ViewBinding(CheckGroupRedEnvelopeAct target) {
    // Uses the whole window's decor view as the search root, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGroupRedEnvelopeAct_ViewBinding(final CheckGroupRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet' and method 'onViewClicked'");
    target.tvReceiverGoWallet = Utils.castView(view, R.id.tv_receiver_go_wallet, "field 'tvReceiverGoWallet'", TextView.class);
    viewTvReceiverGoWallet = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.llMoneyParent = Utils.findRequiredViewAsType(source, R.id.ll_money_parent, "field 'llMoneyParent'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
    public void unbind() {
    CheckGroupRedEnvelopeAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access to them gets null.
    target.recyclerView = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvMsg = null;
    target.tvReceiverGoWallet = null;
    target.tvName2 = null;
    target.llMoneyParent = null;
    target.tvEnd = null;
    target.smartRefreshLayout = null;
    target.llBack = null;

    // The listener is removed too, since it holds the activity through the captured target.
    viewTvReceiverGoWallet.setOnClickListener(null);
    viewTvReceiverGoWallet = null;
  }
}
