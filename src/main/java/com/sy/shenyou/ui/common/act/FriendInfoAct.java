/*
 * Shows a contact's profile and, when opened for a group member, the group controls for that
 * member. The actionStart overloads pack launch data into a Bundle, and initData reads it back.
 * initViewAndUtil may fetch fresh user data, then initViewData fills the profile from the NIM
 * UIKit caches. In group mode it chains a team lookup, the viewed member's record and then the
 * current user's own record, and only then does initGroupFriendUI decide which controls to show.
 * The fields team, myTeamMember, userTeamMember and isGagRed are written by these callbacks and
 * read by the click handlers, and a wheel picker built once in initWidget sets mute durations.
 */
package com.sy.shenyou.ui.common.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CountdownBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupModuleInfoBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.common.util.FriendInfoUtil;
import com.sy.shenyou.ui.contact.act.AlterRemarkAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.act.FriendPhotoAct;
import com.sy.shenyou.ui.mine.act.InformationHeadAct;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;
import com.sy.shenyou.widget.dialog.PublicNotTitleYesNoDialog;
import com.sy.shenyou.widget.dialog.SelectItemDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 好友详细资料
 */
public class FriendInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_enter_group_method)
    RelativeLayout llEnterGroupMethod;
    @BindView(R.id.ll_no_red_pack)
    LinearLayout llNoRedPack;
    @BindView(R.id.ll_set_speaking)
    RelativeLayout llSetSpeaking;
    @BindView(R.id.tv_enter_group_method)
    TextView tvEnterGroupMethod;
    @BindView(R.id.tv_no_red_pack)
    TextView tvNoRedPack;
    @BindView(R.id.tv_setting_speaking)
    TextView tvSettingSpeaking;
    @BindView(R.id.tv_speaking_time)
    TextView tvSpeakingTime;

    private FriendBean friendBean;// 用户数据
    /**
     * Optional lookup code. When it is non-null, the profile is loaded from the server by this
     * code, and the bundle's friendBean is replaced before anything is drawn.
     */
    private String userIdCode;
    /**
     * When true and userIdCode is null, a server fetch refreshes the account number and
     * friendBean, so updateUserInfoView leaves tvAccount for that callback to fill.
     */
    private boolean needLoad;
    private SelectItemDialog selectItemDialog;
    //删除好友Dialog
    private SelectItemDialog delDialog;
    private FriendInfoUtil friendInfoUtil;
    /**
     * Server copy of the user, set only by the two fetches in initViewAndUtil.
     */
    private SelectFriendListBean friendDataBean;
    private XPRongIMUtil xpRongIMUtil;
    // 0代表普普通通的详情，1是群聊详情
    private int type;
    /**
     * Read from the bundle only when type is 1; otherwise it stays null.
     */
    private String groupId;

    //群聊Util
    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * Result of httpGetGroupMember. Its join channel and red-packet flag seed tvEnterGroupMethod
     * and isGagRed.
     */
    private GroupModuleInfoBean groupModuleInfoBean;
    /**
     * 群聊 禁言相关
     */
    private OptionsPickerView pvOptions;
    private PublicNotTitleYesNoDialog removeGagDialog;
    /**
     * Mute durations shown in the picker, with ids "0" to "6" in wheel order.
     */
    private ArrayList<CountdownBean> countdownBeans;

    /**
     * Set by updateTeamInfo. isLoad reads its creator, so initGroupFriendUI must not run before
     * this field is set.
     */
    private Team team;

    private TeamMember myTeamMember; // 自己的群成员信息
    private TeamMember userTeamMember; // 该成员的群成员信息
    /**
     * Flipped by the click handler only after httpGroupSetGagRedOne succeeds, and also overwritten
     * whenever httpGetGroupMember answers.
     */
    private boolean isGagRed = false; // 是否屏蔽群成员红包
    /**
     * These durations serve two roles: picker ids 1 to 6 map to them, and initGroupFriendUI
     * buckets the remaining mute time against them. The largest, three days, is 259,200,000 ms,
     * which still fits int arithmetic.
     */
    public static final long TIME_5_MINUTE = 5 * 60 * 1000; // 5分钟 单位毫秒
    public static final long TIME_15_MINUTE = 15 * 60 * 1000; // 15分钟 单位毫秒
    public static final long TIME_1_HOUR = 60 * 60 * 1000; // 1小时 单位毫秒
    public static final long TIME_12_HOUR = 12 * 60 * 60 * 1000; // 12小时 单位毫秒
    public static final long TIME_1_DAY = 24 * 60 * 60 * 1000; // 1天 单位毫秒
    public static final long TIME_3_DAY = 3 * 24 * 60 * 60 * 1000; // 3天 单位毫秒

    @Override
    protected int layoutResID() {
        return R.layout.activity_friend_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys that the chosen actionStart overload did not put fall back to Bundle defaults, so
        // needLoad is false, type is 0 and userIdCode is null unless the caller set them.
        friendBean = bundle.getParcelable("friendBean");
        userIdCode = bundle.getString("userIdCode");
        needLoad = bundle.getBoolean("needLoad");
        type = bundle.getInt("type");
        // Only the group overload passes groupId, and it is ignored unless type is exactly 1.
        if (type == 1) {
            groupId = bundle.getString("groupId");
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料", R.drawable.p_icon_more);
        // The right icon opens MoreAct with the current friendBean, which a server fetch may
        // already have replaced.
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreAct.actionStart(getActivity(), friendBean.getUserAccid(), friendBean);
            }
        });
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);

        friendInfoUtil = new FriendInfoUtil(getActivity());
        xpRongIMUtil = new XPRongIMUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());

        // There are three load paths. By code, drawing waits for the server. With needLoad, the
        // passed bean is drawn at once and the fetch later patches the account line and the bean.
        // Otherwise the passed bean is used alone. The last two need a non-null friendBean in the
        // bundle.
        if (userIdCode != null) {
            xpRongIMUtil.httpUserDataByCode(userIdCode, new RequestCallBack() {
                @Override
                public void success(Object data) {
                    friendDataBean = (SelectFriendListBean) data;
                    friendBean = friendDataBean.getFriendBean();

                    // On this path drawing happens only here, so the layout defaults show until
                    // the server answers.
                    initViewData();
                }
            });
        } else {
            if (needLoad) {
                xpRongIMUtil.httpUserData(getSessionId(), friendBean.getUserAccid(), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        friendDataBean = (SelectFriendListBean) data;
                        // Uses the server's number; if it is null, the fallback string is shown
                        // instead of a formatted number.
                        tvAccount.setText(friendDataBean.getSyNumber() != null ? String.format(getResources().getString(R.string.friend_info_act_no2), friendDataBean.getSyNumber()) : getString(R.string.friend_info_act_no3));
                        friendBean = friendDataBean.getFriendBean();
                    }
                });
            }
            initViewData();
        }

        // Builds the mute picker whatever the type, so pvOptions exists before any tap on the
        // speaking row.
        initWidget();
    }

    /**
     * 更新用户显示
     */
    private void updateUserInfo() {
        // Uses the cached profile when present. Otherwise it fetches the profile and redraws in
        // the callback, which calls updateUserInfoView whether or not the fetch succeeded.
        if (NimUIKit.getUserInfoProvider().getUserInfo(friendBean.getUserAccid()) != null) {
            updateUserInfoView();
            return;
        }
        NimUIKit.getUserInfoProvider().getUserInfoAsync(friendBean.getUserAccid(), (success, result, code) -> updateUserInfoView());
    }

    private void updateUserInfoView() {
        String alias;
        // An alias takes the main line and the real name moves to the second line. Without an
        // alias, the name alone is shown and the second line is hidden.
        alias = NimUIKit.getContactProvider().getAlias(friendBean.getUserAccid());
        Log.e("zxd", "alias=" + alias);
        String name = UserInfoHelper.getUserName(friendBean.getUserAccid());

        if (!StringUtil.isEmpty(alias)) {
            tvNickname.setText(alias);
            tvRemark.setText("昵称：" + name);
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvNickname.setText(name);
            tvRemark.setVisibility(View.GONE);
        }

        // The badge and text colour are reset first, so a redraw such as the one after a remark
        // change does not keep an earlier highlight.
        ivLiang.setVisibility(View.GONE);
        tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_black_333333));
        try {
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(friendBean.getUserAccid());
            Log.e("RecentViewHolder", "userInfo.getExtension()=" + nimUserInfo.getExtension());
            // The extension is JSON, and only isNiceNumbers true shows the badge and turns the
            // name red. A null user or unparsable JSON throws, is caught, and leaves the reset
            // state.
            if (!TextUtils.isEmpty(nimUserInfo.getExtension())) {
                JSONObject jsonObject = new JSONObject(nimUserInfo.getExtension());
                boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                int niceNumbersLevel = jsonObject.optInt("niceNumbersLevel");
                if (isNiceNumbers) {
                    ivLiang.setVisibility(View.VISIBLE);
                    tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.colorFB4226));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("zxd", "friendBean.getNo() =" + friendBean.getSyNumber());
        // With needLoad, the server callback writes the account line instead, so it is skipped
        // here.
        if (!needLoad) {
            tvAccount.setText(friendBean.getSyNumber() != null ? String.format(getResources().getString(R.string.friend_info_act_no2), friendBean.getSyNumber()) : getString(R.string.friend_info_act_no3));
        }

        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(friendBean.getUserAccid());
        if (userInfo != null) {
            GlideUtil.loadImageAppUrl(getActivity(), userInfo.getAvatar(), ivHead);
        }
        // Any gender other than MALE gets the girl icon. If the user is not cached, userInfo is
        // null, the exception is caught and ivSex is left unchanged.
        try {
            GlideUtil.loadImage(getActivity(), userInfo.getGenderEnum() == GenderEnum.MALE ? R.drawable.stran_icon_tab_man : R.drawable.stran_icon_tab_girl, ivSex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestTeamInfo() {
        // 请求群
        Log.e("zxd", "groupIdgroupId=" + groupId);
        // Checks the cache first, then fetches remotely. A failed or empty fetch shows a toast,
        // and no member lookup follows.
        Team t = NimUIKit.getTeamProvider().getTeamById(groupId);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(groupId, new SimpleCallback<Team>() {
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

    private void updateTeamInfo(final Team t) {
        if (t == null) {
            return;
        }
        // The team is stored before the member chain starts because isLoad in initGroupFriendUI
        // reads its creator.
        this.team = t;

        // 请求对方的群信息
        requestMemberData(friendBean.getUserAccid());
    }

    /**
     * Looks up one member of groupId, cached first and then remote. A failed fetch is dropped
     * silently, and the chain stops there.
     */
    private void requestMemberData(final String account) {
        try {
            // 请求群成员
            TeamMember member = NimUIKit.getTeamProvider().getTeamMember(groupId, account);
            if (member != null) {
                updateTeamMember(member);
            } else {
                NimUIKit.getTeamProvider().fetchTeamMember(groupId, account, new SimpleCallback<TeamMember>() {
                    @Override
                    public void onResult(boolean success, TeamMember result, int code) {
                        if (success && result != null) {
                            updateTeamMember(result);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTeamMember(TeamMember m) {
        // Drives a two-step chain: the viewed user's record is stored first, then the current
        // user's own record is requested, and initGroupFriendUI runs only once that arrives.
        // Example: viewing B as A, requestMemberData(B) stores userTeamMember and calls
        // requestMemberData(A), which stores myTeamMember and draws.
        if (m.getAccount().equals(NimUIKit.getAccount())) {
            myTeamMember = m;
            initGroupFriendUI();
        } else {
            userTeamMember = m;
            requestMemberData(NimUIKit.getAccount());
        }
    }

    private void initGroupFriendUI() {
        // Management rows show for the group creator, or for a manager viewing a normal member. A
        // manager viewing another manager, and any normal member, sees none of them.
        if (isLoad(NimUIKit.getAccount())) {
            // 群主
            llSetSpeaking.setVisibility(View.VISIBLE);
            llEnterGroupMethod.setVisibility(View.VISIBLE);
            llNoRedPack.setVisibility(View.VISIBLE);
        } else if (myIsAdmin() && userIsNormal()) {
            // 自己是管理员，用户是成员
            llSetSpeaking.setVisibility(View.VISIBLE);
            llEnterGroupMethod.setVisibility(View.VISIBLE);
            llNoRedPack.setVisibility(View.VISIBLE);
        } else {
            // 成员
            llSetSpeaking.setVisibility(View.GONE);
            llEnterGroupMethod.setVisibility(View.GONE);
            llNoRedPack.setVisibility(View.GONE);
        }

        // Without member extension data, the join channel comes from the server and the method
        // returns early, so the red-packet icon and mute label are not refreshed on this path.
        if (userTeamMember.getExtension() == null) {
            // 请求加入方式
            xpGroupModuleUtil.httpGetJoinChannel(getSessionId(), groupId, userTeamMember.getAccount(), new RequestCallBack() {
                @Override
                public void success(Object data) {
                    JSONObject jsonObject = (JSONObject) data;
                    tvEnterGroupMethod.setText(jsonObject.optString("data"));
                }

                @Override
                public void error(Object data) {
                    super.error(data);
                }
            });

            return;
        }

        try {
            if (!isGagRed) {
                setChangeTvRightDrawable(R.drawable.slxq_unsel, tvNoRedPack);
            } else {
                setChangeTvRightDrawable(R.drawable.slxq_sel, tvNoRedPack);
            }

            // An absent or empty joinChannel triggers the same server lookup. A present value is
            // shown at once, and any callback that follows overwrites it.
            Object joinChannel = userTeamMember.getExtension().get("joinChannel");


            if (joinChannel == null || TextUtils.isEmpty(joinChannel.toString())) {
                // 请求加入方式
                xpGroupModuleUtil.httpGetJoinChannel(getSessionId(), groupId, userTeamMember.getAccount(), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        tvEnterGroupMethod.setText(jsonObject.optString("data"));
                    }

                    @Override
                    public void error(Object data) {
                        super.error(data);
                    }
                });
            }

            if (joinChannel != null) {
                tvEnterGroupMethod.setText(joinChannel.toString());
            }

            // 禁言时间
            if ((Integer) userTeamMember.getExtension().get("isGag") == 0) {
                tvSpeakingTime.setText("关闭");
            } else {
                long freeTime = (long) userTeamMember.getExtension().get("freeTime");
                long currentTime = System.currentTimeMillis();
                long time = freeTime - currentTime;

                if (time > 0) {
                    if (time <= TIME_5_MINUTE) {
                        tvSpeakingTime.setText("5分钟");
                    } else if (time <= TIME_15_MINUTE) {
                        tvSpeakingTime.setText("15分钟");
                    } else if (time <= TIME_1_HOUR) {
                        tvSpeakingTime.setText("1小时");
                    } else if (time <= TIME_12_HOUR) {
                        tvSpeakingTime.setText("12小时");
                    } else if (time <= TIME_1_DAY) {
                        tvSpeakingTime.setText("1天");
                    } else if (time <= TIME_3_DAY) {
                        tvSpeakingTime.setText("3天");
                    }
                } else {
                    tvSpeakingTime.setText("关闭");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(getActivity(), "获取群组信息失败!");
    }

    private void initViewData() {
        // Redraws the profile, and in group mode restarts the team and member chain and refetches
        // the join channel and red-packet state. It runs again after a remark update.
        updateUserInfo();

        if (type == 1) {
            requestTeamInfo();
            // 加入方式
            xpGroupModuleUtil.httpGetGroupMember(friendBean.getUserAccid(), groupId, new RequestCallBack() {
                @Override
                public void success(Object data) {
                    groupModuleInfoBean = (GroupModuleInfoBean) data;
                    tvEnterGroupMethod.setText(groupModuleInfoBean.getJoinChannel());

                    if (!groupModuleInfoBean.getIsGagRed()) {
                        isGagRed = false;
                        setChangeTvRightDrawable(R.drawable.slxq_unsel, tvNoRedPack);
                    } else {
                        isGagRed = true;
                        setChangeTvRightDrawable(R.drawable.slxq_sel, tvNoRedPack);
                    }
                }
            });
        } else {
            // Plain profiles hide all three group rows.
            llEnterGroupMethod.setVisibility(View.GONE);
            llSetSpeaking.setVisibility(View.GONE);
            llNoRedPack.setVisibility(View.GONE);
        }
    }

    /**
     * Parses date_str with the given SimpleDateFormat pattern in the default locale and time zone
     * and returns epoch milliseconds. A parse error, null input or bad pattern yields 0.
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 群管理 实现的逻辑
     */

    private boolean isLoad(String A) {
        // True when account A created the team; team must already be set.
        if (team.getCreator().equals(A)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean myIsAdmin() {
        // True only for the Manager type; every other member type gives false.
        return myTeamMember.getType() == TeamMemberType.Manager;
    }

    private boolean userIsNormal() {
        // True only for the Normal type, so a manager gets no controls over another manager.
        return userTeamMember.getType() == TeamMemberType.Normal;
    }

    /**
     * 跳转详情
     *
     * @param context
     * @param friendBean
     */
    public static void actionStart(Context context, FriendBean friendBean) {
        // Plain profile: type defaults to 0 and needLoad to false, so only the passed bean is
        // shown.
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }

    /**
     * Same as the plain form, but lets the caller ask for a server refresh of the account number
     * and bean.
     */
    public static void actionStart(Context context, FriendBean friendBean, boolean needLoad) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        bundle.putBoolean("needLoad", needLoad);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }

    public static void actionStart(Context context, String userIdCode, FriendBean friendBean) {
        // Loads by code. The passed bean is still stored and serves the title menu until the fetch
        // replaces it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        bundle.putString("userIdCode", userIdCode);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }

    /**
     * 群聊详情跳转
     *
     * @param context
     * @param friendBean
     * @param type       0代表普普通通的详情，1是群聊详情
     */
    public static void actionStart(Context context, FriendBean friendBean, int type, String groupId) {
        // Group mode needs type 1; any other value makes the screen ignore groupId.
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        IntentUtil.intentToActivity(context, FriendInfoAct.class, bundle);
    }

    private void showSelectItemDialog() {
        // Built once and reused. The first label is reset on every show from isBlack, where 1
        // means blacklisted.
        if (selectItemDialog == null) {
            selectItemDialog = new SelectItemDialog(getActivity());
            selectItemDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    // The second item leads to the delete confirmation.
                    showDelDialog();
                }
            });
            selectItemDialog.setTextColor(R.color.colorFE5455, R.color.color0A0A0A);
        }
        if (friendBean != null && friendBean.getIsBlack() == 1) {
            selectItemDialog.setText("移除黑名单", "删除好友");
        } else {
            selectItemDialog.setText("加入黑名单", "删除好友");
        }
        selectItemDialog.show();
    }


    private void showDelDialog() {
        // Created once; its second option confirms the deletion.
        if (delDialog == null) {
            delDialog = new SelectItemDialog(getActivity());
            delDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {
                }

                @Override
                public void two(Dialog dialog) {
                    dialog.dismiss();
                    delFans();
                }
            });
            delDialog.setText("删除联系人，同时删除与该联系人的聊天记录", "删除联系人");
            delDialog.setTextColor(R.color.color999999, R.color.colorFE5455);
        }
        delDialog.show();
    }

    private void delFans() {
        if (friendBean == null) {
            return;
        }
        friendInfoUtil.delFans(friendBean.getUserAccid(), new RequestCallBack() {
            @Override
            public void success(Object data) {
                // On success, a local tip message is created in the one-to-one session with this
                // user, added to any open message list and sent through MsgService.
                IMMessage fiendsDelmessage = MessageBuilder.createTipMessage(friendBean.getUserAccid(), SessionTypeEnum.P2P);
                fiendsDelmessage.setContent(FriendInfoAct.this.getString(R.string.msg_friendship_is_broken));
                MessageListPanelHelper.getInstance().notifyAddMessage(fiendsDelmessage);
                NIMClient.getService(MsgService.class).sendMessage(fiendsDelmessage, false);


                // onEventCallBack also handles DEL_FRIEND, and it finishes any open instance of
                // this screen.
                postEvent(MessageEvent.DEL_FRIEND, friendBean.getUserAccid());
                finish();
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Event messages are Object arrays whose layout depends on the event id.
        if (messageEvent.getId() == MessageEvent.MY_DYNAMICS_DETAILS_COMMIT_SHIELD_SUCCEED) {
            friendBean.setIsViewFansDynamic(false);
        }

        if (messageEvent.getId() == MessageEvent.UPDATE_REMARK) {
            // UPDATE_REMARK carries [user id, remark]. When the id matches this bean, the remark
            // is stored and initViewData redraws everything.
            String userCodeId = (String) messageEvent.getMessage()[0];
            String remark = (String) messageEvent.getMessage()[1];
            Log.e("zxd", "friendBeanno3=" + friendBean.getSyNumber());
            if (friendBean != null && userCodeId.equals(friendBean.getUserAccid())) {
                friendBean.setRemark(remark);
                initViewData();
            }
        }

        if (messageEvent.getId() == MessageEvent.ALTER_IS_BLACK) {
            String userCodeId = (String) messageEvent.getMessage()[0];

            if (friendBean != null && userCodeId.equals(friendBean.getUserAccid())) {
                // Only flips the flag: 1 becomes 0 and any other value becomes 1, so the next
                // showSelectItemDialog shows the opposite label.
                friendBean.setIsBlack(friendBean.getIsBlack() == 1 ? 0 : 1);
            }

        }

        if (messageEvent.getId() == MessageEvent.DEL_FRIEND) {
            finish();
        }
        if (messageEvent.getId() == MessageEvent.MY_FRIEND_IS_LOOK) {
            // Carries two ints where 1 means true: [0] sets isFansViewSelfDynamic and [1] sets
            // isViewFansDynamic.
            int friendIsShield = (int) messageEvent.getMessage()[0];
            int isShield = (int) messageEvent.getMessage()[1];
            friendBean.setIsFansViewSelfDynamic(friendIsShield == 1 ? true : false);
            friendBean.setIsViewFansDynamic(isShield == 1 ? true : false);
        }
    }

    /**
     * Returns false for every status.
     */
    private boolean userState(String status) {
        return false;
    }

    /**
     * 请求数据
     */
    @Override
    public void initNetLink() {
    }


    /**
     * Puts the icon in the right slot of the TextView and clears the other three;
     * setCompoundDrawables draws using the bounds set just before.
     */
    private void setChangeTvRightDrawable(int resId, TextView view) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
        view.setCompoundDrawables(null, null, drawable, null); // 右边画图标
    }

    @OnClick({R.id.btn_chat, R.id.tv_alter_remark, R.id.tv_no_red_pack, R.id.tv_setting_speaking, R.id.tv_user_photo, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                // Chat posts MY_DISSOLVE_GROUP, asks MyRongIMUtil for the user's display name,
                // then opens a one-to-one session with the account.
                postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                MyRongIMUtil.getInstance(this).getUserShowName(friendBean.getUserAccid());
                SessionHelper.startP2PSession(this, friendBean.getUserAccid());
                break;
            case R.id.tv_alter_remark:
                if (friendBean == null) {
                    showDataErrorToast();
                    return;
                }
                AlterRemarkAct.actionStart(getActivity(), friendBean);
                break;

            case R.id.tv_no_red_pack:
                // Stays disabled until the request returns, so repeated taps cannot send
                // overlapping toggles; both success and error re-enable it.
                tvNoRedPack.setEnabled(false);
                if (!isGagRed) {
                    xpGroupModuleUtil.httpGroupSetGagRedOne(groupId, friendBean.getUserAccid(), true, new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            // Local state changes only after the server confirms, and then
                            // initGroupFriendUI redraws with the new flag.
                            isGagRed = true;
                            setChangeTvRightDrawable(R.drawable.slxq_sel, tvNoRedPack);
                            initGroupFriendUI();
                            tvNoRedPack.setEnabled(true);
                        }

                        @Override
                        public void error(Object data) {
                            super.error(data);
                            tvNoRedPack.setEnabled(true);
                        }
                    });
                } else {
                    xpGroupModuleUtil.httpGroupSetGagRedOne(groupId, friendBean.getUserAccid(), false, new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            isGagRed = false;
                            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvNoRedPack);
                            initGroupFriendUI();
                            tvNoRedPack.setEnabled(true);
                        }

                        @Override
                        public void error(Object data) {
                            super.error(data);
                            tvNoRedPack.setEnabled(true);
                        }
                    });
                }
                break;
            case R.id.tv_setting_speaking:
                // When the member is not muted (no extension, no isGag, or isGag 0), the duration
                // picker opens; otherwise a dialog offers to lift the mute.
                if (userTeamMember.getExtension() == null || userTeamMember.getExtension().get("isGag") == null ||
                        (int) userTeamMember.getExtension().get("isGag") == 0) {
                    pvOptions.show();
                } else {
                    if (removeGagDialog == null) {
                        // Built once. Its left button calls the unmute API and then refetches the
                        // member, which re-enters the member chain and redraws the rows.
                        removeGagDialog = new PublicNotTitleYesNoDialog(this, new PublicNotTitleYesNoDialog.OnPublicNotTitleListener() {
                            @Override
                            public void onLeft() {
                                xpGroupModuleUtil.httpRemoveBannedToPost(getSessionId(), groupId, String.valueOf(friendBean.getUserAccid()), new RequestCallBack() {
                                    @Override
                                    public void success(Object data) {
                                        requestMemberData(friendBean.getUserAccid());
                                        tvSpeakingTime.setText("关闭");
                                    }

                                    @Override
                                    public void error(Object data) {
                                        super.error(data);
                                    }
                                });
                            }

                            @Override
                            public void onContent() {

                            }

                            @Override
                            public void onRight() {

                            }
                        });
                        removeGagDialog.setTextContent("禁言中", "解除禁言", getString(R.string.tv_cancel));
                    }
                    removeGagDialog.show();
                }
                break;
            case R.id.tv_user_photo:
                if (friendBean == null) {
                    showDataErrorToast();
                    return;
                }
                FriendPhotoAct.actionStart(getActivity(), friendBean);
                break;
            case R.id.iv_head:
                // Opens the avatar viewer with the full URL built from the bean's avatar path.
                InformationHeadAct.actionStart(getActivity(), BaseCloudApi.getFileUrl(friendBean.getAvatar()), 2);
                break;
        }
    }

    /**
     * 群聊 禁言相关 初始化
     */
    private void initWidget() {
        /**
         * 禁言列表
         */
        countdownBeans = new ArrayList<>();
        // Ids are strings matched in the initOptionsPicker switch. Id 0 carries no duration, and
        // ids 1 to 6 map to 5 min, 15 min, 1 h, 12 h, 1 day and 3 days.
        CountdownBean countdownBean0 = new CountdownBean();
        countdownBean0.setId("0");
        countdownBean0.setName(getString(R.string.ban_time_0));
        CountdownBean countdownBean1 = new CountdownBean();
        countdownBean1.setId("1");
        countdownBean1.setName(getString(R.string.ban_time_1));
        CountdownBean countdownBean2 = new CountdownBean();
        countdownBean2.setId("2");
        countdownBean2.setName(getString(R.string.ban_time_2));
        CountdownBean countdownBean3 = new CountdownBean();
        countdownBean3.setId("3");
        countdownBean3.setName(getString(R.string.ban_time_3));
        CountdownBean countdownBean4 = new CountdownBean();
        countdownBean4.setId("4");
        countdownBean4.setName(getString(R.string.ban_time_4));
        CountdownBean countdownBean5 = new CountdownBean();
        countdownBean5.setId("5");
        countdownBean5.setName(getString(R.string.ban_time_5));
        CountdownBean countdownBean6 = new CountdownBean();
        countdownBean6.setId("6");
        countdownBean6.setName(getString(R.string.ban_time_6));
        countdownBeans.add(countdownBean0);
        countdownBeans.add(countdownBean1);
        countdownBeans.add(countdownBean2);
        countdownBeans.add(countdownBean3);
        countdownBeans.add(countdownBean4);
        countdownBeans.add(countdownBean5);
        countdownBeans.add(countdownBean6);
        // List order is wheel order, so a wheel index is also a list index.
        initOptionsPicker(countdownBeans);
    }

    /**
     * 禁言设置 滚轮
     *
     * @param optionsItems
     */
    private void initOptionsPicker(List<CountdownBean> optionsItems) {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index into optionsItems, and the entry's id picks the
                // duration.
                String id = optionsItems.get(options1).getId();
                String name = optionsItems.get(options1).getName();
                long time;
                switch (id) {
                    case "0":
                        time = -1;
                        break;
                    case "1":
                        time = TIME_5_MINUTE;
                        break;
                    case "2":
                        time = TIME_15_MINUTE;
                        break;
                    case "3":
                        time = TIME_1_HOUR;
                        break;
                    case "4":
                        time = TIME_12_HOUR;
                        break;
                    case "5":
                        time = TIME_1_DAY;
                        break;
                    case "6":
                        time = TIME_3_DAY;
                        break;
                    default:
                        time = -1;
                        break;
                }
                // Id 0 and unknown ids give -1 and send nothing. Otherwise the duration goes to
                // the server in minutes: 15 minutes is 900,000 / 1000 / 60 = 15, and 3 days gives
                // 4320. On success the chosen name is shown and the member is refetched.
                if (time > 0) {
                    xpGroupModuleUtil.httpAddBannedToPost(getSessionId(), groupId, friendBean.getUserAccid(), time / 1000 / 60, name, new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            requestMemberData(friendBean.getUserAccid());
                            tvSpeakingTime.setText(name);
                        }

                        @Override
                        public void error(Object data) {
                            super.error(data);
                        }
                    });
                }
            }
        })
                .setTitleText("禁言设置")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE))//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.color333333))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorCCCCCC))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color1C91FF))
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0) //设置外部遮罩颜色
                .build();

        // Supplies the entries to the single wheel; until this runs the picker has nothing to
        // show.
        pvOptions.setPicker(optionsItems);
    }
}
