/*
 * Sends a friend request to the user with the given number, carrying a greeting and an optional
 * remark. actionStart packs the number and an optional invite id into the bundle that initData
 * reads back under the same keys. initViewAndUtil prefills the greeting from the signed-in user's
 * nickname. The title bar's right button then sends both texts through AddFriendInfoUtil.addFans.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.contact.util.AddFriendInfoUtil;

/**
 * 申请添加朋友: the greeting and my remark sent with a friend request to the user with this number.
 */
public class ApplicationVerificationAct extends MyTitleBarActivity {
    /**
     * Number of the user being asked; it is read from the bundle and passed unchanged to addFans.
     */
    private String syNumber;
    private String inviteId;
    private EditText editContent;
    private EditText editRemark;

    /**
     * Starts the screen with no invite id, so addFans later receives null for it.
     */
    public static void actionStart(Context context, String syNumber) {
        actionStart(context, syNumber, null);
    }

    public static void actionStart(Context context, String syNumber, String inviteId) {
        Bundle bundle = new Bundle();
        bundle.putString("syNumber", syNumber);
        bundle.putString("inviteId", inviteId);
        IntentUtil.intentToActivity(context, ApplicationVerificationAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        syNumber = bundle.getString("syNumber");
        inviteId = bundle.getString("inviteId");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_application_verification;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "申请添加朋友", "发送");
        // A blank remark is sent as null rather than as an empty string. Only success is handled
        // here: the toast, the REFRESH_FRIEND_LIST event and finish run only then, so if the
        // request fails the screen stays open with the typed text kept.
        setRightLayoutClickListener(v -> new AddFriendInfoUtil(this).addFans(syNumber, EditUtil.getEditString(editContent),
                TextUtils.isEmpty(EditUtil.getEditString(editRemark)) ? null : EditUtil.getEditString(editRemark), inviteId,
                new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        showToast("发送成功");
                        postEvent(MessageEvent.REFRESH_FRIEND_LIST);
                        finish();
                    }
                }));
    }

    @Override
    public void initViewAndUtil() {
        editContent = findViewById(R.id.edit_content);
        editRemark = findViewById(R.id.edit_remark);
        String nick = UserData.getInstance().getNick();
        // With nickname Tom the greeting starts as 我是Tom; with no nickname the field is left
        // empty.
        EditUtil.setText(editContent, TextUtils.isEmpty(nick) ? "" : "我是" + nick);
    }

    @Override
    public void initNetLink() {
    }
}
