/*
 * Shows a team's latest announcement with its author's avatar, name and time, plus a title-bar
 * action. The caller passes groupId, isLord and the raw announcement content. initWidget picks the
 * last announcement from that content and fills the author row or hides it. When isLord is true,
 * the right button opens GroupAnnouncementAct with the same content; otherwise it only shows a
 * notice dialog. The screen finishes when MY_SEND_GROUP_ANNOUNCEMENT arrives, which
 * GroupAnnouncementAct posts after a successful publish.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MyTimeUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAnnouncementDetailsAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_is_lord)
    RelativeLayout llIsLord;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_is_lord)
    TextView tvIsLord;
    private XPGroupModuleUtil xpGroupModuleUtil;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getString("groupId");
        isLord = bundle.getBoolean("isLord");
        content = bundle.getString("content");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_announcement_details;
    }

    @Override
    public void initViewAndUtil() {
        initWidget();
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
    }

    private void initWidget() {
        // llIsLord is visible only when isLord is false.
        if (isLord) {
            llIsLord.setVisibility(View.GONE);
        } else {
            llIsLord.setVisibility(View.VISIBLE);
        }
        Announcement lastAnnouncement = AnnouncementHelper.getLastAnnouncement(groupId, content);
        // The author row appears only when the parsed announcement has non-empty text. Otherwise
        // it is hidden and tvContent keeps its layout text.
        if (lastAnnouncement != null && !TextUtils.isEmpty(lastAnnouncement.getContent())) {
            tvContent.setText(lastAnnouncement.getContent());
            // getTime() + "" turns the numeric time into its decimal string before it is
            // formatted.
            tvTime.setText(MyTimeUtil.timeStampToFormatyMdHmsStr(lastAnnouncement.getTime() + ""));
            llUserInfo.setVisibility(View.VISIBLE);
            // When the cached user info is null the avatar is left as it is, but the name is still
            // looked up below.
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(lastAnnouncement.getCreator());
            if (userInfo != null) {
                GlideUtil.loadImageAppUrl(getActivity(), userInfo.getAvatar(), ivHead);
            }
            // Fills tvName asynchronously with the creator's display name.
            MyRongIMUtil.getInstance(this).getUserShowNameAsync(lastAnnouncement.getCreator(), tvName);
        } else {
            llUserInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTitle() {
        setTitle(
                true,
                getString(R.string.groupannouncementdetails_act_title),
                getString(R.string.groupannouncementdetails_act_title_right));

        // Attached after setTitle so that the right text view already carries its label.
        initRightListener();
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLord) {
                    // Passes the same raw content so the edit screen prefills the same
                    // announcement.
                    GroupAnnouncementAct.actionStart(getActivity(), groupId, content);
                } else {
                    // A new dialog is built on each tap, and its only button just dismisses it.
                    MySpecificDialog mySpecificDialog = new MySpecificDialog.Builder(getActivity())
                            .strTitle("消息通知")
                            .strMessage(getString(R.string.dialog_select_group_notice_content))
                            .strLeft("确定")
                            .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                                @Override
                                public void onCenterBtnFun(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).buildDialog();
                    mySpecificDialog.show();
                }
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    private boolean isLord;
    private String groupId;
    private String content;

    public static void actionStart(Context context, String groupId, boolean isLord, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isLord", isLord);
        bundle.putString("content", content);
        IntentUtil.intentToActivity(context, GroupAnnouncementDetailsAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Closes this screen after a publish, so the user does not come back to the old announcement
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        switch (event.getId()) {
            case MessageEvent.MY_SEND_GROUP_ANNOUNCEMENT:
                finish();
                break;
            default:
                break;
        }
    }


    /************************************************ Data ***************************************/
    private void requestTeamData() {
        // 先取本地缓存
        Team t = NimUIKit.getTeamProvider().getTeamById(groupId);
        // Uses the cached team when there is one. Otherwise it fetches the team, and does nothing
        // if the fetch fails or returns null.
        if (t != null) {
            updateAnnounceInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(groupId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateAnnounceInfo(result);
                    }
                }
            });
        }
    }

    /**
     * A null team shows a toast and closes the screen. Otherwise content is replaced by the team's
     * announcement and initWidget redraws the view.
     */
    private void updateAnnounceInfo(Team team) {
        if (team == null) {
            ToastHelper.showToast(this, getString(R.string.team_not_exist));
            finish();
        } else {
            content = team.getAnnouncement();
            initWidget();
        }
    }
}
