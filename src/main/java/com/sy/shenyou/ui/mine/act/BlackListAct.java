/*
 * Lists the accounts on the user's NIM blacklist, filtered by the search box, in a recycler with
 * floating section titles and an index bar. requestListBlack reads the blacklist, resolves each
 * account's user info from the UIKit cache and fetches any missing ones asynchronously;
 * beanToFriendList then filters and converts them, and refreshFriendList pushes the result into
 * mList, which the adapter, the decoration and the index bar all read. The list is rebuilt on
 * search submit, on the search listener, on pull-to-refresh and whenever NIM reports a friend or
 * blacklist change; the two observers are registered during setup and removed in onDestroy.
 * Event-bus messages patch or remove single rows without refetching.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactSearch;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.util.ContactHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.layout.RefreshLoadTool;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.mine.util.BlackListUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.SuspensionDecoration;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.IndexBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 黑名单界面
 */
public class BlackListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    @BindView(R.id.edit_search)
    MyClearEditText editSearch;

    private BaseRecyclerAdapter<FriendBean> mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Single list instance shared with the adapter, the SuspensionDecoration and the index bar; it
     * is refilled or trimmed in place and never reassigned.
     */
    private List<FriendBean> mList = new ArrayList<>();


    private BlackListUtil blackListUtil;


    @Override
    public void initNetLink() {


    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initViewAndUtil() {

        StatusBarManager.newInstance().initStatusBar((AppCompatActivity)getActivity(), true, R.color.color2C2C2C);
        setTitleBarBackgroundColor(R.color.color2C2C2C);
        getTitleView().setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        getLeftImage().setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.back));


        blackListUtil = new BlackListUtil(getActivity());

        // Order matters: loadList creates mAdapter and mDecoration, which refreshFriendList uses,
        // so it must run before the observers are registered and before the first
        // requestListBlack.
        initEdit();

        loadList();

        registerObservers(true);
        initRefreshLayout();
        requestListBlack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the same two observers, so NIM stops calling back into this
        // finished activity.
        registerObservers(false);
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestListBlack();
                    hideSoftKeyboard();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // Search is also triggered through EditUtil's listener; both paths end in
        // requestListBlack, which reads the current box text when filtering.
        EditUtil.setSearchAndNullListener(editSearch, new EditUtil.SearchListener() {
            @Override
            public void search(String text) {
                requestListBlack();
            }
        });
    }


    private void initRefreshLayout() {

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestListBlack();
                // The refresh indicator is closed right away; if requestListBlack has to fetch
                // user info, the list updates later from that callback.
                RefreshLoadTool.finish(refreshLayout);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * 设置观察者
     */
    public void registerObservers(boolean register) {
        // The same boolean is passed to both observe calls, so one call either subscribes or
        // unsubscribes both observers.
        NIMClient.getService(FriendServiceObserve.class)
                .observeFriendChangedNotify(friendChangedNotifyObserver, register);
        NIMClient.getService(FriendServiceObserve.class)
                .observeBlackListChangedNotify(blackListChangedNotifyObserver, register);

    }

    /**
     * 好友关系变动通知观察者
     */
    private Observer<FriendChangedNotify> friendChangedNotifyObserver = new Observer<FriendChangedNotify>() {

        @Override
        public void onEvent(FriendChangedNotify friendChangedNotify) {
            requestListBlack();
        }
    };

    /**
     * 黑名单变动通知观察者
     */
    private Observer<BlackListChangedNotify> blackListChangedNotifyObserver = new Observer<BlackListChangedNotify>() {
        @Override
        public void onEvent(BlackListChangedNotify blackListChangedNotify) {
            Log.e("zxd", "blackListChangedNotifyObserver=");
            requestListBlack();
        }
    };

    private void requestListBlack() {
        // The blacklist comes back as account ids; when the service returns null the method stops
        // and the shown list stays as it is.
        List<String> blacks = NIMClient.getService(FriendService.class).getBlackList();
        if (blacks == null) {
            return;
        }
        final List<String> needRequestUsers = new ArrayList<>();
        final List<UserInfo> data = new ArrayList<>();

        // Accounts with cached user info go straight into data; the rest are collected for one
        // batch request.
        for (String account : blacks) {
            UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
            if (user == null) {
                needRequestUsers.add(account);
            } else {
                data.add(user);
            }
        }

        // Example: blacklist [a, b, c] with only b uncached gives data [a, c] and needRequestUsers
        // [b]; a 200 result appends b, so fetched users end up after cached ones. Any other code
        // leaves the list unchanged.
        if (!needRequestUsers.isEmpty()) {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(needRequestUsers, new SimpleCallback<List<NimUserInfo>>() {
                @Override
                public void onResult(boolean success, List<NimUserInfo> users, int code) {
                    if (code == 200) {
                        data.addAll(users);
                        beanToFriendList(data);
                    }
                }
            });
        } else {
            beanToFriendList(data);
        }
    }

    /**
     * UserInfo 列表转换为 FriendBean 列表
     */
    private void beanToFriendList(List<UserInfo> infos) {
        // An empty search box leaves query null and every user is kept.
        String searchText = EditUtil.getEditString(editSearch);
        TextQuery query = null;
        if (!TextUtils.isEmpty(searchText)) {
            query = new TextQuery(searchText);
        }
        List<FriendBean> sortFriendList = new ArrayList<>();
        if (query != null) {
            // Filtering removes non-matching entries from the passed list itself through the
            // iterator; a user stays when hitRealUser or, failing that, hitFriend matches the
            // query.
            Iterator<UserInfo> iterator = infos.iterator();
            while (iterator.hasNext()) {
                UserInfo item = iterator.next();
                boolean realHit = ContactSearch.hitRealUser(item, query);
                boolean friendHit = false;
                if (!realHit) {
                    friendHit = ContactSearch.hitFriend(item, query);
                }
                if (!realHit && !friendHit) {
                    iterator.remove();
                }
            }
        }
        for (UserInfo userInfo : infos) {
            FriendBean friendBean = new FriendBean();
            // Each UserInfo is wrapped as a contact to take its contact id and display name; the
            // avatar is read again from the UIKit user-info cache by that id.
            ContactItem item = new ContactItem(ContactHelper.makeContactFromUserInfo(userInfo), 1);
            friendBean.setUserAccid(item.getContact().getContactId());
            friendBean.setUserAccid(item.getContact().getContactId());
            friendBean.setNick(item.getContact().getDisplayName());
            friendBean.setAvatar(NimUIKit.getUserInfoProvider().getUserInfo(item.getContact().getContactId()).getAvatar());
            sortFriendList.add(friendBean);
        }
        refreshFriendList(sortFriendList);
    }

    private void refreshFriendList(List<FriendBean> sortFriendList) {
        // Contents are swapped in place, then the adapter is notified, the index bar is given
        // mList and redrawn, and the decoration is given mList.
        mList.clear();
        mList.addAll(sortFriendList);
        mAdapter.notifyDataSetChanged();
        indexBar.setmSourceDatas(mList).invalidate();
        mDecoration.setmDatas(mList);
    }


    private void loadList() {

        // The linear layout manager is kept so it can be handed to the index bar below.
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView).build();
        final LinearLayoutManager manager = layoutManagerTool.linearLayoutMgr();


        mAdapter = new BaseRecyclerAdapter<FriendBean>
                (getActivity(), R.layout.item_black_list, mList) {
            @Override
            public void convert(ViewHolder holder, FriendBean bean, int position) {
                //内容
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppUrl(getActivity(), bean.getAvatar(),iv_head);
                // The name shown comes from MyRongIMUtil's stored display name for the account and
                // falls back to the nickname when that is empty.
                String remark = MyRongIMUtil.getInstance(BlackListAct.this).getUserShowName(bean.getUserAccid());
                if(TextUtils.isEmpty(remark)) {
                    holder.setText(R.id.tv_name, bean.getNick());
                }else{
                    holder.setText(R.id.tv_name, remark);
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens FriendInfoAct for the row's bean, looked up in mList by the
                        // position captured when the row was bound.
                        FriendInfoAct.actionStart(getActivity(),mList.get(position),true);
                    }
                });

            }
        };

        mDecoration = new SuspensionDecoration(getActivity(), mList);
        // Section title height is 28dp and font size 14sp, each converted to pixels for this
        // screen; at a density of 2.0 the title height is 56px.
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()));
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mDecoration.setColorTitleBg(getResources().getColor(R.color.colorF9F9F9));
        mDecoration.setColorTitleFont(getResources().getColor(R.color.color0A0A0A));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(mDecoration);
        // The index bar is given the hint view that displays the pressed letter and the list's
        // layout manager.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager);

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.blacklist_act_title));
    }

    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, BlackListAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);

        // UPDATE_REMARK carries the account id first and the new remark second; only the first
        // matching row is updated.
        if (messageEvent.getId() == MessageEvent.UPDATE_REMARK) {
            String accid = (String) messageEvent.getMessage()[0];
            String remark = (String) messageEvent.getMessage()[1];
            for (FriendBean friendBean : mList) {
                if (accid.equals(friendBean.getUserAccid())) {
                    friendBean.setRemark(remark);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        if (messageEvent.getId() == MessageEvent.DEL_FRIEND) {

            String accid = (String) messageEvent.getMessage()[0];

            // The loop returns right after removing, because continuing a for-each over a list
            // changed mid-iteration can throw ConcurrentModificationException. Only the first
            // matching row is removed.
            for (FriendBean friendBean : mList) {
                if (accid.equals(friendBean.getUserAccid())) {
                    mList.remove(friendBean);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        if (messageEvent.getId() == MessageEvent.ALTER_IS_BLACK) {

            // A change to the account's blacklist state drops its row the same way as a deleted
            // friend.
            String accid = (String) messageEvent.getMessage()[0];
            for (FriendBean friendBean : mList) {
                if (accid.equals(friendBean.getUserAccid())) {
                    mList.remove(friendBean);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }
}
