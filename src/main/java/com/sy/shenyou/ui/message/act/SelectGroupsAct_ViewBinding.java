/*
 * Fills SelectGroupsAct's view fields from a view tree and clears them again. The constructor
 * looks up each id once and assigns it to the matching field on the target. unbind nulls every
 * field and drops the target, so it can run only once. No click listener is attached, so
 * btn_confirm is bound only as a field.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;
import com.sy.shenyou.widget.IndexBar;

public class SelectGroupsAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is what marks the bindings as
     * cleared.
     */
    private SelectGroupsAct target;

    @UiThread
    public SelectGroupsAct_ViewBinding(SelectGroupsAct target) {
        // Searches the whole window through its decor view, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGroupsAct_ViewBinding(SelectGroupsAct target, View source) {
        this.target = target;
        
        // Each lookup throws if the id is missing or the view is not of the given class, quoting
        // the field name in the message; a layout that lacks any of these ids fails here.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.flParentRecyclerContent = Utils.findRequiredViewAsType(source, R.id.fl_parent_recyclerContent, "field 'flParentRecyclerContent'", FrameLayout.class);
        target.recyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'recyclerViewSelected'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGroupsAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbind.
        target.edtSearch = null;
        target.llSearch = null;
        target.tvCancel = null;
        target.tvSearch = null;
        target.flSearchBarParent = null;
        target.recyclerViewSearch = null;
        target.recyclerViewContent = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.flParentRecyclerContent = null;
        target.recyclerViewSelected = null;
        target.btnConfirm = null;
    }
}
