/*
 * Password change screen with three fields: current password, new password and repeat. The title
 * bar's right-hand text turns white and becomes active only while all three are non-empty, and is
 * greyed otherwise. Tapping it while active hands the three fields and the session id to
 * XPAlterPswUtil.httpSubmitData.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.base.ColorUtil;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPAlterPswUtil;

public class UpdatePswAct extends MyTitleBarActivity {
    @BindView(R.id.edit_psw_old)
    EditText editPswOld;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;

    private XPAlterPswUtil xpAlterPswUtil;
    /**
     * Mirrors the last fill state reported by EditUtil; it starts false, so the action stays inert
     * until every field has text.
     */
    private boolean clickable = false;

    @Override
    public void initViewAndUtil() {
        xpAlterPswUtil = new XPAlterPswUtil(this);
        setEditTextListener();
    }

    @Override
    public void initNetLink() {

    }

    private void setEditTextListener() {
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(EditText editText) {
                // The grey colour only signals the disabled state; the click guard reads
                // clickable, not the colour.
                ColorUtil.setTextColor(getRightTextView(), R.color.color20FFFFFF);
                clickable = false;
            }

            @Override
            public void allFill() {
                ColorUtil.setTextColor(getRightTextView(), R.color.white);
                clickable = true;
            }
        }, editPswOld, editPsw, editPsw2);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.updatepsw_act_title), getString(R.string.updatepsw_act_title_right));
        setRightLayoutClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Taps while any field is empty are ignored without feedback.
                if (!clickable) {
                    return;
                }

                xpAlterPswUtil.httpSubmitData(editPswOld, editPsw, editPsw2, getSessionId());
            }
        });
    }

    public static void actionStart(Context context) {
        // An empty bundle, since this screen takes no extras.
        IntentUtil.intentToActivity(context, UpdatePswAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
