/*
 * Binds the tab labels, underlines, tab containers, layout and pager of the inactive member screen
 * onto NotActiveListAct fields, and clears them on unbind. Views are found by id under either the
 * window decor view or a given root. A missing id, or a view of the wrong type, makes
 * ButterKnife's Utils throw an exception naming the field. No listeners are attached, so unbind
 * only has to null the fields.
 */
package com.sy.shenyou.ui.message.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sy.shenyou.R;

public class NotActiveListAct_ViewBinding implements Unbinder {
    private NotActiveListAct target;

    @UiThread
    public NotActiveListAct_ViewBinding(NotActiveListAct target) {
        // The decor view is the window's root, so ids anywhere in the activity layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotActiveListAct_ViewBinding(NotActiveListAct target, View source) {
        this.target = target;

        target.tvThreeDay = Utils.findRequiredViewAsType(source, R.id.tv_three_day, "field 'tvThreeDay'", TextView.class);
        // findRequiredView does no cast, so a view of any type with this id is accepted for the
        // underline.
        target.viewThreeDay = Utils.findRequiredView(source, R.id.view_three_day, "field 'viewThreeDay'");
        target.flThreeDay = Utils.findRequiredViewAsType(source, R.id.fl_three_day, "field 'flThreeDay'", FrameLayout.class);
        target.tvOneWeek = Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'tvOneWeek'", TextView.class);
        target.viewOneWeek = Utils.findRequiredView(source, R.id.view_one_week, "field 'viewOneWeek'");
        target.flOneWeek = Utils.findRequiredViewAsType(source, R.id.fl_one_week, "field 'flOneWeek'", FrameLayout.class);
        target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
        target.viewOneMonth = Utils.findRequiredView(source, R.id.view_one_month, "field 'viewOneMonth'");
        target.flOneMonth = Utils.findRequiredViewAsType(source, R.id.fl_one_month, "field 'flOneMonth'", FrameLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotActiveListAct target = this.target;
        // A second unbind throws, because target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's tab arrays still hold the old views; only these fields
        // are cleared.
        target.tvThreeDay = null;
        target.viewThreeDay = null;
        target.flThreeDay = null;
        target.tvOneWeek = null;
        target.viewOneWeek = null;
        target.flOneWeek = null;
        target.tvOneMonth = null;
        target.viewOneMonth = null;
        target.flOneMonth = null;
        target.linearLayout = null;
        target.viewPager = null;
    }
}
