/*
 * Shows a paged, pull-to-refresh list fetched by httpGroupNotActive for one group id and a day
 * count picked from the type argument, and opens a profile screen when a row is tapped. initData
 * reads type, groupId and isShield from the arguments. onCreateView binds the views, and
 * initNetLink builds the list, adapter and refresh helper. The refresh helper then asks for each
 * page through setRefreshLoad. A tap fetches that user's data and routes to one of three screens
 * depending on whether the user is the current account, a fan or neither.
 */
package com.sy.shenyou.ui.message.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarFragment;
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.NotActiveListBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendInfoAct;
import com.sy.shenyou.ui.message.act.GroupMembersAct;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotActiveListFgm extends MyTitleBarFragment {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    /**
     * Renders dataList; it is built once in initRecyclerView over the list created in
     * initDataList.
     */
    private BaseRecyclerAdapter<NotActiveListBean> adapter;
    /**
     * Created in initDataList before the adapter and the refresh helper receive it, so both work
     * from this one list.
     */
    private List<NotActiveListBean> dataList;
    private LinearLayoutManager layoutManager;
    /**
     * Drives paging: it supplies page numbers through httpListRecord and takes each parsed page
     * through refreshListData.
     */
    private XPRefreshLoadUtil<NotActiveListBean> refreshLoadUtil;

    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * Not created in initViewAndUtil; each row tap builds a fresh instance before the user lookup.
     */
    private XPFansModuleUtil xpFansModuleUtil;

    /**
     * Selects the look-back window in setRefreshLoad: 0 gives 3 days, 1 gives 7, 2 gives 30, and
     * any other value leaves 0.
     */
    private int type;
    private String groupId;
    /**
     * Copied onto the AddFriendInfoBean only when a tapped user is neither the current account nor
     * a fan.
     */
    private boolean isShield;


    @Override
    protected int layoutResID() {
        return R.layout.fragment_not_active_list_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        // Must exist before the first page request, because setRefreshLoad calls it without a null
        // check.
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
    }

    @Override
    public void initNetLink() {
        initDataList();
    }


    private void initDataList() {
        // The list has to exist before initRecyclerView, because the adapter is constructed over
        // it.
        dataList = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Needs recyclerViewContent to be bound already, so this path depends on onCreateView
        // having run ButterKnife.bind.
        layoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerViewContent).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<NotActiveListBean>(getActivity(),
                R.layout.item_not_active_list, dataList) {
            @Override
            public void convert(ViewHolder holder, NotActiveListBean item, int position) {
                // 头像
                ImageView ivHead = holder.getView(R.id.iv_head);
                // 名字
                TextView tvName = holder.getView(R.id.tv_name);
                // 分割线
                View view_line = holder.getView(R.id.view_line);

                GlideUtil.loadImageAppUrl(getActivity(), item.getAvatar(), ivHead);
                tvName.setText(item.getNick() != null ? item.getNick() : "");
                // Hides the divider only under the last row; for example, with 5 items, position 4
                // hides it and positions 0 to 3 show it. Both branches set visibility because
                // recycled holders keep the state of their previous row.
                if (position == (dataList.size() - 1)) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a new util on every tap and stores it in the field, replacing any
                        // earlier instance.
                        xpFansModuleUtil = new XPFansModuleUtil(getActivity());
                        xpFansModuleUtil.httpUserData(UserData.getInstance().getSessionId(),
                                item.getUserAccid(), new RequestCallBack() {
                                    @Override
                                    public void success(Object data) {
                                        // httpUserData only calls success with a
                                        // SelectFriendListBean, so this cast matches it; if the
                                        // data fails to parse, success is never called and the tap
                                        // does nothing.
                                        SelectFriendListBean selectBean = (SelectFriendListBean) data;

                                        // 判断是否是自己或好友
                                        if (item.getUserAccid().equals(NimUIKit.getAccount())) {
                                            setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_MY);
                                        } else if (selectBean.isFans()) { // 已经是好友
                                            setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_FRIEND);
                                        } else {    // 不是好友
                                            setActionStart(getActivity(), selectBean, GroupMembersAct.MODE_NOT_FRIEND);
                                        }

                                    }
                                });
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        // 初始化下拉刷新工具
        initRefreshUtil();
    }

    /**
     * Any label other than MODE_NOT_FRIEND, MODE_FRIEND or MODE_MY does nothing.
     */
    private void setActionStart(Context context, SelectFriendListBean data, int label) {
        switch (label) {
            // The fetched bean's AddFriendInfoBean gets this fragment's isShield before it is
            // passed on with 1 and the group id.
            case GroupMembersAct.MODE_NOT_FRIEND:        // 无关系 添加好友
                AddFriendInfoBean addFriendInfoBean = data.getAddFriendInfoBean();
                addFriendInfoBean.setShield(isShield);
                AddFriendInfoAct.actionStart(context, addFriendInfoBean, 1, groupId);
                break;
            case GroupMembersAct.MODE_FRIEND:      // 好友 好友信息
                FriendInfoAct.actionStart(context, data.getFriendBean(), 1, groupId);
                break;
            case GroupMembersAct.MODE_MY:       // 自己信息
                // For the user's own profile, a FriendBean is rebuilt from just four fields of the
                // fetched data: nick, avatar, accid and card number.
                FriendBean friendBean = new FriendBean();
                friendBean.setNick(data.getNick());
                friendBean.setAvatar(data.getAvatar());
                friendBean.setUserAccid(data.getUserAccid());
                friendBean.setSyNumber(data.getSyNumber());
                UserInfoAct.actionStart(context, friendBean);
                break;
        }
    }

    private void initRefreshUtil() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        // The same list and adapter are handed to the helper, which calls httpListRecord whenever
        // a refresh or load needs a page.
        refreshLoadUtil.startRefresh(dataList, adapter,
                new XPRefreshLoadUtil.RefreshLoadCallBack() {
                    @Override
                    public void httpListRecord(int nowPage, int pageSize) {
                        setRefreshLoad(nowPage, pageSize);
                    }
                });
    }

    private void setRefreshLoad(int nowPage, int pageSize) {
        // Worked example: type 1 gives day 7; an unexpected type such as 5 sends day 0.
        int day = 0;
        if (type == 0) {
            day = 3;
        } else if (type == 1) {
            day = 7;
        } else if (type == 2) {
            day = 30;
        }
        // pageSize comes before nowPage in this call, the reverse of the callback's parameter
        // order.
        xpGroupModuleUtil.httpGroupNotActive(groupId, day, pageSize, nowPage, new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject object = (JSONObject) data;
                // Parses the response into NotActiveListBean rows through the helper, then ends
                // the refresh or load indicator.
                refreshLoadUtil.refreshListData(object, NotActiveListBean.class);
                refreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object data) {
                super.error(data);
                // The error path also stops the indicator, so a failed request does not leave the
                // refresh state running.
                refreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    protected void initData(Bundle intent) {
        super.initData(intent);
        // Bundle getters fall back to 0, null and false when a key is missing, so a missing type
        // gives the 3-day window and a missing groupId sends null.
        type = intent.getInt("type");
        groupId = intent.getString("groupId");
        isShield = intent.getBoolean("isShield");
    }

    @Override
    protected void initTitle() {
        // The title bar is hidden, so the layout has no title of its own.
        hideTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the base class inflates the view; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws IllegalStateException if unbind is
        // called a second time, and a null unbinder here means onCreateView never bound.
        unbinder.unbind();
    }
}
