/*
 * Shows a group's members as a five-column grid of avatars with owner, admin and special-number
 * badges, and lets the user filter them by name and open a member's profile. Launch extras are
 * read in initData into a full member list, which is copied into the shown list, and the adapter
 * is built over that copy. A search rebuilds the shown list from the full list and builds a new
 * adapter over it. Tapping a member fetches that user's data from the server, and the reply
 * decides which profile screen opens; setActionStart does the routing.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 描    述：群成员列表
 */

public class GroupMembersAct extends MyTitleBarActivity {


    /**
     * Distinct switch keys for setActionStart: the tapped user is the logged-in account, a
     * fan/friend, or neither.
     */
    public static final int MODE_MY = 891;

    public static final int MODE_FRIEND = 799;

    public static final int MODE_NOT_FRIEND = 265;


    /**
     * Replaced by a new instance on every rebuild, because each adapter keeps the list it was
     * built with.
     */
    private BaseRecyclerAdapter<GroupUsersBean> adapter;
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.edit_search)
    MyClearEditText editSearch;

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private XPRefreshLoadUtil<GroupUsersBean> refreshLoadUtil;

    private XPGroupModuleUtil xpGroupModuleUtil;

    /**
     * The full, unfiltered member list from the launch bundle, and the source for every filter
     * pass; it is never changed after initData.
     */
    private List<GroupUsersBean> groupUsersBeanList;

    /**
     * The subset currently shown; a fresh list is made on each search, so an old adapter never
     * sees later changes.
     */
    private List<GroupUsersBean> dataList;

    private List<TeamMember> members;

    private String groupId;

    private GroupDetailsBean groupDetailsBean;

    private XPFansModuleUtil xpFansModuleUtil;

    /**
     * Launch flag handed on to the add-friend screen; it is false when launched through the
     * members overload, which does not put it.
     */
    private boolean isShield;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        groupId = bundle.getString("groupId");
        // Absent when launched through the groupId/isShield overload, so the grid then starts
        // empty.
        groupUsersBeanList = bundle.getParcelableArrayList("members");
        if (groupUsersBeanList == null) {
            groupUsersBeanList = new ArrayList<>();
        }
        isShield = bundle.getBoolean("isShield");
        dataList = new ArrayList<>();
        dataList.addAll(groupUsersBeanList);
        if (dataList != null) {
            // The title shows the starting count, e.g. 12 members fills the format string with 12;
            // later searches do not update it.
            getTitleView().setText(String.format(getResources().getString(R.string.tv_group_member), dataList.size()));
        }
        initAdapter();
    }

    @Override
    public void initViewAndUtil() {
        //沉浸式状态栏
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        xpGroupModuleUtil = new XPGroupModuleUtil(this);

        dataList = new ArrayList<>();
        //网格样式
        gridLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).size(5).build().gridLayoutMgr();

        groupDetailsBean = MyRongIMUtil.getInstance(this).getGroupDetailsBean();

        //输入监控
        initEdit();

    }

    /**
     * 根据搜索内容筛选群成员列表
     */

    private void requestMembersList() {
        // Starts empty, so a non-matching keyword yields an empty grid rather than the previous
        // result.
        dataList = new ArrayList<>();
        String keyWord = EditUtil.getEditString(editSearch);

        //根据搜索内容设置显示内容
        if (TextUtils.isEmpty(keyWord)) {
            dataList.addAll(groupUsersBeanList);
        } else {
            for (GroupUsersBean bean : groupUsersBeanList) {
                // A remark set by the user takes priority; the team display name is used only when
                // there is no remark. For example, with a keyword "an" and names "Anna" and "Bob",
                // only Anna's bean is kept.
                String showName = MyRongIMUtil.getInstance(this).getRemarks(bean.getUserId());
                if (TextUtils.isEmpty(showName)) {
                    showName = TeamHelper.getTeamMemberDisplayName(groupId, bean.getUserId());
                }
                boolean hit = TextSearcher.contains(false, showName, keyWord);
                Log.e("groupmember", "hit=" + hit);
                if (hit) {
                    dataList.add(bean);
                }
            }
        }
        // A new adapter is needed because the old one is bound to the list replaced above.
        initAdapter();

    }


    /**
     * 输入监听
     */

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters here; returning false leaves the event
                // unconsumed so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestMembersList();
                    //隐藏软键盘
                    hideSoftKeyboard();
                }
                return false;
            }
        });
        //搜索
        EditUtil.setSearchAndNullListener(editSearch, new EditUtil.SearchListener() {
            @Override
            public void search(String value) {
                requestMembersList();
            }
        });
    }


    /**
     * 根据群主管理员排序
     */

    private void sortList() {
        Collections.sort(dataList, new Comparator<GroupUsersBean>() {
            @Override
            public int compare(GroupUsersBean o1, GroupUsersBean o2) {
                if (o1.getTmType() == TeamMemberType.Owner.getValue()) {
                    return -1;
                } else if (o2.getTmType() == TeamMemberType.Owner.getValue()) {
                    return 1;
                } else {
                    if (o1.getIsAdmin() == 1) {
                        return -1;
                    } else if (o2.getIsAdmin() == 1) {
                        return 1;
                    }
                }
                return 0;
            }
        });

    }

    @Override
    public void initNetLink() {

    }


    /**
     * 初始化适配器
     */

    private void initAdapter() {


        //适配器
        adapter = new BaseRecyclerAdapter<GroupUsersBean>(this, R.layout.item_group_users_head, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupUsersBean dataBean, int position) {
                // A null avatar skips the load, so a recycled row can keep the previous member's
                // image.
                if (dataBean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(getActivity(), String.valueOf(dataBean.getAvatar()), R.drawable.rc_default_portrait, (ImageView) holder.getView(R.id.iv_head));
                }
                holder.setText(R.id.tv_name, dataBean.getNick());
                holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                ImageView iv_lord = holder.getView(R.id.iv_lord);
                ImageView iv_owner = holder.getView(R.id.iv_owner);
                ImageView ivLiang = holder.getView(R.id.iv_liang);
                TextView tv_name = holder.getView(R.id.tv_name);
                // The owner gets the owner badge, admins (isAdmin == 1) get the other badge,
                // everyone else gets neither; both badges are set in every branch because rows are
                // reused. INVISIBLE keeps their layout space.
                if (dataBean.getTmType() == TeamMemberType.Owner.getValue()) {
                    iv_lord.setVisibility(View.INVISIBLE);
                    iv_owner.setVisibility(View.VISIBLE);
                } else {
                    if (dataBean.getIsAdmin() == 1) {
                        iv_lord.setVisibility(View.VISIBLE);
                        iv_owner.setVisibility(View.INVISIBLE);
                    } else {
                        iv_lord.setVisibility(View.INVISIBLE);
                        iv_owner.setVisibility(View.INVISIBLE);
                    }
                }
                // Badge and name color are reset before the check so a reused row does not keep a
                // previous member's special-number styling.
                ivLiang.setVisibility(View.GONE);
                tv_name.setTextColor(tv_name.getContext().getResources().getColor(R.color.color_black_ff666666));
                try {
                    // If no user info is returned or the extension is not valid JSON, the
                    // exception lands in the catch below and the row keeps the gray defaults.
                    final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(dataBean.getUserId());
                    Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject obj = new JSONObject(userInfo.getExtension());
                        // optBoolean yields false when the key is missing, so users without the
                        // flag stay unstyled.
                        boolean isNiceNums = obj.optBoolean("isNiceNumbers");
                        int niceLevel = obj.optInt("niceNumbersLevel");
                        if (isNiceNums) {
                            ///显示靓号标记
                            if (dataBean.getTmType() != TeamMemberType.Owner.getValue()) {
                                ivLiang.setVisibility(View.VISIBLE);
                            }
                            tv_name.setTextColor(tv_name.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
                        // The screen choice waits for this reply; only success is handled here, so
                        // a failed request opens nothing.
                        xpFansModuleUtil.httpUserData(UserData.getInstance().getSessionId(), dataBean.getUserId(), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                SelectFriendListBean selectFriendListBean = (SelectFriendListBean) data;
                                // The own-account check comes first, so the user's own row always
                                // opens the personal profile, whatever isFans reports.
                                if (dataBean.getUserId().equals(NimUIKit.getAccount())) {
                                    //我自己
                                    setActionStart(getActivity(), selectFriendListBean, MODE_MY);
                                } else if (selectFriendListBean.isFans()) {
                                    //如果是好友
                                    setActionStart(getActivity(), selectFriendListBean, MODE_FRIEND);
                                } else {
                                    //非好友
                                    setActionStart(getActivity(), selectFriendListBean, MODE_NOT_FRIEND);
                                }
                            }
                        });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

    }

    /**
     * 根据模式跳转个人信息界面
     */

    private void setActionStart(Context context, SelectFriendListBean selectFriendListBean, int mode) {
        switch (mode) {
            case MODE_FRIEND:
                FriendInfoAct.actionStart(context, selectFriendListBean.getFriendBean(), 1, groupId);
                break;
            case MODE_NOT_FRIEND:
                AddFriendInfoBean addFriendInfoBean = selectFriendListBean.getAddFriendInfoBean();
                // Copies this screen's isShield onto the bean before it is passed to the
                // add-friend screen.
                addFriendInfoBean.setShield(isShield);
                AddFriendInfoAct.actionStart(context, addFriendInfoBean, 1, groupId);
                break;
            case MODE_MY:
                // The own profile gets a new bean carrying only nick, avatar, account id and
                // number from the reply.
                FriendBean friendBean = new FriendBean();
                friendBean.setNick(selectFriendListBean.getNick());
                friendBean.setAvatar(selectFriendListBean.getAvatar());
                friendBean.setUserAccid(selectFriendListBean.getUserAccid());
                friendBean.setSyNumber(selectFriendListBean.getSyNumber());
                UserInfoAct.actionStart(context, friendBean);
                break;
        }
    }


    /**
     * Launches without a member list; the grid stays empty unless other code fills it.
     */
    public static void actionStart(Context context, String groupId, boolean isShield) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isShield", isShield);
        IntentUtil.intentToActivity(context, GroupMembersAct.class, bundle);
    }

    public static void actionStart(Context context, String groupId, List<GroupUsersBean> members) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        // The cast requires members to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        bundle.putParcelableArrayList("members", (ArrayList<? extends Parcelable>) members);
        IntentUtil.intentToActivity(context, GroupMembersAct.class, bundle);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.groupmembers_act_title));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_membersa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields that initEdit and initAdapter dereference.
        ButterKnife.bind(this);
    }
}
