/*
 * Lets a user write a group announcement and publish it to the team. The title bar's right button
 * rejects empty text, then opens a confirmation dialog. Confirming sends the text through
 * XPGroupModuleUtil's group update request. Only when that succeeds does it send an "@所有人" text
 * message with forced push to the NIM team session. A successful send sets RESULT_OK, posts
 * MY_SEND_GROUP_ANNOUNCEMENT and closes the screen, while each failure path turns the right button
 * back on.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * Keeps one confirmation dialog for the screen's lifetime; the edit box is bound in onCreate.
 */
public class GroupAnnouncementAct extends MyTitleBarActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;

    private MyRongIMUtil myRongIMUtil;

    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * Built once in initDialog and shown again on each valid tap of the right button.
     */
    private MySpecificDialog mySpecificDialog;


    @Override
    protected int layoutResID() {
        return R.layout.activity_group_announcement;
    }

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        myRongIMUtil = MyRongIMUtil.getInstance(this);
        // Runs before the listeners are attached, so the prefilled announcement text is already in
        // the box when they start.
        initIntent();
        initRightListener();
        initEdtListener();
        initDialog();
    }

    private void initDialog() {
        mySpecificDialog = new MySpecificDialog.Builder(getActivity())
                .strTitle("消息通知")
                .strMessage("该公告会通知全部群成员，是否发布？")
                .strLeft("发布")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        // The text is read once here, so edits made while the request is in
                        // flight do not change what the team message says.
                        final String announcementText = edtContent.getText().toString();
                        // Success finishes the screen instead of re-enabling the button; the
                        // failure callbacks below each turn it back on.
                        getRightTextView().setEnabled(false);
                        // The team message is built only in this request's success callback, so
                        // the announcement is stored before members are notified.
                        xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, null, announcementText, null, -1, null, new RequestCallBack() {
                            @Override
                            public void success(Object obj) {

                                // For example, the text "Meeting at 8" becomes "@所有人 Meeting at
                                // 8". That string is used both as the message body and as the
                                // forced push text.
                                String content = "@所有人 " + announcementText;
                                IMMessage msg = MessageBuilder.createTextMessage(groupId, SessionTypeEnum.Team, content);
                                // Adds the message to the open message list before sending, so it
                                // appears at once on the sender's side.
                                MessageListPanelHelper.getInstance().notifyAddMessage(msg);
                                // 强制推送给群成员
                                MemberPushOption memberPushOption = new MemberPushOption();
                                memberPushOption.setForcePush(true);
                                // Reuses the message text so the push notification reads the same
                                // as the message.
                                memberPushOption.setForcePushContent(content);
                                msg.setMemberPushOption(memberPushOption);
                                // The second argument false means this is a first send, not a
                                // resend. If the send fails or throws, a toast is shown and the
                                // screen stays open.
                                NIMClient.getService(MsgService.class)
                                        .sendMessage(msg, false)
                                        .setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void param) {
                                                // RESULT_OK tells a caller that started this screen
                                                // for a result that a publish happened. The event
                                                // closes GroupAnnouncementDetailsAct if it is open.
                                                setResult(RESULT_OK);
                                                showToast(R.string.toast_release_success);
                                                postEvent(MessageEvent.MY_SEND_GROUP_ANNOUNCEMENT);
                                                finish();
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                // The failure code is not shown. Tapping publish
                                                // again repeats the group update as well as the
                                                // send.
                                                showToast("群公告消息发送失败");
                                                getRightTextView().setEnabled(true);
                                            }

                                            @Override
                                            public void onException(Throwable exception) {
                                                showToast("群公告消息发送失败");
                                                getRightTextView().setEnabled(true);
                                            }
                                        });
                            }

                            // No toast on this path; only the right button is restored.
                            @Override
                            public void error(Object data) {
                                // A failed connection reports from the network thread.
                                runOnUiThread(() -> getRightTextView().setEnabled(true));
                            }
                        });
                        // Dismissed right away; the right button stays disabled until the publish
                        // fails, so a second tap cannot start another publish.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        // Cancelling leaves both the text and the button state as they were.
                        dialog.dismiss();
                    }
                }).buildDialog();
    }

    /**
     * Filled by initIntent from the bundle that actionStart writes; content is the raw
     * announcement string the caller passes in.
     */
    private Intent intent;
    private Bundle bundle;
    private String groupId;
    private String content;

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        groupId = bundle.getString("groupId");
        content = bundle.getString("content");

        // The last announcement is taken from the passed content; when this returns null the edit
        // box stays empty.
        Announcement lastAnnouncement = AnnouncementHelper.getLastAnnouncement(groupId, content);

        if (lastAnnouncement != null) {
            edtContent.setText(lastAnnouncement.getContent());
            // Puts the cursor after the prefilled text, e.g. at index 12 for a 12-character
            // announcement.
            edtContent.setSelection(lastAnnouncement.getContent().length());
        }
    }

    private void initEdtListener() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextUtils.isEmpty(edtContent.getText());
            }
        });
    }

    @Override
    protected void initTitle() {
        // The right-hand label becomes the publish control that initRightListener wires up.
        setTitle(
                true,
                getString(R.string.groupannouncement_act_title),
                getString(R.string.groupannouncement_act_title_right));
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks length only, so text made only of spaces passes and can
                // be published.
                if (TextUtils.isEmpty(edtContent.getText())) {
                    showToast(R.string.toast_input_group_of_announcement);
                    return;
                }
                mySpecificDialog.show();
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    /**
     * The keys must match the ones initIntent reads.
     */
    public static void actionStart(Context context, String groupId, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, GroupAnnouncementAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
