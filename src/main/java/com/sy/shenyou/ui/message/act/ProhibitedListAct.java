/*
 * Shows the muted members of one team group as a list, with a button on each row that asks the
 * server to lift that member's mute and, on success, removes the row. The group id comes in the
 * launch bundle: actionStart writes it and initData reads it under the same key. initViewAndUtil
 * creates the group helper and loads the muted members from the NIM TeamService, and the adapter
 * is built over that same list. The adapter and the removal callback share the members list, so
 * removing an entry and notifying the adapter keeps the list and the screen in step.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.BannedListBean;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import java.util.ArrayList;
import java.util.List;

public class ProhibitedListAct extends MyTitleBarActivity {

    //XP 群组模块工具
    private XPGroupModuleUtil xpGroupModuleUtil;
    //禁言数据
    private List<BannedListBean> dataList;
    /**
     * Package-private so the generated binding class can assign it; it is null until
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerView;
    //适配器
    private BaseRecyclerAdapter<TeamMember> adapter;
    //布局
    private LinearLayoutManager layoutManager;
    //网易云信被禁言的成员
    private List<TeamMember> members;
    //群组id
    private String groupId;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(),false, R.color.colorF6F6F6);
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());

        // Builds the list for groupId, so groupId must already hold the bundle value, and
        // recyclerView must already be bound.
        initDataList();
    }

    @Override
    public void initNetLink() {

    }



    /** 初始化列表数据 */
    private void initDataList() {
        dataList = new ArrayList<>();
        // The returned list becomes the adapter's backing list, so later removals change what the
        // adapter shows directly.
        members = NIMClient.getService(TeamService.class).queryMutedTeamMembers(groupId);
        initRecyclerView();
    }

    /** 初始化列表*/
    private void initRecyclerView() {
        layoutManager = new LayoutManagerTool.Builder(this,recyclerView).build().linearLayoutMgr();
        // Reuses the new-friend row layout; the content and source lines are hidden, leaving the
        // avatar, the name and the action button.
        adapter = new BaseRecyclerAdapter<TeamMember>(this, R.layout.item_new_friend, members) {
            @Override
            public void convert(ViewHolder holder, TeamMember bean, int position) {
                TextView tv_agree = holder.getView(R.id.tv_agree);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_sourceInfo = holder.getView(R.id.tv_sourceInfo);
                tv_content.setVisibility(View.GONE);
                tv_sourceInfo.setVisibility(View.GONE);
                ImageView iv_head = holder.getView(R.id.iv_head);
                // Avatar comes from the NimUIKit user info provider; a null avatar becomes an
                // empty string before it goes to Glide.
                UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(bean.getAccount());
                String avatarUrl = user.getAvatar() != null?user.getAvatar():"";
                GlideUtil.loadImageAppUrl(getActivity(),avatarUrl,iv_head);
                holder.setText(R.id.tv_name, MyRongIMUtil.getInstance(ProhibitedListAct.this).getUserShowName(bean.getAccount()));
                tv_agree.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.fillet_all_fffa6378_10));
                // Button label for lifting the mute, shown on the rounded pink background set just
                // above.
                tv_agree.setText("\u79fb\u9664");
                tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loader shown here is hidden in the callbacks below.
                        showLoading();
                        // Sends the session id, group id and member account to lift this member's
                        // mute.
                        xpGroupModuleUtil.httpRemoveBannedToPost(getSessionId(),groupId, bean.getAccount(), new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                // position was captured when the row was bound; if the list has
                                // shrunk since then, the removal is skipped. Example: two rows,
                                // tap on position 1, the other row already removed, so size is 1,
                                // 1 < 1 is false and nothing is removed.
                                if (position < members.size()){
                                    members.remove(position);
                                    adapter.notifyItemRemoved(position);
                                    // Rebinds the rows from position onward, so each row's click
                                    // handler captures its new, shifted position.
                                    adapter.notifyItemRangeChanged(position,members.size());
                                    hiddenLoading();
                                }

                            }

                            @Override
                            public void error(Object error) {
                                // On failure only the loader is hidden; the list is left
                                // unchanged.
                                hiddenLoading();
                            }
                        });
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_prohibited_list;
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.prohibitedlist_act_title));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the key that actionStart writes.
        groupId = bundle.getString("groupId");
    }

    /**
     * Launches the screen for one group by putting its id in the bundle that initData reads.
     */
    public static void actionStart(Context context, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        IntentUtil.intentToActivity(context, ProhibitedListAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills recyclerView through the generated
        // ProhibitedListAct_ViewBinding.
        ButterKnife.bind(this);
    }
}
