/*
 * Shows another user's profile so the viewer can send, accept or reject a friend request and, when
 * opened from a group (type 1), lets the group creator or a manager set a speaking ban or the
 * isGagRed flag on that member. A launcher packs a bean and optional keys into a bundle, initData
 * unpacks them, and initViewAndUtil draws the profile. In group mode a chain of cached-or-fetched
 * calls loads the team, then the other member, then the viewer's own member, and ends in
 * initGroupFriendUI. At the same time a group-module request fills groupModuleInfoBean. Both paths
 * decide whether the number stays masked, so either may finish first. Click handlers call the
 * friend and group helpers and refresh the screen from each reply.
 */
package com.sy.shenyou.ui.contact.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.CountdownBean;
import com.sy.shenyou.bean.FriendApplyBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupModuleInfoBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.contact.util.AddFriendInfoUtil;
import com.sy.shenyou.ui.message.act.ApplicationVerificationAct;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.act.InformationHeadAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;
import com.sy.shenyou.widget.dialog.PublicNotTitleYesNoDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 好友申请
 */
public class AddFriendInfoAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_liang)
    ImageView ivLiang;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_title_remark)
    TextView tvTitleRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_add_friend)
    Button btnAddFriend;
    @BindView(R.id.btn_refuse_friend)
    Button btnRefuseFriend;
    @BindView(R.id.ll_enter_group_method)
    RelativeLayout llEnterGroupMethod;
    @BindView(R.id.tv_enter_group_method)
    TextView tvEnterGroupMethod;

    private AddFriendInfoUtil addFriendInfoUtil;
    /**
     * Profile handed in by every launcher; loadView, the click handlers and the event listener all
     * read it, so a launch without it cannot show the screen.
     */
    private AddFriendInfoBean bean;
    /**
     * Only one launcher overload sets this; it is null otherwise.
     */
    private String userIdCode;
    private FriendApplyBean applyBean;
    /**
     * Filled from Bundle.getBoolean, so it is false, never null, when the launcher did not pass
     * the key. True means the other user has already asked the viewer and this screen answers that
     * request.
     */
    private Boolean isAgreeFriend;
    @BindView(R.id.tv_no_red_pack)
    TextView tvNoRedPack;
    /**
     * Mirrors the server's isGagRed flag for this member and picks which icon the toggle shows; it
     * is updated from the group-module reply and after each successful toggle.
     */
    private boolean isGagRed = false;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPRongIMUtil xpRongIMUtil;
    /**
     * The viewer's and the other user's membership in the group, set by updateTeamMember; they
     * stay null until fetched, and the role checks below dereference them.
     */
    private TeamMember myTeamMember;
    private TeamMember userTeamMember;
    /**
     * 1 selects group mode. Launchers that do not pass it leave it at the Bundle default 0, which
     * takes the ordinary friend path.
     */
    private int type;
    /**
     * Only one of these two is read, depending on type, so in group mode inviteId stays null.
     */
    private String groupId;
    private String inviteId;
    private Team team;
    /**
     * Group-module data for the other user, filled asynchronously; it holds the number that is
     * shown once unmasked and the initial isGagRed value.
     */
    private GroupModuleInfoBean groupModuleInfoBean;
    private GroupModuleInfoBean myGroupModuleInfoBean;
    private GroupDetailsBean groupDetailsBean;
    /**
     * Built on first use and reused for later taps.
     */
    private PublicNotTitleYesNoDialog removeGagDialog;
    @BindView(R.id.tv_speaking_time)
    TextView tvSpeakingTime;
    @BindView(R.id.ll_set_speaking)
    RelativeLayout llSetSpeaking;
    /**
     * The seven ban-length choices whose ids "0" to "6" the picker listener maps to durations.
     */
    private ArrayList<CountdownBean> countdownBeans;
    private OptionsPickerView pvOptions;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.addfriendinfo_act_title));
    }

    @Override
    public void initNetLink() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.e("zxd", "ttpUsttpUs");
        super.initData(savedInstanceState);
        // Keys must match the ones written by the actionStart overloads below.
        bean = savedInstanceState.getParcelable("AddFriendInfoBean");
        Log.e("zxd", "bean=" + bean.getUserAccid());
        // The locally stored remark for this account replaces whatever remark the launcher put in
        // the bean.
        String remark = MyRongIMUtil.getInstance(this).getRemarks(bean.getUserAccid());
        bean.setRemark(remark);
        userIdCode = savedInstanceState.getString("userIdCode");
        applyBean = savedInstanceState.getParcelable("FriendApplyBean");
        // getInt yields 0 when the key is absent, so only the group launcher can switch on group
        // mode.
        type = savedInstanceState.getInt("type");
        isAgreeFriend = savedInstanceState.getBoolean("isAgreeFriend");
        // Group mode reads only groupId and ordinary mode only inviteId.
        if (type == 1) {
            groupId = savedInstanceState.getString("groupId");
        } else {
            inviteId = savedInstanceState.getString("inviteId");
        }
    }

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) this.getActivity(), false, R.color.colorF6F6F6);
        xpRongIMUtil = new XPRongIMUtil(getActivity());
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
        addFriendInfoUtil = new AddFriendInfoUtil(getActivity());
        // Draws the profile before the mode-specific setup so the group branch can overwrite the
        // number text that loadView leaves alone in group mode.
        loadView();

        if (isAgreeFriend) {
            //如果是友好申请代表对方已经请求自己验证，删除和拒绝按钮才显示
            btnRefuseFriend.setVisibility(View.VISIBLE);
        } else {
            btnRefuseFriend.setVisibility(View.GONE);
        }
        // The number starts masked and the add button disabled until the group data shows the
        // viewer may see it.
        if (type == 1) {
            tvNo.setText("******");
            btnAddFriend.setEnabled(false);
            //请求群资料及双方的群成员信息
            requestTeamInfo();
            //获取被添加好友的群模块信息
            xpGroupModuleUtil.httpGetGroupMember(bean.getUserAccid(), groupId,
                    new RequestCallBack() {
                        @Override
                        public void success(Object response) {
                            // Runs independently of the team-member chain, so either member may
                            // still be null here.
                            groupModuleInfoBean = (GroupModuleInfoBean) response;
                            // Masked when the group data has no number and the roles are unknown
                            // or both are ordinary members. For example, with no number and a
                            // manager viewer, the mask is lifted because the role check fails.
                            if (groupModuleInfoBean.getSyNumber() == null && (myTeamMember == null || userTeamMember == null
                                    || (myIsNormal() && userIsNormal()))) {
                                tvNo.setText("******");
                                btnAddFriend.setEnabled(false);
                            } else {
                                btnAddFriend.setEnabled(true);
                                tvNo.setText(String.valueOf(groupModuleInfoBean.getSyNumber()));
                            }
                            // Seeds isGagRed from the server so the first toggle tap sends the
                            // opposite value.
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
            // Ordinary friend mode hides every group-management row.
            llEnterGroupMethod.setVisibility(View.GONE);
            llSetSpeaking.setVisibility(View.GONE);
            tvNoRedPack.setVisibility(View.GONE);

        }
        // Builds the ban picker in both modes, although only group mode exposes its trigger row.
        initWidget();
    }

    /**
     * 请求群资料
     */
    private void requestTeamInfo() {
        Log.e("zxd", "groupIdgroupId=" + groupId);
        // Uses the provider's cached team when present and fetches it otherwise. Only a failed
        // fetch shows the error toast.
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        if (team != null) {
            updateTeamInfo(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(groupId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team t, int code) {
                    if (success && t != null) {
                        updateTeamInfo(t);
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
        team = t;
        // Starts the member chain with the other user; the viewer's own record is requested
        // afterwards from updateTeamMember.
        requestMemberData(bean.getUserAccid());
    }

    private void requestMemberData(final String account) {
        // 请求群成员信息
        Log.e("zxd", "requestMemberDataaccidaccid=" + account);
        // Same cache-then-fetch pattern as the team lookup. A failed fetch is ignored, so the
        // chain stops and initGroupFriendUI is never reached.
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
    }


    private void updateTeamMember(final TeamMember member) {
        // Routes on account: the other user's record triggers the request for the viewer's record,
        // and the viewer's record triggers the UI build. This order guarantees userTeamMember is
        // set before initGroupFriendUI runs.
        if (member.getAccount().equals(NimUIKit.getAccount())) {
            myTeamMember = member;
            initGroupFriendUI();
        } else {
            userTeamMember = member;
            requestMemberData(NimUIKit.getAccount());
        }
    }

    private void initGroupFriendUI() {
        // Same unmask rule as the group-module callback, applied here in case that reply arrived
        // before the members were known. When the group data is still missing, nothing changes
        // here and the callback decides later.
        if (groupModuleInfoBean != null && !(groupModuleInfoBean.getSyNumber() == null && myIsNormal() && userIsNormal())) {
            btnAddFriend.setEnabled(true);
            tvNo.setText(String.valueOf(groupModuleInfoBean.getSyNumber()));
        }
        // The management rows show for the group creator, or for a manager looking at an ordinary
        // member; every other combination hides them.
        if (isLoad(NimUIKit.getAccount()) == true) {
            llSetSpeaking.setVisibility(View.VISIBLE);
            llEnterGroupMethod.setVisibility(View.VISIBLE);
            tvNoRedPack.setVisibility(View.VISIBLE);
        } else if (myIsAdmin() && userIsNormal()) {
            llSetSpeaking.setVisibility(View.VISIBLE);
            llEnterGroupMethod.setVisibility(View.VISIBLE);
            tvNoRedPack.setVisibility(View.VISIBLE);
        } else {
            llSetSpeaking.setVisibility(View.GONE);
            llEnterGroupMethod.setVisibility(View.GONE);
            tvNoRedPack.setVisibility(View.GONE);
        }


        // Without an extension map there is no local join channel or ban state, so the join method
        // is asked from the server. The method then returns before setting the toggle icon and ban
        // text.
        if (userTeamMember.getExtension() == null) {
            xpGroupModuleUtil.httpGetJoinChannel(getSessionId(), groupId, userTeamMember.getAccount(),
                    new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            tvEnterGroupMethod.setText(jsonObject.optString("data"));
                        }

                        @Override
                        public void error(Object object) {
                            super.error(object);
                        }
                    });
            return;
        }
        try {
            // Re-applies the icon for the current isGagRed, which is why the toggle handler calls
            // back into this method after a change.
            if (isGagRed == false) {
                setChangeTvRightDrawable(R.drawable.slxq_unsel, tvNoRedPack);
            } else {
                setChangeTvRightDrawable(R.drawable.slxq_sel, tvNoRedPack);
            }
            // Prefers the join channel stored on the member record and falls back to the server
            // when it is missing or empty.
            Object joinChannel = userTeamMember.getExtension().get("joinChannel");
            if (joinChannel == null || TextUtils.isEmpty(joinChannel.toString())) {
                xpGroupModuleUtil.httpGetJoinChannel(getSessionId(), groupId, userTeamMember.getAccount(),
                        new RequestCallBack() {
                            @Override
                            public void success(Object object) {
                                JSONObject jsonObject = (JSONObject) object;
                                tvEnterGroupMethod.setText(jsonObject.optString("data"));
                            }

                            @Override
                            public void error(Object object) {
                                super.error(object);
                            }
                        });
            } else {
                tvEnterGroupMethod.setText(joinChannel.toString());
            }
            // isGag 0 means no ban. A missing key or a value of another type throws here, and the
            // catch below swallows it.
            if ((Integer) userTeamMember.getExtension().get("isGag") == 0) {
                tvSpeakingTime.setText("关闭");
            } else {
                // freeTime is treated as an absolute millisecond timestamp, so subtracting now
                // gives the remaining ban time.
                long freeTime = (Long) (userTeamMember.getExtension().get("freeTime")) - System.currentTimeMillis();
                if (freeTime > 0) {
                    // The remaining time is rounded up to the nearest picker choice. For example,
                    // 10 minutes left is 600000 ms, which is above 300000 and at most 900000, so
                    // it shows 15 minutes. A time already past shows the ban as off.
                    if (freeTime <= 5 * 60 * 1000) {
                        tvSpeakingTime.setText("5分钟");
                    } else if (freeTime <= 15 * 60 * 1000) {
                        tvSpeakingTime.setText("15分钟");
                    } else if (freeTime <= 60 * 60 * 1000) {
                        tvSpeakingTime.setText("1小时");
                    } else if (freeTime <= 12 * 60 * 60 * 1000) {
                        tvSpeakingTime.setText("12小时");
                    } else if (freeTime <= 24 * 60 * 60 * 1000) {
                        tvSpeakingTime.setText("1天");
                    } else if (freeTime <= 24 * 60 * 60 * 1000 * 3) {
                        tvSpeakingTime.setText("3天");
                    }
                } else {
                    tvSpeakingTime.setText("关闭");
                }
            }

        } catch (Exception e) {
            // Cast or lookup failures in the extension map only log, leaving whatever text the
            // views already had.
            e.printStackTrace();
        }
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(getActivity(), "获取群组信息失败!");
    }


    private boolean myIsAdmin() {
        // These role checks dereference the member fields, so callers must run only after both
        // members are loaded.
        return myTeamMember.getType() == TeamMemberType.Manager;
    }

    private boolean userIsNormal() {
        return userTeamMember.getType() == TeamMemberType.Normal;
    }

    private boolean myIsNormal() {
        return myTeamMember.getType() == TeamMemberType.Normal;
    }


    private boolean isLoad(String account) {
        // True when the account is the group creator.
        if (team.getCreator().equals(account)) {
            return true;
        }
        return false;
    }


    private boolean isAdmin(String account) {
        if (account.equals(NimUIKit.getAccount())) {
            if (myGroupModuleInfoBean.getIsAdmin() == 1) {
                return true;
            }
        } else {
            if (groupModuleInfoBean.getIsAdmin() == 1) {
                return true;
            }
        }
        return false;
    }

    private void loadView() {
        if (bean != null) {
            // Only the bean is used here; group data, when it arrives, overrides just the number
            // and buttons.
            GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(), ivHead);

            // A non-empty remark becomes the headline, and the real nickname moves to the
            // secondary line.
            String remark = MyRongIMUtil.getInstance(this).getRemarks(bean.getUserAccid());
            if (!StringUtil.isEmpty(remark)) {
                tvNickname.setText(remark);
                tvTitleRemark.setText("昵称：" + bean.getNick());
                tvTitleRemark.setVisibility(View.VISIBLE);
            } else {
                tvNickname.setText(bean.getNick());
                tvTitleRemark.setVisibility(View.GONE);
            }
            // Resets the highlight before the checks so a reload after a remark change starts from
            // the plain style.
            ivLiang.setVisibility(View.GONE);
            tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_black_333333));
            try {
                // The user extension is JSON, and its isNiceNumbers flag turns on the icon and red
                // name. Parse errors or a missing user only log.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(bean.getUserAccid());
                Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
                if (!TextUtils.isEmpty(userInfo.getExtension())) {
                    JSONObject json = new JSONObject(userInfo.getExtension());
                    boolean is = json.optBoolean("isNiceNumbers");
                    json.optInt("niceNumbersLevel");
                    if (is) {
                        //靓号
                        ivLiang.setVisibility(View.VISIBLE);
                        tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.colorFB4226));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bean's own flag can also turn the highlight on, so either source is enough.
            if (bean.isNiceNumbers()) {
                //靓号
                ivLiang.setVisibility(View.VISIBLE);
                tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.colorFB4226));
            }
            // Shows an empty string when no remark exists.
            tvRemark.setText(remark == null ? "" : remark);
            // Sex 0 picks the man icon and any other value the girl icon.
            GlideUtil.loadImage(this.getActivity(), bean.getSex() == 0 ? R.drawable.stran_icon_tab_man : R.drawable.stran_icon_tab_girl, ivSex);

            // In group mode the number stays masked here; the group logic decides whether to
            // reveal it.
            if (type != 1) {
                tvNo.setText(String.valueOf(bean.getSyNumber()));
            }
        }
    }

    /**
     * 只更改tv右边的图片
     *
     * @param drawable
     * @param tv
     */
    private void setChangeTvRightDrawable(int drawable, TextView tv) {
        Drawable rightIcon = ContextCompat.getDrawable(getActivity(), drawable);
        // setCompoundDrawables draws a drawable at its own bounds, so bounds are set to its
        // minimum size first or the icon would not appear at its size.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        tv.setCompoundDrawables(null, null, rightIcon, null);
    }

    /**
     * Plain launch: no type, so ordinary mode with no refuse button.
     */
    public static void actionStart(Context context, AddFriendInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    /**
     * Adds userIdCode to the plain launch.
     */
    public static void actionStart(Context context, String userIdCode, AddFriendInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        bundle.putString("userIdCode", userIdCode);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    /**
     * Launch for answering a received request: isAgreeFriend true shows the refuse button and
     * makes the add button accept applyBean.
     */
    public static void actionStart(Context context, AddFriendInfoBean bean, FriendApplyBean applyBean, boolean isAgreeFriend) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        bundle.putParcelable("FriendApplyBean", applyBean);
        bundle.putBoolean("isAgreeFriend", isAgreeFriend);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    /**
     * Ordinary mode with an inviteId, which is passed on to the verification screen.
     */
    public static void actionStart(Context context, AddFriendInfoBean bean, String inviteId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        bundle.putString("inviteId", inviteId);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    /**
     * @param context
     * @param bean
     * @param groupAdd 如果type==1代表是群，groupAdd群id
     */
    public static void actionStart(Context context, AddFriendInfoBean bean, int type, String groupAdd) {
        // Only this launcher stores type and groupId, so only it can open group mode.
        Bundle bundle = new Bundle();
        bundle.putParcelable("AddFriendInfoBean", bean);
        bundle.putInt("type", type);
        bundle.putString("groupId", groupAdd);
        IntentUtil.intentToActivity(context, AddFriendInfoAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_add_friend_info;
    }

    private void initWidget() {
        // The ids "0" to "6" must stay in step with the switch in the picker listener, which maps
        // each id to a duration.
        countdownBeans = new ArrayList<>();
        CountdownBean countdownBean0 = new CountdownBean();
        countdownBean0.setId("0");
        countdownBean0.setName(getString(R.string.ban_time_0));
        CountdownBean countdownBean01 = new CountdownBean();
        countdownBean01.setId("1");
        countdownBean01.setName(getString(R.string.ban_time_1));
        CountdownBean countdownBean02 = new CountdownBean();
        countdownBean02.setId("2");
        countdownBean02.setName(getString(R.string.ban_time_2));
        CountdownBean countdownBean03 = new CountdownBean();
        countdownBean03.setId("3");
        countdownBean03.setName(getString(R.string.ban_time_3));
        CountdownBean countdownBean04 = new CountdownBean();
        countdownBean04.setId("4");
        countdownBean04.setName(getString(R.string.ban_time_4));
        CountdownBean countdownBean05 = new CountdownBean();
        countdownBean05.setId("5");
        countdownBean05.setName(getString(R.string.ban_time_5));
        CountdownBean countdownBean06 = new CountdownBean();
        countdownBean06.setId("6");
        countdownBean06.setName(getString(R.string.ban_time_6));
        countdownBeans.add(countdownBean0);
        countdownBeans.add(countdownBean01);
        countdownBeans.add(countdownBean02);
        countdownBeans.add(countdownBean03);
        countdownBeans.add(countdownBean04);
        countdownBeans.add(countdownBean05);
        countdownBeans.add(countdownBean06);
        initOptionsPicker(countdownBeans);
    }

    /**
     * 禁言选择器
     *
     * @param optionsItems
     */
    private void initOptionsPicker(List<CountdownBean> optionsItems) {
        // Picker listener: converts the chosen row to a ban length and sends it, then refreshes
        // the member state from the server.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Id "0" keeps -1, so the first row sends no request at all.
                long time = -1L;
                String id = optionsItems.get(options1).getId();
                String countdownName = optionsItems.get(options1).getName();
                switch (id) {
                    case "0":
                        time = -1L;
                        break;
                    case "1":
                        time = 5 * 60 * 1000;
                        break;
                    case "2":
                        time = 15 * 60 * 1000;
                        break;
                    case "3":
                        time = 60 * 60 * 1000;
                        break;
                    case "4":
                        time = 12 * 60 * 60 * 1000;
                        break;
                    case "5":
                        time = 24 * 60 * 60 * 1000;
                        break;
                    case "6":
                        // The L suffix makes this product long; 3 days is 259200000 ms.
                        time = 24 * 60 * 60 * 1000 * 3L;
                        break;
                }

                // Only positive durations send a request; the server receives minutes, for example
                // 900000 ms / 1000 / 60 = 15 for the 15-minute choice.
                if (time > 0) {
                    long finalTime = time;
                    xpGroupModuleUtil.httpAddBannedToPost(getSessionId(), groupId, bean.getUserAccid(),
                            finalTime / 1000 / 60, countdownName,
                            new RequestCallBack() {
                                @Override
                                public void success(Object object) {
                                    // Re-runs the member chain so the cached extension and the
                                    // rows are rebuilt from the server's state.
                                    requestMemberData(bean.getUserAccid());
                                    tvSpeakingTime.setText(countdownName);
                                }

                                @Override
                                public void error(Object object) {
                                    super.error(object);
                                }
                            });
                }
            }
        })

                .setTitleText("禁言设置")//标题文字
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
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(optionsItems);
    }

    @OnClick({R.id.btn_add_friend, R.id.btn_refuse_friend, R.id.iv_head, R.id.ll_remark,
            R.id.ll_set_speaking,R.id.tv_no_red_pack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_friend:
                // When answering a request, accepting marks applyBean as accepted, tells the
                // friend list to refresh, shows the server's desc text and closes the screen.
                if (isAgreeFriend) {
                    addFriendInfoUtil.agreeFriendApply(applyBean.getId(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject data = (JSONObject) object;
                            //同意
                            applyBean.setState(1);

                            postEvent(MessageEvent.REFRESH_FRIEND_LIST);
                            postEvent(MessageEvent.SHOW_TIPS_FRIEND, data.optString("desc"));
                            finish();
                        }
                    });
                } else {
                    // Otherwise opens the verification screen with the number the viewer can see:
                    // the group-module number in group mode, else the bean's. In group mode
                    // inviteId is null, since initData does not read it there.
                    if (type == 1) {
                        ApplicationVerificationAct.actionStart(getActivity(), groupModuleInfoBean.getSyNumber(), inviteId);
                    } else {
                        if (userIdCode != null) {
                            ApplicationVerificationAct.actionStart(getActivity(), bean.getSyNumber(), inviteId);
                        } else {
                            ApplicationVerificationAct.actionStart(getActivity(), bean.getSyNumber(), inviteId);
                        }
                    }

                }
                break;
            case R.id.btn_refuse_friend:
                // Rejecting deletes the request record and, on success, refreshes the friend list
                // and closes.
                addFriendInfoUtil.httpDeleteNews(applyBean.getId(), new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        postEvent(MessageEvent.REFRESH_FRIEND_LIST);
                        finish();
                    }
                });
                break;
            case R.id.iv_head:
                // Opens the avatar viewer with the full file URL built from the stored avatar
                // path.
                InformationHeadAct.actionStart(getActivity(), BaseCloudApi.getFileUrl(bean.getAvatar()), 2);
                break;
            case R.id.ll_remark:
                // Copies the profile into a FriendBean for the remark editor; its result comes
                // back through the event listener below.
                FriendBean data = new FriendBean();
                data.setUserAccid(bean.getUserAccid());
                data.setAvatar(bean.getAvatar());
                data.setFocus(false);
                data.setRemark(bean.getRemark());
                data.setNick(bean.getNick());
                data.setMobile(bean.getMobile());
                AlterRemarkAct.actionStart(getActivity(), data);
                break;
            case R.id.ll_set_speaking:
                // A null extension or isGag 0 means no current ban, so the duration picker opens;
                // otherwise the dialog offers to lift the ban.
                Object isGag = userTeamMember.getExtension() == null ? null : userTeamMember.getExtension().get("isGag");
                if (isGag == null || (Integer) isGag == 0) {
                    pvOptions.show();
                    return;
                }
                if (removeGagDialog == null) {
                    removeGagDialog = new PublicNotTitleYesNoDialog(AddFriendInfoAct.this, new PublicNotTitleYesNoDialog.OnPublicNotTitleListener() {
                        @Override
                        public void onLeft() {
                            // Only the left dialog button acts: it removes the ban, then reloads
                            // the member and shows the ban as off.
                            xpGroupModuleUtil.httpRemoveBannedToPost(getSessionId(), groupId, String.valueOf(bean.getUserAccid()),
                                    new RequestCallBack() {
                                        @Override
                                        public void success(Object object) {
                                            requestMemberData(bean.getUserAccid());
                                            tvSpeakingTime.setText("关闭");
                                        }

                                        @Override
                                        public void error(Object object) {
                                            super.error(object);
                                        }
                                    });
                        }

                        @Override
                        public void onRight() {

                        }

                        @Override
                        public void onContent() {

                        }
                    });
                    // Text is set once, when the dialog is first built.
                    removeGagDialog.setTextContent("禁言中", "解除禁言", getString(R.string.tv_cancel));
                }
                removeGagDialog.show();


                break;
            case R.id.tv_no_red_pack:
                // Disabled while a request is in flight so repeated taps cannot send overlapping
                // toggles; both success and error enable it again.
                tvNoRedPack.setEnabled(false);
                if (isGagRed == false) {
                    // Sends the opposite of the current flag, and only a success updates isGagRed
                    // and the icon.
                    xpGroupModuleUtil.httpGroupSetGagRedOne(groupId, bean.getUserAccid(), true, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            isGagRed = true;
                            setChangeTvRightDrawable(R.drawable.slxq_sel, tvNoRedPack);
                            // Rebuilds the group rows, which also re-applies the icon from the new
                            // isGagRed.
                            initGroupFriendUI();
                            tvNoRedPack.setEnabled(true);
                        }

                        @Override
                        public void error(Object object) {
                            super.error(object);
                            tvNoRedPack.setEnabled(true);
                        }
                    });
                } else {
                    xpGroupModuleUtil.httpGroupSetGagRedOne(groupId, bean.getUserAccid(), false, new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            isGagRed = false;
                            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvNoRedPack);
                            initGroupFriendUI();
                            tvNoRedPack.setEnabled(true);
                        }

                        @Override
                        public void error(Object object) {
                            super.error(object);
                            tvNoRedPack.setEnabled(true);
                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        // A stranger remark update carries the remark at index 1 and applies to this screen's
        // user.
        if (messageEvent.getId() == MessageEvent.MY_SET_STRANGER_REMARKS) {
            //设置陌生人备注
            String remark = (String) messageEvent.getMessage()[1];
            bean.setRemark(remark);
            tvRemark.setText(remark);
        }
        // A general remark update carries the account at index 0 and the remark at index 1, and
        // acts only when it names this screen's user.
        if (messageEvent.getId() == MessageEvent.UPDATE_REMARK) {
            String userAccid = (String) messageEvent.getMessage()[0];
            String remark = (String) messageEvent.getMessage()[1];
            if (null != bean) {
                if (userAccid.equals(bean.getUserAccid())) {
                    bean.setRemark(remark);
                    // loadView shows the remark looked up by account rather than the one just
                    // stored in the bean.
                    loadView();
                }
            }
        }
    }
}
