/*
 * Binds FriendInfoAct's fourteen view fields from its layout and attaches debouncing click
 * listeners to six views, all calling the activity's single onViewClicked with the tapped view.
 * Three of the clickable views (tv_alter_remark, tv_user_photo, btn_chat) have no field in the
 * activity and are held only here for their listeners. unbind reverses both steps: it nulls every
 * field, then detaches and drops each listener view, and it throws if bindings were already
 * cleared.
 */
package com.sy.shenyou.ui.common.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class FriendInfoAct_ViewBinding implements Unbinder {
    private FriendInfoAct target;

    /**
     * Six click sources are kept separately because three have no activity field, and unbind must
     * reach all six.
     */
    private View ivHeadView;
    private View tvSettingSpeakingView;
    private View tvNoRedPackView;
    private View tvAlterRemarkView;
    private View tvUserPhotoView;
    private View btnChatView;

    @UiThread
    public FriendInfoAct_ViewBinding(FriendInfoAct target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendInfoAct_ViewBinding(final FriendInfoAct target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first so the same instance serves both the listener and the typed
        // field; castView throws if it is not a CircleImageView.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        // Every listener passes the tapped view, so onViewClicked must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields with no click handling; findRequiredViewAsType throws if the id is
        // missing or the view has another type.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_setting_speaking, "field 'tvSettingSpeaking' and method 'onViewClicked'");
        target.tvSettingSpeaking = Utils.castView(view, R.id.tv_setting_speaking, "field 'tvSettingSpeaking'", TextView.class);
        tvSettingSpeakingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSpeakingTime = Utils.findRequiredViewAsType(source, R.id.tv_speaking_time, "field 'tvSpeakingTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_no_red_pack, "field 'tvNoRedPack' and method 'onViewClicked'");
        target.tvNoRedPack = Utils.castView(view, R.id.tv_no_red_pack, "field 'tvNoRedPack'", TextView.class);
        tvNoRedPackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each class here must match the layout's view type, since the cast is checked at bind
        // time.
        target.llSetSpeaking = Utils.findRequiredViewAsType(source, R.id.ll_set_speaking, "field 'llSetSpeaking'", RelativeLayout.class);
        target.llNoRedPack = Utils.findRequiredViewAsType(source, R.id.ll_no_red_pack, "field 'llNoRedPack'", LinearLayout.class);
        target.llEnterGroupMethod = Utils.findRequiredViewAsType(source, R.id.ll_enter_group_method, "field 'llEnterGroupMethod'", RelativeLayout.class);
        target.tvEnterGroupMethod = Utils.findRequiredViewAsType(source, R.id.tv_enter_group_method, "field 'tvEnterGroupMethod'", TextView.class);
        target.ivLiang = Utils.findRequiredViewAsType(source, R.id.iv_liang, "field 'ivLiang'", ImageView.class);
        // Bound for clicks only; no field is set for this view.
        view = Utils.findRequiredView(source, R.id.tv_alter_remark, "method 'onViewClicked'");
        tvAlterRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_photo, "method 'onViewClicked'");
        tvUserPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onViewClicked'");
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
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled.
        FriendInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvNickname = null;
        target.tvRemark = null;
        target.tvMobile = null;
        target.tvAccount = null;
        target.ivSex = null;
        target.tvSettingSpeaking = null;
        target.tvSpeakingTime = null;
        target.tvNoRedPack = null;
        target.llSetSpeaking = null;
        target.llNoRedPack = null;
        target.llEnterGroupMethod = null;
        target.tvEnterGroupMethod = null;
        target.ivLiang = null;

        // Listeners are detached so the views stop holding the anonymous listeners, which capture
        // the activity.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvSettingSpeakingView.setOnClickListener(null);
        tvSettingSpeakingView = null;
        tvNoRedPackView.setOnClickListener(null);
        tvNoRedPackView = null;
        tvAlterRemarkView.setOnClickListener(null);
        tvAlterRemarkView = null;
        tvUserPhotoView.setOnClickListener(null);
        tvUserPhotoView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
    }
}
