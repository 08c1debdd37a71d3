/*
 * Lists the members who left or were removed from a group, one page at a time through
 * XPRefreshLoadUtil, with each row showing the nick, avatar, time and how the member left. groupId
 * is read from the launch bundle in initData and is used both for the list request and when
 * opening a profile. Tapping a row fetches that user's data, then opens one of three profile
 * screens depending on whether the user is the current account or a fan.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.ExitGroupUserListBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *  群成员退群
 *
 */

public class ExitGroupAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;

    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private BaseRecyclerAdapter<ExitGroupUserListBean> adapter;
    private LinearLayoutManager layoutManager;
    private List<ExitGroupUserListBean> dataList;

    /**
     * Owns paging: it asks setRefreshLoad for pages, then fills dataList and updates the adapter
     * from each response.
     */
    private XPRefreshLoadUtil<ExitGroupUserListBean> refreshLoadUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPFansModuleUtil xpFansModuleUtil;

    private String groupId;
    private boolean isShield;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);

        // setRefreshLoad uses this helper, so it must exist before the first page is requested.
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        // Building the list and attaching the refresh util starts the first load.
        initDataList();
    }

    /**
     * Starts empty; rows arrive only through refreshLoadUtil.
     */
    private void initDataList() {
        dataList = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).build().linearLayoutMgr();

        // 新数据，新实例
        adapter = new BaseRecyclerAdapter<ExitGroupUserListBean>(this, R.layout.item_group_exit_list, dataList) {
            // Types 0, 1 and 2 map to leaving, removal by the owner and removal by an admin; a
            // null time or nick shows as blank.
            @Override
            public void convert(ViewHolder holder, ExitGroupUserListBean bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvMsg = (TextView) holder.getView(R.id.tv_msg);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                View viewLine = holder.getView(R.id.view_line);

                if (bean.getType() == 0) {
                    tvMsg.setText("退出群聊");
                } else if (bean.getType() == 1) {
                    tvMsg.setText("被群主踢出群聊");
                } else if (bean.getType() == 2) {
                    tvMsg.setText("被管理员踢出群聊");
                }

                tvTime.setText(bean.getCreatTime() != null ? bean.getCreatTime() : "");
                tvName.setText(bean.getNick() != null ? bean.getNick() : "");

                // The avatar value is turned into a full address by BaseCloudApi.getFileUrl before
                // loading.
                GlideUtil.loadImage(getActivity(), BaseCloudApi.getFileUrl(bean.getAvatar()), ivHead);

                // The divider is hidden on the last row; with five rows, position 4 has no line.
                if (position == dataList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                // Each tap makes a new XPFansModuleUtil and requests the user's data with the
                // current session id and the row's accid before choosing a screen.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
                        xpFansModuleUtil.httpUserData(UserData.getInstance().getSessionId(), bean.getUserAccid(), new RequestCallBack() {
                            @Override
                            public void success(Object s) {
                                SelectFriendListBean selectBean = (SelectFriendListBean) s;
                                // The current account gets MODE_MY; other users get MODE_FRIEND when the
                                // result marks them as a fan, otherwise MODE_NOT_FRIEND.
                                if (bean.getUserAccid().equals(NimUIKit.getAccount())) {
                                    setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_MY);
                                } else {
                                    if (selectBean.isFans()) {
                                        setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_FRIEND);
                                    } else {
                                        setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_NOT_FRIEND);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        initRefreshUtil();
    }

    /**
     * MODE_NOT_FRIEND opens AddFriendInfoAct and MODE_FRIEND opens FriendInfoAct, each with its
     * sub-bean and groupId. MODE_MY copies nick, avatar, accid and number into a new FriendBean
     * for UserInfoAct. Any other code does nothing.
     */
    private void setActionStart(Context context, SelectFriendListBean selectBean, int type) {
        switch (type) {
            case GroupMembersAct.MODE_NOT_FRIEND:
                AddFriendInfoAct.actionStart(context, selectBean.getAddFriendInfoBean(), 0, groupId);
                break;
            case GroupMembersAct.MODE_FRIEND:
                FriendInfoAct.actionStart(context, selectBean.getFriendBean(), 0, groupId);
                break;
            case GroupMembersAct.MODE_MY:
                FriendBean myFriend = new FriendBean();
                myFriend.setNick(selectBean.getNick());
                myFriend.setAvatar(selectBean.getAvatar());
                myFriend.setUserAccid(selectBean.getUserAccid());
                myFriend.setSyNumber(selectBean.getSyNumber());
                UserInfoAct.actionStart(context, myFriend);
                break;
        }
    }

    // 设置刷新加载
    private void initRefreshUtil() {
        // The util gets the same dataList and adapter the grid uses, so rows it adds appear
        // directly; it calls back with a page number and page size.
        refreshLoadUtil = new XPRefreshLoadUtil<ExitGroupUserListBean>(getActivity(), smartRefreshLayout);
        refreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pager, int showCount) {
                setRefreshLoad(pager, showCount);
            }
        });
    }

    // 刷新加载
    private void setRefreshLoad(int pager, int showCount) {
        // The pager and showCount values come straight from the refresh util; the indicator is
        // stopped in both the success and the error path.
        xpGroupModuleUtil.httpGroupExit(groupId, -1, showCount, pager, new RequestCallBack() {
            @Override
            public void success(Object s) {
                JSONObject object = (JSONObject) s;
                // The JSON page is parsed into ExitGroupUserListBean rows and merged into
                // dataList.
                refreshLoadUtil.refreshListData(object, ExitGroupUserListBean.class);
                refreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object error) {
                super.error(error);
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_exit_group;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "退群成员");
    }

    /**
     * The keys read here must match the ones actionStart puts in the bundle.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        groupId = savedInstanceState.getString("groupId");
        isShield = savedInstanceState.getBoolean("isShield");
    }

    /**
     * Packs groupId and isShield under the keys that initData reads back.
     */
    public static void actionStart(Context context, String groupId, boolean isShield) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBoolean("isShield", isShield);
        IntentUtil.intentToActivity(context, ExitGroupAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
