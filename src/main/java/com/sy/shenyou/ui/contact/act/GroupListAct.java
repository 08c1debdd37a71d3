/*
 * Shows the NIM teams the user belongs to and opens a team chat when a row is tapped. Each load,
 * whether from the initial call, a pull-to-refresh or an EventBus event about dissolving or
 * renaming a group, queries TeamService. The result replaces the contents of mTeams, the adapter
 * is notified, and the refresh spinner stops. Loading more is switched off, so every query returns
 * the whole list at once.
 */
package com.sy.shenyou.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.contact.util.GroupListUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListAct extends MyTitleBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<Team> adapter;
    /**
     * Backing list handed to the adapter. It is refilled in place, never reassigned, so the
     * adapter keeps seeing the same instance.
     */
    private List<Team> mTeams=new ArrayList<>();
    private GroupListUtil groupListUtil;
    private XPRefreshLoadUtil<GroupBean> xpRefreshLoadUtil;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(),false,R.color.colorF6F6F6);
        groupListUtil =new GroupListUtil(getActivity());
        // The adapter is built before the first request is started, so it exists when
        // notifyDataSetChanged runs in the result callback.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // The team query has no paging, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                requestGroupList();
            }
        });
        // Loads the list once on setup without waiting for a pull gesture.
        requestGroupList();
    }

    private void requestGroupList(){
        // All three outcomes call finishRefresh, so the spinner never stays visible. Only
        // onSuccess changes the rows.
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        Log.e("zxd","teamssize="+teams.size());
                        // Clearing before addAll makes the result a full replacement. A team the
                        // user left or dissolved disappears instead of staying alongside the new
                        // rows.
                        mTeams.clear();
                        mTeams.addAll(teams);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(int code) {
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onException(Throwable exception) {
                        refreshLayout.finishRefresh();

                    }
                });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"群组");
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Dissolving or leaving a group or renaming one reloads the list from TeamService.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_DISSOLVE_GROUP//解散当前群组完成
                || event.getId() == MessageEvent.MY_EDIT_GROUP_NAME) {//修改了群名称
            requestGroupList();
        }
    }

    /**
     * Starts the screen with an empty Bundle, since the list is loaded from TeamService rather
     * than passed in.
     */
    public static void actionStart(Context mContext) {
        IntentUtil.intentToActivity(mContext, GroupListAct.class,new Bundle());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        //布局管理器
        new LayoutManagerTool.Builder(getActivity(),recyclerView)
                .canScroll(true)//是否可以滚动
                .build().linearLayoutMgr();//创建线性布局模式的Recycle
        // Each row shows the team icon, with the default group portrait as the fallback image, and
        // the team name.
        adapter = new BaseRecyclerAdapter<Team>(getActivity(),R.layout.item_group_list,mTeams) {
            @Override
            public void convert(ViewHolder holder, final Team bean, int position) {
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppUrl(GroupListAct.this.getActivity(),bean.getIcon(),R.drawable.rc_default_group_portrait,iv_head);
                holder.setText(R.id.tv_name,bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat for the team by the id of the row's bound Team.
                        SessionHelper.startTeamSession(GroupListAct.this,bean.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
