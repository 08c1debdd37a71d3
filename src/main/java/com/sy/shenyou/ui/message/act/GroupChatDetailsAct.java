/*
 * Runs the settings screen of one team chat: avatar, name, member grid, announcement, notification
 * mode, stick-to-top, nickname display, and the exit or dissolve action. initViewAndUtil reads
 * groupId and registers the team-member, team-data and user-info observers, and onDestroy removes
 * them. initNetLink then calls initData, which fills the header and role flags from the cached
 * GroupDetailsBean, starts an asynchronous member fetch, reads the stick-top state and loads the
 * Team. The member list arrives through updateTeamMember, then addTeamMembers, then
 * updateTeamMemberDataSource, which rebuilds the grid data and a fresh adapter every time.
 * Observer callbacks and EventBus events rerun these same paths, while changes on the server go
 * through XPGroupModuleUtil HTTP calls and mostly come back as events rather than as local edits.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.MenuDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.appupdater.updater.SpUtils;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.mine.act.AlterNameAct;
import com.sy.shenyou.ui.mine.act.GroupQRCodeAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.PhotoUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.PublicBottomHintDialog;
import com.sy.shenyou.widget.dialog.SelectPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupChatDetailsAct extends MyTitleBarActivity {


    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * Request code passed to SelectUsersAct for the add-members tile; onActivityResult sends its
     * selected accounts to inviteMembers.
     */
    private static final int REQUEST_CODE_CONTACT_SELECT = 103;

    /**
     * Extra key read from the REQ_CODE_TEAM_NAME result to get the new group nickname passed to
     * setBusinessCard.
     */
    public static final String EXTRA_NAME = "EXTRA_NAME";

    public static final String RESULT_EXTRA_REASON = "RESULT_EXTRA_REASON";

    public static final String RESULT_EXTRA_REASON_DISMISS = "RESULT_EXTRA_REASON_DISMISS";

    public static final String RESULT_EXTRA_REASON_QUIT = "RESULT_EXTRA_REASON_QUIT";

    /**
     * Full member list, sorted by TeamHelper.teamMemberComparator in addTeamMembers. It drives the
     * member count, the grid and groupUsersBeanList.
     */
    private List<TeamMember> members; // 群成员

    /**
     * Accounts of the entries in members, rebuilt after each sort. addTeamMembers checks it during
     * a merge so an account already present is not added twice.
     */
    private List<String> memberAccounts; // 群成员帐号

    /**
     * Accounts whose member type is Manager. addTeamMembers clears and refills it on every pass.
     */
    private List<String> managerList; // 管理员

    @BindView(R.id.iv_groupHead)
    CircleImageView ivGroupHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_group_member)
    TextView tvGroupMember;

    @BindView(R.id.tv_my_group_nick)
    TextView tvMyGroupNick;

    @BindView(R.id.tv_show_group_nick)
    TextView tvShowGroupNick;

    @BindView(R.id.tv_my_group_notice)
    TextView tvMyGroupNotice;

    /**
     * Grid of member avatars plus the add and remove tiles. Its adapter is replaced on every
     * member rebuild.
     */
    @BindView(R.id.recyclerView_headList)
    NoScrollRecyclerView recyclerViewHeadList;

    @BindView(R.id.tv_hint_config_text)
    TextView tvHintConfigText;

    @BindView(R.id.tv_is_hint)
    TextView tvIsHint;

    @BindView(R.id.tv_is_top)
    TextView tvIsTop;

    @BindView(R.id.tv_dissolve_group)
    TextView tvDissolveGroup;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_group_management)
    TextView tvGroupManagement;

    @BindView(R.id.tv_report_complaints)
    TextView tvReportComplaints;
    @BindView(R.id.ll_group_notice)
    LinearLayout llGroupNotice;
    @BindView(R.id.tv_copy_friend_password)
    TextView tvCopyFriendPassword;
    @BindView(R.id.ll_search_chat_Record)
    LinearLayout llSearchChatRecord;
    @BindView(R.id.ll_QRcode)
    LinearLayout llQRcode;
    @BindView(R.id.ll_chat_record)
    LinearLayout llChatRecord;
    /**
     * Five-column grid manager built in initRecyclerView.
     */
    private GridLayoutManager layoutManager;
    private BaseRecyclerAdapter<GroupUsersBean> adapter;

    /**
     * Backing list of the grid adapter: at most the first 10 members, then the add tile, then the
     * remove tile for group masters. It is cleared and refilled in place so the adapter keeps the
     * same list reference.
     */
    private ArrayList<GroupUsersBean> dataList;

    /**
     * Request code for the member-removal picker; the picked accounts go to httpRemoveGroupUsers.
     */
    public static final int REQ_CODE_REMOVE_MEMBER = 11;

    /**
     * Request code whose result carries a new group nickname under EXTRA_NAME.
     */
    public static final int REQ_CODE_TEAM_NAME = 20;

    private Intent intent;
    private Bundle bundle;

    private boolean isHint = false;
    /**
     * Mirrors MsgService's stick-top state for this team; updateTopUI sets it, and clickIsTop
     * reads it to decide between add and remove.
     */
    private boolean isTop = false;
    private boolean isGroupManager = false;
    /**
     * True when the user is owner or manager. It allows editing the avatar, name and announcement,
     * shows the management entry, and adds the remove tile. addTeamMembers only ever raises it to
     * true.
     */
    private boolean isGroupMaster = false;//是否是群管理员
    /**
     * True only when the current account is the team creator or has Owner type; it decides between
     * dissolve and exit. addTeamMembers clears it first and then derives it again from the member
     * list.
     */
    private boolean isSelfAdmin = false;
    /**
     * Local state of the show-nickname switch. initWidget seeds it from myMember's "showNick"
     * extension value, and it flips only after the server call succeeds.
     */
    private boolean isShowNick = false;//是否显示群昵称

    private PhotoUtil photoUtil;
    private SelectPhotoDialog selectPhotoDialog;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private String groupId;
    private String qrCode;
    private Team team;


    private String creator;
    private MenuDialog teamNotifyDialog;

    /**
     * Nick given to the remove tile: the current time in milliseconds followed by "Sub", so it
     * will not equal a real member nick. The adapter tells tiles apart by comparing nicks against
     * it, and it is regenerated on every rebuild.
     */
    private String subIdentification;

    /**
     * Nick given to the add tile, built the same way with the suffix "Add", and matched by the
     * adapter in the same way.
     */
    private String addIdentification;
    /**
     * The current user's TeamMember from the last rebuild. It is null until the member list has
     * arrived.
     */
    private TeamMember myMember;

    private UserInfoObserver userInfoObserver;
    private GroupDetailsBean groupDetailsBean;
    private PublicBottomHintDialog publicBottomHintDialog;
    private XPFansModuleUtil xpFansModuleUtil;
    /**
     * Every member converted to GroupUsersBean, in sorted order. It is passed whole to the member,
     * selection and management screens, unlike dataList, which is capped at 10.
     */
    private List<GroupUsersBean> groupUsersBeanList;
    /**
     * The context handed to actionStart. On successful exit or dissolve, both success handlers
     * cast it to Activity and finish it together with this screen.
     */
    private static Context mContext;


    @Override
    public void initViewAndUtil() {
        initIntent();
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
        dataList = new ArrayList<>();
        photoUtil = new PhotoUtil(this);


        registerObservers(true);//注册监听

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no team or user-info callback reaches this
        // screen's views after teardown.
        registerObservers(false);//注销监听
        super.onDestroy();
    }

    @Override
    public void initNetLink() {
        publicBottomHintDialog = new PublicBottomHintDialog(this);
        initData();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_chat_details;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.groupchatdetails_act_title));
    }

    /**
     * Puts the id under the key "groupId", the same key initIntent reads back. It also keeps the
     * caller for the finish calls on exit or dissolve.
     */
    public static void actionStart(Context context, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        mContext = context;
        IntentUtil.intentToActivity(context, GroupChatDetailsAct.class, bundle);
    }

    private void initIntent() {
        intent = getIntent();
        bundle = IntentUtil.getBundle(intent);
        groupId = bundle.getString("groupId");
    }

    /**
     * Reads the stick-top state synchronously from the local MsgService and swaps the switch icon.
     * It runs on every initData and after each successful toggle in clickIsTop.
     */
    private void updateTopUI() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        isTop = msgService.isStickTopSession(groupId, SessionTypeEnum.Team);
        Log.e("zxd", "isTop=" + isTop);

        if (isTop) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvIsTop);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvIsTop);
        }
    }

    /**
     * Full reload. It empties the three member lists and fires the asynchronous member fetch, then
     * fills the header from the cached bean at once, so the header can show before the members
     * arrive. The membership, remark and nickname events call it again.
     */
    private void initData() {
        memberAccounts = new ArrayList<>();
        members = new ArrayList<>();
        managerList = new ArrayList<>();
        requestMembers();

        groupDetailsBean = MyRongIMUtil.getInstance(this).getGroupDetailsBean();
        if (groupDetailsBean != null) {
            // Any one of the three conditions grants editing rights. If the bean is absent, the
            // flag can still be raised later by addTeamMembers once the member list shows the user
            // as Manager or Owner.
            if (groupId.equals(NimUIKit.getAccount()) || groupDetailsBean.isMaster() || groupDetailsBean.isAdmin()) {
                isGroupMaster = true;
            } else {
                isGroupMaster = false;
            }

            isGroupManager = groupDetailsBean.isMaster();
            if (isGroupMaster) {
                tvGroupManagement.setVisibility(View.VISIBLE);
            } else {
                tvGroupManagement.setVisibility(View.GONE);
            }

            if (groupDetailsBean.getName() != null) {
                tvName.setText(groupDetailsBean.getName());
            }
            if (groupDetailsBean.getImage() != null) {
                GlideUtil.loadImageAppGroupUrl(this, groupDetailsBean.getImage().toString(), ivGroupHead);
            }
            // Broadcasts the cached member count to other screens before showing it here. The
            // count label is later overwritten with members.size() when the member list is
            // rebuilt.
            postEvent(MessageEvent.UPDATAE_GROUP_USERS_NUM, groupDetailsBean.getNum());
            tvGroupMember.setText(String.format(getResources().getString(R.string.tv_group_member_prefix), groupDetailsBean.getNum()));
            // A placeholder text is shown when the cached nickname is null or empty.
            String string = "未设置";
            if (groupDetailsBean.getGroupNick() != null && !groupDetailsBean.getGroupNick().equals("")) {
                string = groupDetailsBean.getGroupNick();
            }
            tvMyGroupNick.setText(string);

        }
        // Both run on every reload, so the stick-top icon and the Team fields refresh together
        // with the header.
        updateTopUI();
        loadTeamInfo();


    }

    /**
     * 一些控件的初始化
     */
    private void initWidget() {
        // Defaults to showing nicknames. If myMember or its extension is null, or the stored value
        // is not an Integer, the exception is caught and the default stays.
        isShowNick = true;
        try {
            Log.e("zxd", "myMember.getExtension().get(TeamMessageActivity.IS_SHOWNICK) =" + myMember.getExtension().get("showNick"));
            if (myMember.getExtension() != null && myMember.getExtension().get("showNick") != null) {
                // A stored 1 means show; any other integer means hide.
                isShowNick = (int) myMember.getExtension().get("showNick") == 1 ? true : false;//是否显示群昵称
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isShowNick) {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvShowGroupNick);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvShowGroupNick);
        }
    }

    private void initRecyclerView() {

        // Each call builds a new five-column manager and a new adapter over the same dataList.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewHeadList).size(5).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.item_group_users_head, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {

                LinearLayout llHeadParent = (LinearLayout) holder.getView(R.id.ll_head_parent);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                ImageView ivLord = (ImageView) holder.getView(R.id.iv_lord);
                ImageView ivOwner = (ImageView) holder.getView(R.id.iv_owner);
                ImageView ivLiang = (ImageView) holder.getView(R.id.iv_liang);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                // For non-masters the remove tile row is hidden. updateTeamMemberDataSource also
                // leaves that tile out for them.
                if (isGroupMaster == false) {
                    if (dataBean.getNick().equals(subIdentification)) {
                        llHeadParent.setVisibility(View.GONE);
                    } else {
                        llHeadParent.setVisibility(View.VISIBLE);
                    }
                }
                // Exactly one of the two badges is chosen on every bind because holders are
                // recycled. Owner type gets the owner badge, isAdmin 1 gets the lord badge, and
                // everyone else gets none.
                if (dataBean.getTmType() == TeamMemberType.Owner.getValue()) {
                    ivLord.setVisibility(View.INVISIBLE);
                    ivOwner.setVisibility(View.VISIBLE);

                } else {
                    if (dataBean.getIsAdmin() == 1) {
                        ivLord.setVisibility(View.VISIBLE);
                        ivOwner.setVisibility(View.INVISIBLE);
                    } else {
                        ivLord.setVisibility(View.INVISIBLE);
                        ivOwner.setVisibility(View.INVISIBLE);
                    }
                }
                // The name is cleared and hidden first so a recycled holder from a real member
                // shows no text on the add or remove tile.
                tvName.setText("");
                tvName.setVisibility(View.GONE);
                // The placeholder tiles are recognized only by their sentinel nicks. Their avatar
                // field holds a drawable id, which is also used as the placeholder and error
                // image.
                if (dataBean.getNick().equals(addIdentification)) {
                    GlideUtil.loadImage(GroupChatDetailsAct.this, dataBean.getAvatar(), R.drawable.qlxq_man_join, R.drawable.qlxq_man_join, ivHead);
                } else if (dataBean.getNick().equals(subIdentification)) {
                    GlideUtil.loadImage(GroupChatDetailsAct.this, dataBean.getAvatar(), R.drawable.qlxq_man_delay, R.drawable.qlxq_man_delay, ivHead);
                } else {
                    GlideUtil.loadImageAppUrl(GroupChatDetailsAct.this, String.valueOf(dataBean.getAvatar()), ivHead);
                    holder.setText(R.id.tv_name, dataBean.getNick());
                    tvName.setVisibility(View.VISIBLE);

                }
                // The liang badge and the name colour are reset to their defaults before the check
                // below, so a recycled holder never keeps a previous member's highlight.
                ivLiang.setVisibility(View.GONE);
                tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_black_ff666666));
                try {
                    // Reads the locally cached NIM user info. A null user or malformed extension
                    // JSON throws into the catch, which leaves the defaults above in place.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(dataBean.getUserId());
                    Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());

                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject json = new JSONObject(userInfo.getExtension());

                        boolean isNiceNumbers = json.optBoolean("isNiceNumbers");
                        json.optInt("niceNumbersLevel");
                        // A member whose extension has isNiceNumbers true gets a red name. The
                        // badge is added only for non-owners, so the owner badge is not crowded.
                        if (isNiceNumbers) {
                            if (dataBean.getTmType() != TeamMemberType.Owner.getValue()) {
                                ivLiang.setVisibility(View.VISIBLE);
                            }
                            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tap routing: the add tile opens member selection, passing whether the team
                // requires applying to join (team must be loaded by then). The remove tile opens
                // the removal picker. A real member triggers a lookup of that user in this group.
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getNick().equals(addIdentification)) {
                            SelectUsersAct.actionStart(GroupChatDetailsAct.this, SelectUsersAct.ADD_GROUP_USERS, groupId, isGroupMaster, team.getVerifyType() == VerifyTypeEnum.Apply, groupUsersBeanList, REQUEST_CODE_CONTACT_SELECT);
                        } else if (dataBean.getNick().equals(subIdentification)) {
                            SelectUsersAct.removeUserActionStart(GroupChatDetailsAct.this, 16, groupId, groupUsersBeanList, REQ_CODE_REMOVE_MEMBER, isSelfAdmin);
                        } else {
                            xpFansModuleUtil.httpUserDataByTid(getSessionId(), dataBean.getUserId(), groupId, new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    SelectFriendListBean selectFriendListBean = (SelectFriendListBean) response;

                                    // Your own tile opens your profile page. For others, isFans
                                    // chooses the friend page; otherwise the add-friend page
                                    // opens. Both pass 1 and groupId.
                                    if (dataBean.getUserId().equals(NimUIKit.getAccount())) {
                                        FriendBean friendBean = selectFriendListBean.getFriendBean();
                                        UserInfoAct.actionStart(getActivity(), friendBean);
                                    } else {
                                        if (selectFriendListBean.isFans()) {
                                            FriendBean friendBean = selectFriendListBean.getFriendBean();
                                            FriendInfoAct.actionStart(getActivity(), friendBean, 1, groupId);
                                        } else {
                                            AddFriendInfoBean addFriendInfoBean = selectFriendListBean.getAddFriendInfoBean();
                                            AddFriendInfoAct.actionStart(getActivity(), addFriendInfoBean, 1, groupId);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });

            }
        };
        recyclerViewHeadList.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to PhotoUtil before the resultCode check below. A picked or
        // taken photo is uploaded as the group avatar, and ivGroupHead changes only after the
        // upload succeeds.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File file) {
                xpGroupModuleUtil.httpUpDateGroupMessage(getSessionId(), groupId, null, null, file, -1, null, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        GlideUtil.loadImage(GroupChatDetailsAct.this, file, ivGroupHead);
                        showToast(R.string.toast_change_head_succeet);
                    }
                });
            }
        });

        // Results that are not OK stop here, after the photo handling above.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CONTACT_SELECT:
                // The picker returns account ids under "RESULT_DATA"; a null or empty list invites
                // nobody.
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                if (selected != null && !selected.isEmpty()) {
                    inviteMembers(selected);
                }
                break;
            case REQ_CODE_REMOVE_MEMBER:
                ArrayList<String> remove = data.getStringArrayListExtra("RESULT_DATA");
                // Joins the accounts with commas and no trailing separator, for example [a, b, c]
                // gives "a,b,c". Only a toast follows success; the grid updates when the member
                // observer or events report the change.
                String userIds = "";

                for (int i = 0; i < remove.size(); i++) {
                    if (i == remove.size() - 1) {
                        userIds += remove.get(i);
                    } else {
                        userIds += remove.get(i) + ",";
                    }
                }
                xpGroupModuleUtil.httpRemoveGroupUsers(getSessionId(), groupId, userIds, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        showToast(R.string.toast_remove_succeed);
                    }

                    @Override
                    public void error(Object e) {
                        super.error(e);
                    }
                });
                break;

            case REQ_CODE_TEAM_NAME:
                // The returned name is saved on the server, and the label changes in
                // setBusinessCard once that succeeds.
                final String businnes_nick = data.getStringExtra(EXTRA_NAME);
                setBusinessCard(businnes_nick);
                break;
        }


    }

    private void refreshAdmin(boolean isAdd, String account) {
        if (isAdd) {
            if (managerList.contains(account)) {
                return;
            }
            managerList.add(account);
            updateTeamMemberDataSource();
        } else {
            if (managerList.contains(account)) {
                managerList.remove(account);
                updateTeamMemberDataSource();
            }
        }
    }

    private void inviteMembers(final ArrayList<String> memberSelected) {

        // Same comma join as removal: [x, y] becomes "x,y". Success only shows a toast, and the
        // new members reach the grid through the team-member observer.
        String userIds = "";

        for (int i = 0; i < memberSelected.size(); i++) {
            if (i == memberSelected.size() - 1) {
                userIds += memberSelected.get(i);
            } else {
                userIds += memberSelected.get(i) + ",";
            }
        }
        xpGroupModuleUtil.httpInvitationJoinGroup(getSessionId(), groupId, null, userIds, new RequestCallBack() {
            @Override
            public void success(Object response) {
                ToastHelper.showToast(GroupChatDetailsAct.this, "添加群成员成功");
            }

            @Override
            public void error(Object e) {
                super.error(e);
            }
        });
    }

    private void transferTeam(final String account) {
        // member check
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(groupId, account);
        if (member == null) {
            ToastHelper.showToast(this, "成员不存在");
            return;
        }
        if (member.isMute()) {
            ToastHelper.showToastLong(this, "该成员已被禁言，请先取消禁言");
            return;
        }

        NIMClient.getService(TeamService.class).transferTeam(groupId, account, false).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                creator = account;
                updateTeamMember(NimUIKit.getTeamProvider().getTeamMemberList(groupId));
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.team_transfer_success);
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.team_transfer_failed);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


    /**
     * 退群相关
     */

    private void quitTeam() {
        DialogMaker.showProgressDialog(this, getString(R.string.empty), true);

        NIMClient.getService(TeamService.class).quitTeam(groupId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.quit_team_success);
                setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_EXTRA_REASON, RESULT_EXTRA_REASON_QUIT));
                finish();
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.quit_team_failed);
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    private void dismissTeam() {
        DialogMaker.showProgressDialog(this, getString(R.string.empty), true);

        NIMClient.getService(TeamService.class).dismissTeam(groupId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DialogMaker.dismissProgressDialog();
                setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_EXTRA_REASON, RESULT_EXTRA_REASON_DISMISS));
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.dismiss_team_success);
                finish();
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.dismiss_team_failed);
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Delivered on the main thread, so the view updates below need no thread hop. One event can
     * match several checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent eventBus) {

        if (eventBus.getId() == MessageEvent.MY_EDIT_GROUP_NAME) {
            // The new group name comes as the first message element; only the label is updated
            // here.
            tvName.setText(eventBus.getMessage()[0].toString());
        }

        // Adding or removing members, and changing a remark, all trigger a full reload so counts,
        // names and tiles are rebuilt from fresh data.
        if (eventBus.getId() == MessageEvent.MY_ADD_GROUP_USERS) {
            initData();
        } else if (eventBus.getId() == MessageEvent.MY_REMOVE_GROUP_USERS) {
            initData();
        }
        if (eventBus.getId() == MessageEvent.UPDATE_REMARK) {
            initData();
        }


        eventBus.getId();
        int MY_CHANGE_ISOPEN = MessageEvent.MY_CHANGE_ISOPEN;
        eventBus.getId();
        int MY_CHANGE_SCREEN_NOTICE = MessageEvent.MY_CHANGE_SCREEN_NOTICE;
        eventBus.getId();
        int MY_CHANGE_BANNED = MessageEvent.MY_CHANGE_BANNED;
        eventBus.getId();
        int MY_CHANGE_IS_DONOTADD = MessageEvent.MY_CHANGE_IS_DONOTADD;

        // Closes the screen when another screen reports that this group is gone.
        if (eventBus.getId() == MessageEvent.MY_GROUP_LOAD_REMOVE) {
            finish();
        }
        eventBus.getId();
        int MY_SEND_GROUP_ANNOUNCEMENT = MessageEvent.MY_SEND_GROUP_ANNOUNCEMENT;

        if (eventBus.getId() == MessageEvent.MY_EDIT_GROUP_NICK) {
            // Applies the new nickname to the cached bean and the label, writes it into
            // MyRongIMUtil's local group user list for the current account, then reloads so the
            // member tiles pick it up.
            groupDetailsBean.setGroupNick(eventBus.getMessage()[0].toString());
            String string = "未设置";
            if (groupDetailsBean.getGroupNick() != null && !groupDetailsBean.getGroupNick().equals("")) {
                string = groupDetailsBean.getGroupNick();
            }
            tvMyGroupNick.setText(string);
            MyRongIMUtil.getInstance(this).updateGroupUserListUserGroupNick(String.valueOf(groupId), String.valueOf(NimUIKit.getAccount()), groupDetailsBean.getGroupNick());
            initData();


        }


        if (eventBus.getId() == MessageEvent.MY_SET_GROUP_CLEAN_CHAT_RECORD) {
            ((Integer) eventBus.getMessage()[0]).intValue();
            String targetId = (String) eventBus.getMessage()[1];
        }


    }

    @OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_group_notice,
            R.id.tv_is_hint, R.id.tv_is_top,
            R.id.tv_dissolve_group, R.id.tv_group_member, R.id.tv_group_management,
            R.id.tv_report_complaints, R.id.tv_show_group_nick,
            R.id.tv_copy_friend_password,
            R.id.ll_search_chat_Record,
            R.id.ll_my_group_nick, R.id.ll_QRcode, R.id.ll_chat_record})
    public void onViewClicked(View v) {
        // Central click dispatcher for the views listed in @OnClick; most cases delegate to a
        // click helper or start another screen with groupId.
        switch (v.getId()) {
            case R.id.ll_head:
                clickHead();
                break;
            case R.id.ll_name:
                clickName();
                break;
            case R.id.ll_group_notice:
                clickGroupNotice();
                break;
            case R.id.tv_copy_friend_password:
                // Fetches the group password with type 2. The dialog's button inserts it into a
                // string resource, strips the spaces, copies the result to the clipboard and
                // stores it under "MyInvitationPassword" in SpUtils.
                xpGroupModuleUtil.httpGetGroupQRCode(getSessionId(), groupId, 2, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        qrCode = (String) response;
                        new MySpecificDialog.Builder(getActivity())
                                .strTitle("口令提醒")
                                .strMessage("【深友提醒】群口令已生成，请粘贴发送或打开其他聊天工具粘贴发送给好友")
                                .strLeft("粘贴给好友")
                                .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                                    @Override
                                    public void onCenterBtnFun(final Dialog dialog) {
                                        String invitationPassword = getString(R.string.t_share_group_password, qrCode).replace(" ", "");

                                        StringUtil.copy(getActivity(), invitationPassword);
                                        SpUtils.getInstance(getActivity()).putString("MyInvitationPassword", invitationPassword);
                                        dialog.dismiss();
                                    }
                                }).buildDialog().show();

                    }
                });
                break;
            case R.id.ll_search_chat_Record://搜索聊天记录
                // Opens chat search with type 2 and this group's id.
                SearchAct.actionStart(this, 2, String.valueOf(groupId));
                break;
            case R.id.tv_is_hint:
                clickIsHint();
                break;
            case R.id.tv_is_top:
                clickIsTop();
                break;
            case R.id.tv_report_complaints:
                GroupReportActivity.actionStart(getActivity(), groupId);
                break;
            case R.id.ll_QRcode:
                GroupQRCodeAct.actionStart(getActivity(), groupId, team);
                break;
            case R.id.tv_dissolve_group:
                clickDissolveGroup();
                break;

            case R.id.ll_chat_record:
                GroupMessageRecordingAct.actionStart(getActivity(), groupId, isGroupMaster, myMember, team);
                break;

            case R.id.tv_group_member:
                GroupMembersAct.actionStart(this, groupId, groupUsersBeanList);
                break;
            case R.id.tv_group_management:
                // Only members flagged isGroupMaster open management, with all six boolean options
                // false; everyone else sees a one-button notice.
                if (isGroupMaster == true || isGroupMaster == true) {
                    GroupManagementAct.actionStart(getActivity(), groupId, false, false, false, false, false, false, groupUsersBeanList);
                } else {
                    new MySpecificDialog.Builder(getActivity())
                            .strTitle("消息通知")
                            .strMessage("只有群主可以进行群管理")
                            .strCenter("确定")
                            .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                                @Override
                                public void onCenterBtnFun(final Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .buildDialog().show();


                }


                break;

            case R.id.ll_my_group_nick:
                // Whatever text the label shows is passed on, so when no nickname is set,
                // AlterNameAct receives the placeholder text. The saved result comes back as the
                // MY_EDIT_GROUP_NICK event.
                String groupNick = "";
                if (tvMyGroupNick.getText().toString() != null) {
                    groupNick = tvMyGroupNick.getText().toString();
                }

                AlterNameAct.actionStart(getActivity(), groupNick, 2, groupId);
                break;

            case R.id.tv_show_group_nick:
                // Sends the opposite of the current state: 0 when names are shown and 1 when they
                // are hidden. The local flag, the icon and the MY_CHANGE_SHOW_NICK broadcast
                // change only after the server accepts it.
                xpGroupModuleUtil.httpSetGroupUserNick(groupId, null, isShowNick ? 0 : 1, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        if (!isShowNick) {
                            isShowNick = true;
                            setChangeTvRightDrawable(R.drawable.slxq_sel, tvShowGroupNick);
                        } else {
                            isShowNick = false;
                            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvShowGroupNick);
                        }
                        postEvent(MessageEvent.MY_CHANGE_SHOW_NICK, isShowNick);
                    }
                });


                break;
        }
    }

    private void clickHead() {
        // Masters choose camera or gallery; the chosen image comes back through onActivityResult
        // and is uploaded there. Others get an explanation dialog.
        if (isGroupMaster) {
            selectPhotoDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.OnSelectPhotoClickListener() {
                @Override
                public void onCamera(View v) {
                    photoUtil.takeCamera(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onPhoto(View v) {
                    photoUtil.choosePhoto(true);
                    selectPhotoDialog.close();
                }

                @Override
                public void onCancel(View v) {
                    selectPhotoDialog.close();
                }
            });
            selectPhotoDialog.show();
        } else {
            new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage(getString(R.string.dialog_select_group_head_content))
                    .strLeft("确定")
                    .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                        @Override
                        public void onCenterBtnFun(final Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog().show();
        }

    }

    private void clickName() {
        // Masters open the name editor with the current label. The new name returns as the
        // MY_EDIT_GROUP_NAME event.
        if (isGroupMaster) {
            EditGroupNameAct.actionStart(this, groupId, tvName.getText().toString());
        } else {
            new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage(getString(R.string.dialog_select_group_name_content))
                    .strLeft("确定")
                    .myDialogCenterCallBack(new MySpecificDialog.MyDialogCenterCallBack() {
                        @Override
                        public void onCenterBtnFun(final Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog().show();
        }
    }

    private void clickGroupNotice() {

        // Any member may read an existing announcement. When none exists, masters go to the
        // announcement editor and others get a toast. A null team counts as having no
        // announcement.
        if (isGroupMaster) {
            Log.e("zxd", "team.getAnnouncement()=" + (team != null ? team.getAnnouncement() : null));
            if (team != null && team.getAnnouncement() != null) {
                GroupAnnouncementDetailsAct.actionStart(getActivity(), groupId, isGroupMaster, team.getAnnouncement());
            } else {
                GroupAnnouncementAct.actionStart(getActivity(), groupId, team != null ? team.getAnnouncement() : null);
            }

        } else {
            if (team != null && team.getAnnouncement() != null) {
                GroupAnnouncementDetailsAct.actionStart(getActivity(), groupId, isGroupMaster, team.getAnnouncement());
            } else {
                showToast("群主还未发布群公告");
            }
        }
    }

    private void clickDissolveGroup() {//退群 解散
        // The owner (isSelfAdmin) gets a dissolve confirmation and everyone else gets an exit
        // confirmation. The two flows differ only in the HTTP call and the toast.
        if (isSelfAdmin) {
            new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage("确定解散该群？")
                    .strLeft("确定")
                    .strRight("取消")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(final Dialog dialog) {
                            xpGroupModuleUtil.httpDissolveGroup(getSessionId(), groupId, new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    // After the server dissolves the group, the local
                                    // recent-contact entry is deleted and MY_DISSOLVE_GROUP is
                                    // broadcast. Then both the launching screen and this one are
                                    // finished.
                                    NIMClient.getService(MsgService.class).deleteRecentContact2(groupId, SessionTypeEnum.Team);

                                    showToast(R.string.toast_dissolve_group_succeed);
                                    postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                    dialog.dismiss();
                                    if (mContext instanceof Activity) {
                                        ((Activity) mContext).finish();
                                    }
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onRightBtnFun(final Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog().show();
        } else {
            new MySpecificDialog.Builder(getActivity())
                    .strTitle("消息通知")
                    .strMessage("确定退出该群？")
                    .strLeft("确定")
                    .strRight("取消")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(final Dialog dialog) {
                            xpGroupModuleUtil.httpExitGroup(getSessionId(), groupId, new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    // Same cleanup as for dissolving: the conversation is dropped
                                    // from the recent list, others are told, and both screens
                                    // close.
                                    NIMClient.getService(MsgService.class).deleteRecentContact2(groupId, SessionTypeEnum.Team);

                                    showToast(R.string.toast_dissolve_group_succeed2);
                                    postEvent(MessageEvent.MY_DISSOLVE_GROUP);
                                    dialog.dismiss();
                                    if (mContext instanceof Activity) {
                                        ((Activity) mContext).finish();
                                    }
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onRightBtnFun(final Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .buildDialog().show();
        }

    }

    private void clickChatRecord() {
        new MySpecificDialog.Builder(getActivity())
                .strTitle("消息通知")
                .strMessage("确定清除聊天记录")
                .strLeft("确定")
                .strRight("取消")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(final Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(final Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildDialog().show();
    }

    private void clickIsTop() {
        // The recent contact is read before the change so it can be re-notified afterwards, and
        // the list then moves the session. The state shown changes only after code 200.
        final MsgService msgService = NIMClient.getService(MsgService.class);
        final RecentContact recentContactFromDB = msgService.queryRecentContact(groupId, SessionTypeEnum.Team);
        if (isTop) {
            // When unpinning, the re-notification is skipped if no local recent contact exists;
            // updateTopUI also runs only in that case.
            msgService.removeStickTopSession(groupId, SessionTypeEnum.Team, "").setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {
                    if (200 == code && recentContactFromDB != null) {
                        msgService.updateRecentAndNotify(recentContactFromDB);
                        updateTopUI();
                    }
                }
            });
        } else {
            // When pinning a group with no local conversation, an empty recent contact stamped
            // with the current time is created, so the pinned session has an entry to show in the
            // list.
            final RecentContact recentContact = recentContactFromDB == null ? msgService.createEmptyRecentContact(groupId, SessionTypeEnum.Team, 0L, System.currentTimeMillis(), true) : recentContactFromDB;
            msgService.addStickTopSession(groupId, SessionTypeEnum.Team, "").setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
                @Override
                public void onResult(int code, StickTopSessionInfo stickTopSessionInfo, Throwable throwable) {
                    Log.e("zxd", "code=" + code);
                    if (200 == code) {
                        msgService.updateRecentAndNotify(recentContact);
                        updateTopUI();
                    }
                }
            });
        }
    }

    /**
     * 改变TextView右图标
     */
    private void setChangeTvRightDrawable(int imageId, TextView tv) {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), imageId);
        // setCompoundDrawables draws nothing unless the bounds are set, so the drawable is sized
        // to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    private void clickIsHint() {
        showTeamNotifyMenu();
    }

    private void showTeamNotifyMenu() {
        // The menu is built once and reused, with its preselected item taken from the team's
        // notification type at that moment. This needs team to be loaded.
        if (teamNotifyDialog == null) {
            List<String> strings = TeamHelper.createNotifyMenuStrings();
            int select = team.getMessageNotifyType().getValue();
            teamNotifyDialog = new MenuDialog(this, strings, select, 3, new MenuDialog.MenuDialogOnButtonClickListener() {

                @Override
                public void onButtonClick(final String text) {
                    teamNotifyDialog.dismiss();
                    TeamMessageNotifyTypeEnum notifyType = TeamHelper.getNotifyType(text);
                    if (notifyType == null) {
                        return;
                    }
                    // On success the label is redrawn from the chosen notification type. On failure
                    // undoLastSelect returns the menu to the previous choice, so the menu and the
                    // server stay in step.
                    NIMClient.getService(TeamService.class).muteTeam(groupId, notifyType).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            updateTeamNotifyText(notifyType);
                        }

                        @Override
                        public void onFailed(int code) {
                            teamNotifyDialog.undoLastSelect();
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
                }
            });
        }

        teamNotifyDialog.show();
    }

    private void updateTeamNotifyText(TeamMessageNotifyTypeEnum notifyType) {
        // Maps the three known notification types to their labels; any other value leaves the
        // label unchanged.
        if (notifyType == TeamMessageNotifyTypeEnum.All) {
            Log.e("zxd", "updateTeamNotifyText1");
            tvHintConfigText.setText(getString(R.string.team_notify_all));
        } else if (notifyType == TeamMessageNotifyTypeEnum.Manager) {
            Log.e("zxd", "updateTeamNotifyText2");
            tvHintConfigText.setText(getString(R.string.team_notify_manager));
        } else if (notifyType == TeamMessageNotifyTypeEnum.Mute) {
            Log.e("zxd", "updateTeamNotifyText3");
            tvHintConfigText.setText(getString(R.string.team_notify_mute));
        }
    }

    private void loadTeamInfo() {
        // load cache
        final Team cacheTeam = NimUIKit.getTeamProvider().getTeamById(groupId);
        if (cacheTeam != null) {
            updateTeamInfo(cacheTeam);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(groupId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onGetTeamInfoFailed() {
        // A missing team leaves nothing to show, so the screen closes after the toast.
        ToastHelper.showToast(this, getString(R.string.team_not_exist));
        finish();
    }

    private void updateTeamInfo(final Team d) {
        // Stores the team that showNotifyMenu, the QR code, notice and record screens and the add
        // tile all read. A null team closes the screen.
        team = d;

        if (team == null) {
            ToastHelper.showToast(this, getString(R.string.team_not_exist));
            finish();
            return;
        }
        creator = team.getCreator();
        // Marks the user as owner when they created the team. This method never clears the flag;
        // addTeamMembers derives it again from member types.
        if (creator.equals(NimUIKit.getAccount())) {
            isSelfAdmin = true;
        }

        // The Team's name overrides the name taken from the cached bean in initData, and the
        // newest announcement replaces the notice text when one exists.
        tvName.setText(team.getName());
        updateTeamNotifyText(team.getMessageNotifyType());

        Announcement lastAnnouncement = AnnouncementHelper.getLastAnnouncement(groupId, team.getAnnouncement());
        if (lastAnnouncement != null) tvMyGroupNotice.setText(lastAnnouncement.getContent());
    }

    private void setBusinessCard(final String businnes_nick) {
        // Saves the nickname with -1 in the last numeric slot, and changes the label only after
        // the server call succeeds.
        xpGroupModuleUtil.httpSetGroupUserNick(groupId, businnes_nick, -1, new RequestCallBack() {
            @Override
            public void success(Object response) {
                tvMyGroupNick.setText(businnes_nick);
                ToastHelper.showToast(GroupChatDetailsAct.this, R.string.update_success);
            }
        });
    }

    private void updateTeamMember(List<TeamMember> members) {
        // An empty list changes nothing, so existing tiles stay when a refresh returns no members.
        if (members != null && members.isEmpty()) {
            return;
        }

        updateTeamBusinessCard(members);

        addTeamMembers(members, true);
    }

    private void updateTeamBusinessCard(List<TeamMember> members){
        //更新自己的群名片
        for (TeamMember member: members
                ) {
            // Sets the current user's own nickname label from their team nick, or an empty string
            // when that is null.
            if(member != null && member.getAccount().equals(NimUIKit.getAccount())){
                tvMyGroupNick.setText(member.getTeamNick()!=null?member.getTeamNick():"");
            }
        }
    }

    private void updateTeamMemberDataSource() {
        // The count label uses the full member list, not the 10 tiles shown.
        tvGroupMember.setText(String.format(getResources().getString(R.string.tv_group_member_prefix), members.size()));
        groupUsersBeanList = new ArrayList<>();
        dataList.clear();
        for (int i = 0; i < members.size(); i++) {
            TeamMember member = members.get(i);
            GroupUsersBean groupUsersBean = new GroupUsersBean();
            groupUsersBean.setUserId(member.getAccount());
            // The name comes from the user's local remark when one exists, otherwise from
            // TeamHelper's display name for this team.
            String remarks1 = MyRongIMUtil.getInstance(this).getRemarks(member.getAccount());
            if (TextUtils.isEmpty(remarks1)) {
                groupUsersBean.setNick(TeamHelper.getTeamMemberDisplayName(groupId, member.getAccount()));
            } else {
                groupUsersBean.setNick(remarks1);
            }
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
            if (userInfo != null) {
                groupUsersBean.setAvatar(userInfo.getAvatar());
            }
            try {
                // A missing extension or a non-Integer "isGagRed" value is caught and leaves the
                // bean's default.
                groupUsersBean.setIsGagRed((Integer) member.getExtension().get("isGagRed"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            TeamMemberType tmType = member.getType();
            groupUsersBean.setTmType(tmType.getValue());
            // isAdmin is 1 only for Manager type; the owner is recognized by tmType in the adapter
            // instead.
            if (tmType.getValue() == TeamMemberType.Manager.getValue()) {
                groupUsersBean.setIsAdmin(1);
            } else {
                groupUsersBean.setIsAdmin(0);
            }

            // Only the first 10 sorted members reach the grid, while every member goes to
            // groupUsersBeanList. For example, 12 members give 10 member tiles in the grid and 12
            // entries in the full list.
            if (i < 10) {
                dataList.add(groupUsersBean);
            }
            groupUsersBeanList.add(groupUsersBean);
            if (member.getAccount().equals(NimUIKit.getAccount())) {
                myMember = member;
            }


        }

        GroupUsersBean groupUsersBean = new GroupUsersBean();
        // New sentinel nicks on each rebuild, matched by the adapter built below to recognize the
        // remove and add tiles.
        subIdentification = System.currentTimeMillis() + "Sub";
        groupUsersBean.setNick(subIdentification);
        groupUsersBean.setAvatar(R.drawable.qlxq_man_delay);


        GroupUsersBean groupUsersBean1 = new GroupUsersBean();
        addIdentification = System.currentTimeMillis() + "Add";
        groupUsersBean1.setNick(addIdentification);
        groupUsersBean1.setAvatar(R.drawable.qlxq_man_join);
        // Masters get the add tile then the remove tile, and others only the add tile. So with 12
        // members a master sees 12 tiles and a non-master 11.
        if (isGroupMaster) {
            dataList.add(groupUsersBean1);
            dataList.add(groupUsersBean);
        } else {
            dataList.add(groupUsersBean1);
        }
        // initWidget needs myMember, which the loop above has just set, and then a new adapter is
        // built over dataList.
        initWidget();
        initRecyclerView();
    }

    private void addTeamMembers(List<TeamMember> members, boolean notify) {
        // A null or empty list returns before touching any state, so the flags and lists keep
        // their previous values.
        if (members == null || members.isEmpty()) {
            return;
        }
        isSelfAdmin = false;

        // With notify the old members are replaced. Without it, the new members are merged in, and
        // only accounts not already in memberAccounts are appended.
        if (notify) {
            this.members.clear();
            memberAccounts.clear();
        }

        // 添加或替换
        if (this.members.isEmpty()) {
            this.members.addAll(members);
        } else {
            for (TeamMember m : members) {
                if (!memberAccounts.contains(m.getAccount())) {
                    this.members.add(m);
                }
            }
        }

        // 排序
        Collections.sort(this.members, TeamHelper.teamMemberComparator);

        memberAccounts.clear();
        managerList.clear();
        for (TeamMember m : this.members) {
            if (m == null) {
                continue;
            }
            if (m.getType() == TeamMemberType.Manager) {
                managerList.add(m.getAccount());
            }
            // Roles come from your own member entry. Manager sets isGroupMaster. Owner sets both
            // flags and makes you the creator. Any other type leaves isSelfAdmin false, since it
            // was cleared above.
            if (m.getAccount().equals(NimUIKit.getAccount())) {
                if (m.getType() == TeamMemberType.Manager) {
                    isGroupMaster = true;
                } else if (m.getType() == TeamMemberType.Owner) {
                    isGroupMaster = true;
                    isSelfAdmin = true;
                    creator = NimUIKit.getAccount();
                }
            }
            memberAccounts.add(m.getAccount());
        }


        // The grid rebuild uses the flags just derived, which decide whether the remove tile
        // appears.
        updateTeamMemberDataSource();

        if (isGroupMaster) {
            tvGroupManagement.setVisibility(View.VISIBLE);
        } else {
            tvGroupManagement.setVisibility(View.GONE);
        }
        // The owner sees the disband text and everyone else sees the exit text.
        if (isSelfAdmin) {
            tvDissolveGroup.setText(R.string.tv_group_disband);
        } else {
            tvDissolveGroup.setText(R.string.tv_group_exit);
        }


    }

    private void removeMembers(List<String> accounts) {
        if (accounts == null || accounts.size() == 0) {
            return;
        }

        for (String a : accounts) {
            // The inner loop stops right after removing a match, so the for-each iterator never
            // advances over the list it just changed.
            memberAccounts.remove(a);
            for (TeamMember m : members) {
                if (m.getAccount().equals(a)) {
                    members.remove(m);
                    break;
                }
            }
        }
        updateTeamMemberDataSource();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }

    private void removeMember(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        memberAccounts.remove(account);
        for (TeamMember m : members) {
            if (m.getAccount().equals(account)) {
                members.remove(m);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    private void requestMembers() {
        // Only a successful, non-empty result reaches updateTeamMember; failures and empty lists
        // leave the screen as it is.
        NimUIKit.getTeamProvider().fetchTeamMemberList(groupId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && result != null && !result.isEmpty()) {
                    updateTeamMember(result);
                }
            }
        });
    }

    private void registerUserInfoChangedObserver(boolean register) {
        if (register) {
            // Created once and kept, so the same instance can be unregistered in onDestroy.
            if (userInfoObserver == null) {
                userInfoObserver = new UserInfoObserver() {
                    @Override
                    public void onUserInfoChanged(List<String> accounts) {
                        // The adapter is null until the first member rebuild; the catch covers a
                        // user-info change that arrives before that.
                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
            }
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        } else {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    private void registerObservers(boolean register) {
        // All three registrations use the same flag, so one call with true and one with false keep
        // them balanced.
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        registerUserInfoChangedObserver(register);
    }

    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            Log.e("zxd", "TeamMemberDataChangedObserver=");
            // The callback can report members of any team, so only those whose tid equals groupId
            // are kept. If none match, it returns with no change.
            List<TeamMember> teamMemberList = new ArrayList<>();

            for (TeamMember member : members) {
                if (TextUtils.equals(member.getTid(), groupId)) {
                    teamMemberList.add(member);
                }
            }
            if (teamMemberList.isEmpty()) {
                return;
            }

            for (TeamMember newMember : teamMemberList) {
                for (TeamMember oldMember : GroupChatDetailsAct.this.members) {
                    if (newMember.getAccount().equals(oldMember.getAccount())) {
                        // Known members are replaced in place with their updated objects. set is
                        // not a structural change, so the iteration stays valid, and break moves
                        // on to the next new member.
                        GroupChatDetailsAct.this.members.set(GroupChatDetailsAct.this.members.indexOf(oldMember), newMember);
                        break;
                    }
                }
            }
            // The merge appends accounts not yet listed, re-sorts, re-derives roles and rebuilds
            // the grid.
            addTeamMembers(teamMemberList, false);
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            // Collects removed accounts for this group only, and calls removeMembers only when at
            // least one matches.
            List<String> removedAccountList = new ArrayList<>();
            for (TeamMember member : members) {
                if (TextUtils.equals(member.getTid(), groupId)) {
                    removedAccountList.add(member.getAccount());
                }
            }

            if (removedAccountList.size() > 0) {
                removeMembers(removedAccountList);
            }
        }
    };

    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // When this team appears in the batch, the header is refreshed and the member tiles
            // rebuilt from the current members list. Later entries are ignored.
            for (Team t : teams) {
                if (t.getId().equals(groupId)) {
                    updateTeamInfo(t);
                    //更新群成员并刷新群名片
                    updateTeamMemberDataSource();
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            // The screen closes as soon as this team is removed.
            if (team.getId().equals(groupId)) {
                GroupChatDetailsAct.this.team = team;
                finish();
            }
        }
    };

    private void refreshGroupMemberList() {

    }
}
