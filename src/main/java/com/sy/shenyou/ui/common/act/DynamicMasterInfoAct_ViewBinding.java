/*
 * Binds DynamicMasterInfoAct's six view fields from its layout and routes taps on the follow
 * button, photo entry and chat button to one onViewClicked, which tells them apart by view id.
 * Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped. unbind nulls the
 * fields and detaches the listeners.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class DynamicMasterInfoAct_ViewBinding implements Unbinder {
    private DynamicMasterInfoAct target;

    /**
     * Raw views are kept so unbind can still detach their listeners after it clears the typed
     * fields.
     */
    private View btnConcernView;
    private View tvPhotoView;
    private View btnChatView;

    @UiThread
    public DynamicMasterInfoAct_ViewBinding(DynamicMasterInfoAct target) {
        // Searches the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicMasterInfoAct_ViewBinding(final DynamicMasterInfoAct target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // btn_concern is both a field and a click source, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onViewClicked'");
        target.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", Button.class);
        btnConcernView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        btnChatView = view;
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
        // The local copy lets the fields be cleared after this.target is nulled; a second unbind
        // finds null and throws.
        DynamicMasterInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.btnConcern = null;
        target.tvAccount = null;
        target.tvPhoto = null;
        target.btnChat = null;

        btnConcernView.setOnClickListener(null);
        btnConcernView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
    }
}
