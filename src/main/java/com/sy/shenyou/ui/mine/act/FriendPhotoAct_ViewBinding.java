/*
 * Binds FriendPhotoAct's views by id into its fields and sends clicks on the background and head
 * images to its onViewClicked, and unbind undoes both. All lookups happen in the constructor, so
 * each listed id must exist in the source view with a matching type. unbind may run only once.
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

public class FriendPhotoAct_ViewBinding implements Unbinder {
    private FriendPhotoAct target;

    private View ivBgView;
    private View ivHeadView;

    @UiThread
    public FriendPhotoAct_ViewBinding(FriendPhotoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendPhotoAct_ViewBinding(final FriendPhotoAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description text when the id is
        // missing, and castView throws the same way when the type is wrong.
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // The raw view is kept here so unbind can detach its listener after the field on target
        // has been cleared.
        ivBgView = view;
        // The debouncing listener ignores clicks that arrive before its re-enable, which is posted
        // after the previous click, has run. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", NoScrollRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendPhotoAct target = this.target;
        // A second call throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.tvName = null;
        target.ivHead = null;
        target.recyclerViewContent = null;
        target.scrollView = null;
        target.refreshLayout = null;

        ivBgView.setOnClickListener(null);
        ivBgView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
    }
}
