/*
 * Binds BlackListAct's five view fields to views found by id under a root view, and clears them
 * again on unbind.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;
import com.sy.shenyou.widget.IndexBar;

public class BlackListAct_ViewBinding implements Unbinder {

    private BlackListAct target;

    @UiThread
    public BlackListAct_ViewBinding(BlackListAct target) {
        // With no root given, the activity window's decor view is searched, so every view in its
        // content is reachable.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public BlackListAct_ViewBinding(BlackListAct target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has a different type, so
        // a layout lacking any of these views fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", MyClearEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BlackListAct target = this.target;
        // A second unbind throws because target is nulled on the first; the fields are then set to
        // null so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.editSearch = null;
    }
}
