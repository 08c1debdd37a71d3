/*
 * ButterKnife view binding for NotActiveListFgm: the constructor looks up the recycler view and
 * refresh layout by id and assigns them to the fragment's fields. unbind sets those fields back to
 * null and allows only one unbind per binding.
 */
package com.sy.shenyou.ui.message.fgm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class NotActiveListFgm_ViewBinding implements Unbinder {

    private NotActiveListFgm target;

    @UiThread
    public NotActiveListFgm_ViewBinding(NotActiveListFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has the wrong type, so a layout change surfaces at bind time.
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotActiveListFgm target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above.
        this.target = null;

        target.recyclerViewContent = null;
        target.smartRefreshLayout = null;
    }
}
