/*
 * Implements the poke action: a custom message with a forced push, and once it is sent the
 * sender's window shakes and the phone vibrates. In a one-to-one chat a dialog without member
 * selection opens at once. In a team, the team and its member list are loaded first, and only the
 * creator or a manager gets a dialog; its member picker runs SelectUsersAct and hands the picks
 * back through onActivityResult. Both paths end in showPoke, which allows one poke per target
 * account every 30 seconds, with the last time kept in shared preferences.
 */
package com.sy.shenyou.ui.session.action;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.core.common.tools.click.ClickUtils;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectUserListBean;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.session.extension.PokeMsgAttachment;
import com.sy.shenyou.widget.dialog.MyPokeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *
 * comment：戳一戳
 */

public class MyPokeAction extends BaseAction {
    /**
     * Set while scanning the member list in requestMembers; true when the current user's own entry
     * has the Manager type.
     */
    private boolean isSelfManager = false;
    private Team team;
    /**
     * Static, so every instance shares it; showPoke reassigns it before each read, and the send
     * callback writes the timestamp through it.
     */
    static SharedPreferencesTool preferencesTool;
    /**
     * Members picked in SelectUsersAct, handed to the dialog and to the next picker launch; reset
     * to an empty list after each confirm.
     */
    private List<SelectUserListBean> dataList = new ArrayList<>();
    /**
     * Kept on this action so it is reached from onActivityResult after member selection.
     */
    private MyPokeDialog myPokeDialog;
    /**
     * Comma-separated account ids of the picked members, e.g. "a,b"; empty or null means no member
     * was picked.
     */
    private String ids;

    public MyPokeAction() {
        super(R.drawable.message_plus_mypoke_selector, R.string.input_panel_mypoke);
    }

    @Override
    public void onClick() {
        // Session types other than Team and P2P do nothing on click.
        if (getSessionType() == SessionTypeEnum.Team) {
            requestTeamInfo();
        } else if (getSessionType() == SessionTypeEnum.P2P) {
            MyPokeDialog myPokeDialog = new MyPokeDialog(getActivity(), new MyPokeDialog.OnExclusiveRedPackgeListener() {
                @Override
                public void onConfirm(String strMsg) {
                    // The empty id string leaves the forced-push list null in showPoke.
                    showPoke(strMsg, "");
                }

                @Override
                public void onSelectUsers() {

                }

                @Override
                public void onCancel() {

                }
            });
            myPokeDialog.hideSendUsers();
            myPokeDialog.getDialog().show();
        }
    }

