/*
 * Shows the feedback screen: the content box and its limit label go to XPSubmitSuggestUtil, and
 * the submit button passes the session id, both boxes and an empty string to that util, which does
 * the sending. Nothing is requested on opening, so initNetLink stays empty.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;

/** Feedback: a text (counted against its limit) and an optional contact, sent to the server. */
public class SubmitSuggestAct extends MyTitleBarActivity {
    private XPSubmitSuggestUtil xpSubmitSuggestUtil;
    private EditText editContent, editPhone;

    @Override
    protected int layoutResID() {
        return R.layout.activity_submit_suggest;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "意见反馈");
    }

    @Override
    public void initViewAndUtil() {
        editContent = findViewById(R.id.edit_content);
        editPhone = findViewById(R.id.edit_phone);
        // Created before initEditText and the click lambda use it; the lambda reads this field
        // when tapped, so it must already be set by then.
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(this);
        xpSubmitSuggestUtil.initEditText(editContent, findViewById(R.id.tv_max_content));
        findViewById(R.id.btn_submit).setOnClickListener(v ->
                xpSubmitSuggestUtil.httpSubmitFeedBack(getSessionId(), editContent, editPhone, ""));
    }

    @Override
    public void initNetLink() {
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SubmitSuggestAct.class, new Bundle());
    }
}
