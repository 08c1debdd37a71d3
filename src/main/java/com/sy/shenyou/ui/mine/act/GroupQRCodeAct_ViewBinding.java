/*
 * Binds GroupQRCodeAct's eleven view fields by id and sends clicks on four views (title-bar right
 * icon, share button, back button and save button) to its onViewClicked, whose switch tells them
 * apart by id. unbind clears all of it. All lookups happen in the constructor, so each id here
 * must be present in the layout with the declared type, or construction throws. The back and save
 * buttons have no field on the target, so their views are held only here, for unbinding.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

/**
 * * Description: (群二维码)
 */
public class GroupQRCodeAct_ViewBinding implements Unbinder {
    private GroupQRCodeAct target;

    private View llIvRightView;
    private View btnShareView;
    private View llTitleBackView;
    private View btnSaveView;

    @UiThread
    public GroupQRCodeAct_ViewBinding(GroupQRCodeAct target) {
        // Uses the decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQRCodeAct_ViewBinding(final GroupQRCodeAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines lookup and cast. A missing id or a wrong type throws
        // IllegalStateException naming the quoted field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'ivQRCode'", ImageView.class);
        target.ivQrColorHead = Utils.findRequiredViewAsType(source, R.id.iv_qrColor_head, "field 'ivQrColorHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_iv_right, "field 'llIvRight' and method 'onViewClicked'");
        target.llIvRight = Utils.castView(view, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
        llIvRightView = view;
        // Each listener is debounced: a click arriving before the re-enable, posted after the
        // previous click, has run is ignored. A double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flQRCode = Utils.findRequiredViewAsType(source, R.id.fl_QRCode, "field 'flQRCode'", FrameLayout.class);
        target.llQRcodeParent = Utils.findRequiredViewAsType(source, R.id.ll_QRcode_parent, "field 'llQRcodeParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound only for the click. The description names just the method because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        llTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQRCodeAct target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.ivQRCode = null;
        target.ivQrColorHead = null;
        target.tvTitle = null;
        target.llTitleRight = null;
        target.ivMore = null;
        target.llIvRight = null;
        target.flQRCode = null;
        target.llQRcodeParent = null;
        target.btnShare = null;

        // Detaching the listeners drops their captured reference to the activity, which they hold
        // through the final target parameter.
        llIvRightView.setOnClickListener(null);
        llIvRightView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        llTitleBackView.setOnClickListener(null);
        llTitleBackView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