    private void requestTeamInfo() {
        // Uses the cached team first and fetches on a miss; either way updateTeamInfo stores it
        // before the members are requested, because requestMembers reads team.getCreator().
        Team t = NimUIKit.getTeamProvider().getTeamById(getAccount());
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(getAccount(), new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void updateTeamInfo(Team t) {
        if (t == null) {
            return;
        }

        team = t;
        requestMembers();
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(getActivity(), "获取群组信息失败!");
    }


    private void requestMembers() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(getAccount(), new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // A failed or empty member fetch ends here with no message to the user.
                if (success && result != null && !result.isEmpty()) {
                    List<GroupUsersBean> groupUsersBeanList = new ArrayList<GroupUsersBean>();
                    // Reset before the scan so the result of an earlier click cannot carry over.
                    isSelfManager = false;
                    for (int i = 0; i < result.size(); i++) {
                        TeamMember teamMember = result.get(i);
                        GroupUsersBean groupUsersBean = new GroupUsersBean();
                        groupUsersBean.setUserId(teamMember.getAccount());
                        String name = TeamHelper.getTeamMemberDisplayName(getAccount(), teamMember.getAccount());
                        groupUsersBean.setNick(name);
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(teamMember.getAccount());
                        if (userInfo != null) {
                            groupUsersBean.setAvatar(userInfo.getAvatar());
                        }
                        TeamMemberType teamMemberType = teamMember.getType();
                        groupUsersBean.setTmType(teamMemberType.getValue());

                        // Only the Manager type counts as admin, so the creator's entry gets 0
                        // here and is recognised through team.getCreator() below.
                        if (teamMemberType.getValue() == TeamMemberType.Manager.getValue()) {
                            //管理员
                            groupUsersBean.setIsAdmin(1);
                        } else {
                            //普通成员
                            groupUsersBean.setIsAdmin(0);
                        }

                        //判断自己是否管理员
                        if (teamMember.getAccount().equals(NimUIKit.getAccount()) && teamMember.getType() == TeamMemberType.Manager) {
                            isSelfManager = true;
                        }
                        groupUsersBeanList.add(groupUsersBean);
                    }
                    // Either the creator or a manager may poke in a team; anyone else gets a toast
                    // instead of the dialog.
                    if (team.getCreator().equals(NimUIKit.getAccount()) || isSelfManager) {
                        myPokeDialog = new MyPokeDialog(getActivity(), new MyPokeDialog.OnExclusiveRedPackgeListener() {
                            @Override
                            public void onConfirm(String strMsg) {
                                showPoke(strMsg, ids);
                                // Cleared after showPoke has taken the value, so the next dialog
                                // starts with no members picked.
                                ids = "";
                                dataList = new ArrayList<>();
                            }

                            @Override
                            public void onSelectUsers() {
                                // The current dataList goes along with the full member list, and
                                // the picks come back under request code 9.
                                SelectUsersAct.actionStart(getActivity(),SelectUsersAct.SEND_GROUP_POKE, getAccount(), dataList, groupUsersBeanList, makeRequestCode(9));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        myPokeDialog.getDialog().show();
                    } else {
                        ToastHelper.showToast(getActivity(), "您不是群主或管理员");
                    }
                }
            }
        });
    }

    private void showPoke(String strMsg, String ids) {
        // The whole poke runs only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            if (getSessionType() == SessionTypeEnum.Team) {
                // The preferences file depends on session type and own account, and the key is the
                // target account, so each chat is throttled on its own.
                preferencesTool = new SharedPreferencesTool(getActivity(), "CHUOYICHUO_GROUP_" + NimUIKit.getAccount());
            } else if (getSessionType() == SessionTypeEnum.P2P) {
                preferencesTool = new SharedPreferencesTool(getActivity(), "CHUOYICHUO_PRIVATE_" + NimUIKit.getAccount());
            }
            long lastTime = (long) preferencesTool.getParam(getAccount(), 0L);
            // A lastTime of 0 means no earlier poke. Example: last poke at 1,000,000 ms and now
            // 1,020,000 gives a gap of 20,000, below 30,000, so it is refused; at 1,031,000 the
            // gap is 31,000 and the poke goes out.
            if (lastTime > 0 && (System.currentTimeMillis() - lastTime) < 30000) {
                ToastHelper.showToast(getActivity(), "30秒内只能戳一次");
                return;
            }
            PokeMsgAttachment attachment = new PokeMsgAttachment();
            attachment.setSendUserId(getAccount());
            attachment.setContent(strMsg);
            attachment.setIds(ids);
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "有人戳你上线", attachment);
            // The message is added to the message list panel before it is sent.
            MessageListPanelHelper.getInstance().notifyAddMessage(message);
            MemberPushOption memberPushOption = new MemberPushOption();
            memberPushOption.setForcePush(true);
            memberPushOption.setForcePushContent("有人戳你上线");
            List<String> tTags = new ArrayList<>();
            // Example: "a,b" becomes ["a", "b"] as the forced-push list; an empty or null ids
            // gives a null list.
            if (!TextUtils.isEmpty(ids)) {
                String[] tArray = ids.split(",");
                for (String i : tArray) {
                    tTags.add(i);
                }
            } else {
                tTags = null;
            }
            memberPushOption.setForcePushList(tTags);
            message.setMemberPushOption(memberPushOption);
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // The timestamp is stored only after a successful send, so a failed send
                    // starts no 30-second wait; failures are otherwise ignored.
                    preferencesTool.setParam(getAccount(), System.currentTimeMillis());
                    poke();
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }

    private void poke() {
        Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.animator_poke_0);
        // The animation targets the container activity's whole window rather than a single view,
        // and a 200 ms vibration follows.
        animator.setTarget(getContainer().activity.getWindow().getDecorView());
        animator.start();
        vibrate();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Activity.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 matches the value passed to makeRequestCode in onSelectUsers.
        if (requestCode == 9) {
            ids = data.getStringExtra("extra_ids");
            Log.e("MyPokeAction", "onActivityResultids=" + ids);
            dataList = data.getParcelableArrayListExtra("extra_datalist");
            if (myPokeDialog != null) {
                // The dialog shows the new picks, while ids stays on the action until onConfirm
                // passes it to showPoke.
                myPokeDialog.setDataListAndUpdate(dataList);
            }
        }
    }
}
