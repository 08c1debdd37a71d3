/*
 * Binds the four settings rows of UniversalSettingAct to its onViewClicked handler and undoes the
 * binding on unbind. Each row is looked up by id in the source view, kept in a field and given a
 * debouncing click listener that forwards the tapped view. unbind clears the target, then detaches
 * and drops every listener.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class UniversalSettingAct_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind checks it to detect a second call.
     */
    private UniversalSettingAct target;

    private View viewClearCache;
    private View viewFontSize;
    private View viewChatBackground;
    private View viewDeleteAllMsg;

    @UiThread
    public UniversalSettingAct_ViewBinding(UniversalSettingAct target) {
        // Uses the activity's decor view as the root, so every id must be present in its content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UniversalSettingAct_ViewBinding(final UniversalSettingAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
        viewClearCache = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open
        // two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_font_size, "method 'onViewClicked'");
        viewFontSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_background, "method 'onViewClicked'");
        viewChatBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_all_msg, "method 'onViewClicked'");
        viewDeleteAllMsg = view;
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
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from reaching the activity through the forwarding
        // callbacks.
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewFontSize.setOnClickListener(null);
        viewFontSize = null;
        viewChatBackground.setOnClickListener(null);
        viewChatBackground = null;
        viewDeleteAllMsg.setOnClickListener(null);
        viewDeleteAllMsg = null;
    }
}
