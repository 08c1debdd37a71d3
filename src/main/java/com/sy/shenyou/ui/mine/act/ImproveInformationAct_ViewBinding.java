/*
 * Binds ImproveInformationAct's views by id and routes clicks to its onViewClicked. The six
 * tappable rows and the next button each get a typed field on the activity and a debouncing click
 * listener. Each of those seven views is also kept here, so unbind can detach its listener. The
 * head image and the three result labels get only a typed field. unbind clears the activity's
 * fields first, then the listeners, and may run only once.
 */
package com.sy.shenyou.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;

public class ImproveInformationAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are gone, and a further unbind throws.
     */
    private ImproveInformationAct target;

    /**
     * Each field holds one clickable view only so that unbind can remove its listener.
     */
    private View view7f09066d;
    private View view7f0906b6;
    private View view7f09060f;
    private View view7f090725;
    private View view7f09072e;
    private View view7f09061c;
    private View view7f0900cb;

    @UiThread
    public ImproveInformationAct_ViewBinding(ImproveInformationAct target) {
        // Convenience form that searches the activity's window decor view, which contains its
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImproveInformationAct_ViewBinding(final ImproveInformationAct target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the view is missing, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
        // castView checks that the found view has the expected type and throws with the field name
        // if not, so each id must stay on a matching widget type.
        target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextView.class);
        view7f09066d = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
        target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
        view7f0906b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view7f09060f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view7f090725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        view7f09072e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onViewClicked'");
        target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        view7f09061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are not clickable, so a typed lookup is enough and no listener field is
        // kept for them.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvNickResult = Utils.findRequiredViewAsType(source, R.id.tv_nick_result, "field 'tvNickResult'", TextView.class);
        target.tvBirthdayResult = Utils.findRequiredViewAsType(source, R.id.tv_birthday_result, "field 'tvBirthdayResult'", TextView.class);
        target.tvSexResult = Utils.findRequiredViewAsType(source, R.id.tv_sex_result, "field 'tvSexResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is reset, so the activity's fields can still be
        // cleared below.
        ImproveInformationAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;
        target.tvNick = null;
        target.tvBirthday = null;
        target.tvSex = null;
        target.tvState = null;
        target.tvCertification = null;
        target.btnNext = null;
        target.ivHead = null;
        target.tvNickResult = null;
        target.tvBirthdayResult = null;
        target.tvSexResult = null;

        // Detaching the listeners stops any later click from reaching onViewClicked on the unbound
        // activity.
        view7f09066d.setOnClickListener(null);
        view7f09066d = null;
        view7f0906b6.setOnClickListener(null);
        view7f0906b6 = null;
        view7f09060f.setOnClickListener(null);
        view7f09060f = null;
        view7f090725.setOnClickListener(null);
        view7f090725 = null;
        view7f09072e.setOnClickListener(null);
        view7f09072e = null;
        view7f09061c.setOnClickListener(null);
        view7f09061c = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
    }
}
