/*
 * Binds the views of the group join check screen onto fields of a JoinGroupCheckAct and wires its
 * confirm button to the activity's onViewClicked handler. A binding is built either from the
 * activity alone, which looks views up under its window decor view, or from an explicit root view.
 * Each lookup goes through ButterKnife's Utils, which throws an exception naming the field if the
 * id is absent or the view has the wrong type. unbind reverses all of this exactly once: it nulls
 * every bound field, detaches the click listener and marks the binding as cleared.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class JoinGroupCheckAct_ViewBinding implements Unbinder {
    private JoinGroupCheckAct target;

    /**
     * Kept only so that unbind can remove the click listener that was set on the confirm button.
     */
    private View btnConfirmView;

    @UiThread
    public JoinGroupCheckAct_ViewBinding(JoinGroupCheckAct target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout is found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinGroupCheckAct_ViewBinding(final JoinGroupCheckAct target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all, "field 'recyclerViewAll'", RecyclerView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.recyclerViewAgree = Utils.findRequiredViewAsType(source, R.id.recyclerView_agree, "field 'recyclerViewAgree'", RecyclerView.class);
        target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        target.recyclerViewRefuse = Utils.findRequiredViewAsType(source, R.id.recyclerView_refuse, "field 'recyclerViewRefuse'", RecyclerView.class);
        target.llConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_confirmed, "field 'llConfirmed'", LinearLayout.class);
        // Looked up as a plain View first because this one view both fills the btnConfirm field
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JoinGroupCheckAct target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvHint = null;
        target.tvContent = null;
        target.recyclerViewAll = null;
        target.tvAgree = null;
        target.recyclerViewAgree = null;
        target.tvRefuse = null;
        target.recyclerViewRefuse = null;
        target.llConfirmed = null;
        target.btnConfirm = null;

        // Removing the listener means the button no longer refers to the anonymous class that
        // captured the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
