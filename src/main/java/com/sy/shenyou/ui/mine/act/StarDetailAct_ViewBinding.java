/*
 * Binds StarDetailAct's two view fields by looking up recyclerView_content and smartRefresh_layout
 * in a source view, which defaults to the window's decor view. The lookup fails if either view is
 * missing or has another type, and unbind clears both fields again.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.shenyou.R;

public class StarDetailAct_ViewBinding implements Unbinder {
    private StarDetailAct target;

    @UiThread
    public StarDetailAct_ViewBinding(StarDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarDetailAct_ViewBinding(StarDetailAct target, View source) {
        this.target = target;
        target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'recyclerViewContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarDetailAct target = this.target;
        // A second unbind throws, because the first one set target to null before it cleared the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewContent = null;
        target.smartRefreshLayout = null;
    }
}
