/*
 * Binds the eight views of the friend picker screen onto LaunchChatAct fields and clears them
 * again. Either constructor finds each view by id; the one-argument form searches under the
 * activity's window decor view. ButterKnife's Utils throws an exception naming the field when an
 * id is missing or the view has another type. No click listeners are set here, so unbind only has
 * to null the fields.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sy.shenyou.R;

public class LaunchChatAct_ViewBinding implements Unbinder {
    private LaunchChatAct target;

    @UiThread
    public LaunchChatAct_ViewBinding(LaunchChatAct target) {
        // Delegating with the decor view searches the whole window, so ids anywhere in the
        // activity layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchChatAct_ViewBinding(LaunchChatAct target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.flSearchBarParent = Utils.findRequiredViewAsType(source, R.id.fl_search_bar_parent, "field 'flSearchBarParent'", FrameLayout.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.flParentRecyclerContent = Utils.findRequiredViewAsType(source, R.id.fl_parent_recyclerContent, "field 'flParentRecyclerContent'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LaunchChatAct target = this.target;
        // A second unbind throws instead of passing silently; clearing target on the first call is
        // what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so any later code that touches these views
        // would fail.
        target.edtSearch = null;
        target.llSearch = null;
        target.flSearchBarParent = null;
        target.recyclerViewSearch = null;
        target.recyclerViewContent = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.flParentRecyclerContent = null;
    }
}
