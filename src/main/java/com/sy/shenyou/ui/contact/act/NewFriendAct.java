/*
 * Lists incoming friend applications page by page. XPRefreshLoadUtil drives the paging: it calls
 * httpListRecord with a state and page number, requestNewFriendApplyList fetches that page through
 * NewFriendUtil, and the JSON result is fed back to fill the shared list before the refresh or
 * load indicator stops. Each row shows the applicant and a "查看" or "已添加" button, depending on its
 * state. Opening an applicant first fetches their user data, then chooses among the own-profile,
 * friend-info and add-friend screens. initNetLink also fetches the unread new-friend count and
 * posts it on EventBus. REFRESH_FRIEND_LIST reloads the list and SHOW_TIPS_FRIEND shows a toast.
 */
package com.sy.shenyou.ui.contact.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.sy.shenyou.bean.AddFriendInfoBean;
import com.sy.shenyou.bean.FriendApplyBean;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.common.act.UserInfoAct;
import com.sy.shenyou.ui.contact.util.NewFriendUtil;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新朋友
 */

public class NewFriendAct extends MyTitleBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is passed both to the adapter and to xpRefreshLoadUtil.startRefresh,
     * so the rows are filled through the util rather than directly here.
     */
    private List<FriendApplyBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<FriendApplyBean> adapter;
    private XPRefreshLoadUtil<FriendApplyBean> xpRefreshLoadUtil;
    private NewFriendUtil newFriendUtil;
    private XPFansModuleUtil xpFansModuleUtil;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(),false,R.color.colorF6F6F6);
        newFriendUtil =new NewFriendUtil(getActivity());
        xpFansModuleUtil=new XPFansModuleUtil(getActivity());
        initRecyclerView();
    }

    @Override
    public void initNetLink() {
        //默认请求一次
        newFriendUtil.getNewFansNum(new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The callback is expected to return the count as an Integer object.
                int count= (Integer) object;
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_UNREAD_NEW_FRIEND_COUNT, count));
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"新朋友");
    }

    public static void actionStart(Context mContext) {
        IntentUtil.intentToActivity(mContext, NewFriendAct.class,new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void initRecyclerView(){
        xpRefreshLoadUtil=new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        //布局管理器
        new LayoutManagerTool.Builder(getActivity(),recyclerView)
                .canScroll(true)//是否可以滚动
                .build().linearLayoutMgr();//创建线性布局模式的Recycle
        adapter = new BaseRecyclerAdapter<FriendApplyBean>(getActivity(),R.layout.item_new_friend,list) {
            @Override
            public void convert(ViewHolder holder, final FriendApplyBean bean, int position) {
                TextView tv_agree = (TextView) holder.getView(R.id.tv_agree);
                TextView tv_sourceInfo = (TextView) holder.getView(R.id.tv_sourceInfo);

                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                ImageView iv_liang = (ImageView) holder.getView(R.id.iv_liang);

                // Null fields are shown as empty strings, so a missing value never puts stale text
                // in a reused row.
                GlideUtil.loadImageAppUrl(NewFriendAct.this.getActivity(),bean.getHead() !=null?bean.getHead():"",iv_head);
                holder.setText(R.id.tv_name,bean.getNick() !=null?bean.getNick():"");
                holder.setText(R.id.tv_content,bean.getContext()!=null?bean.getContext():"");
                holder.setText(R.id.tv_sourceInfo,bean.getSourceInfo() !=null?bean.getSourceInfo():"");

                // Hidden when empty and set back to VISIBLE otherwise, so a recycled row shows
                // its source info again.
                if (TextUtils.isEmpty(bean.getSourceInfo())){
                    tv_sourceInfo.setVisibility(View.GONE);
                } else {
                    tv_sourceInfo.setVisibility(View.VISIBLE);
                }
                // The nice-number badge and the name colour are reset to their defaults before the
                // check. Otherwise a recycled row from a nice-number applicant would keep the red
                // name and the badge.
                iv_liang.setVisibility(View.GONE);
                tv_name.setTextColor(tv_name.getContext().getResources().getColor(R.color.color_black_333333));
                if(bean.isNiceNumbers()){//是靓号
                    iv_liang.setVisibility(View.VISIBLE);
                    tv_name.setTextColor(tv_name.getContext().getResources().getColor(R.color.colorFB4226));
                }

                // A state of 0 makes the button an active pink "查看" that opens the applicant. Any
                // other value shows a grey "已添加" button.
                if (bean.getState()==0){//未添加
                    tv_agree.setBackground(ContextCompat.getDrawable(NewFriendAct.this.getActivity(),R.drawable.fillet_all_fffa6378_10));
                    tv_agree.setText("查看");
                    tv_agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toUserAct(bean);
                        }
                    });
                }else {//已添加
                    tv_agree.setBackground(ContextCompat.getDrawable(NewFriendAct.this.getActivity(),R.drawable.fillet_all_cccccc_5));
                    tv_agree.setText("已添加");
                    // The old listener is removed so a recycled row that was once in state 0 does
                    // not stay clickable.
                    tv_agree.setOnClickListener(null);
                }
                //点击item
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getState()==0){//未添加
                            toUserAct(bean);
                        }
                    }
                });
                //查看用户资料
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUserAct(bean);
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        // Wires the paging source: each refresh or load request from the util arrives here with
        // its state and page number and is forwarded to requestNewFriendApplyList.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int state, int currPage) {
                requestNewFriendApplyList(state, currPage);
            }
        });
    }

    private void toUserAct(final FriendApplyBean bean){
        // Uses the user data fetched for the current session to choose the screen. Your own
        // account goes to UserInfoAct, an account where isFans() is true goes to FriendInfoAct,
        // and anyone else goes to AddFriendInfoAct.
        xpFansModuleUtil.httpUserData(getSessionId(), bean.getUserAccid(), new RequestCallBack() {
            @Override
            public void success(Object object) {
                SelectFriendListBean userBean= (SelectFriendListBean) object;
                if (bean.getUserAccid().equals(NimUIKit.getAccount())) {//自己的
                    Log.e("zxd","newfirendact1");
                    // For your own account, a FriendBean is built from the fetched nick, avatar,
                    // accid and number, because UserInfoAct takes a FriendBean.
                    FriendBean friendBean = new FriendBean();
                    friendBean.setNick(userBean.getNick());
                    friendBean.setAvatar(userBean.getAvatar());
                    friendBean.setUserAccid(userBean.getUserAccid());
                    friendBean.setSyNumber(userBean.getSyNumber());
                    UserInfoAct.actionStart(NewFriendAct.this.getActivity(), friendBean);
                } else {
                    if (userBean.isFans()) {//是好友
                        Log.e("zxd","newfirendact2");
                        FriendBean friendBean = userBean.getFriendBean();
                        FriendInfoAct.actionStart(NewFriendAct.this.getActivity(), friendBean);
                    } else {
                        Log.e("zxd","newfirendact3");
                        AddFriendInfoBean addFriendInfoBean = userBean.getAddFriendInfoBean();
                        // The number on the add-friend bean comes from the application row, not
                        // from the fetched user data. The application itself is passed along with
                        // the true flag.
                        addFriendInfoBean.setSyNumber(bean.getSyNumber());
                        AddFriendInfoAct.actionStart(NewFriendAct.this.getActivity(),addFriendInfoBean ,bean, true);
                    }

                }
            }
        });
    }

    /**
     * 请求我的新好友申请列表
     */
    private void requestNewFriendApplyList(int state, int currPage) {
        newFriendUtil.requestNewFriendApplyList(state, currPage, new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jsonObject= (JSONObject) object;
                // The util parses the page into FriendApplyBean rows and fills the shared list
                // before the indicator is stopped.
                xpRefreshLoadUtil.refreshListData(jsonObject, FriendApplyBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }

            @Override
            public void error(Object object) {
                super.error(object);
                // Stopping the indicator on error too keeps the spinner from hanging when a page
                // fails.
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        if (event.getId() == MessageEvent.REFRESH_FRIEND_LIST) {
            // Reloads through the util so paging starts over with the same callback.
            xpRefreshLoadUtil.reloadListData();
        }
        if (event.getId() == MessageEvent.SHOW_TIPS_FRIEND) {
            // The tip text is taken from the first element of the event's message array.
            showToast((String) event.getMessage()[0]);
        }
    }

}
