package com.sy.shenyou.ui.main.fgm;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.layout.RefreshLoadTool;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.MyAdapter;
import com.sy.core.common.widget.adapter.viewholder.NewViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarFragment;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.common.act.FriendInfoAct;
import com.sy.shenyou.ui.contact.act.AddFriendAct;
import com.sy.shenyou.ui.contact.act.GroupListAct;
import com.sy.shenyou.ui.contact.act.NewFriendAct;
import com.sy.shenyou.ui.main.util.AddressBookUtil;
import com.sy.shenyou.ui.mine.act.BlackListAct;
import com.sy.shenyou.ui.shop.act.CustomerServiceWebViewAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.SuspensionDecoration;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddressBookFgm extends MyTitleBarFragment {

    private static final String INDEX_STRING_TOP = "↑";
    @BindView(R.id.ll_iv_right)
    LinearLayout llIvRight;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_refreshLayout)
    SmartRefreshLayout searchRefreshLayout;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_search_content)
    FrameLayout flSearchContent;
    @BindView(R.id.ll_not_result)
    RelativeLayout llNotResult;

    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    private List<FriendBean> mList = new ArrayList<>();
    private MyAdapter<FriendBean> mAdapter;
    private MyAdapter<FriendBean> mSearchAdapter;
    private SuspensionDecoration mDecoration;
    private SuspensionDecoration mSearchDecoration;
    TextView tvUnread;
    List<FriendBean> friendBeanList = new ArrayList<>();
    private AddressBookUtil addressBookUtil;
    private ReloadFrequencyControl reloadControl = new ReloadFrequencyControl();
    private int num = 0;
    Unbinder unbinder;

    private boolean isFirst = true;
    private boolean isSearch = false;

    @Override
    protected void initTitle() {

    }


    @Override
    public void initViewAndUtil(View view) {
        addressBookUtil = new AddressBookUtil(getActivity());
        hideTitleBar();


        initEdit();
        loadList();

        //注册观察者
        registerObserver(true);

        initRefreshLayout();


        llIvRight.setVisibility(View.VISIBLE);
        ivMore.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.nav_join_ic));
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.addressbook_fgm_title));
        updateFriendBeanList();


    }


    @Override
    public void onResume() {
        super.onResume();
        addressBookUtil.getNewFansNum(new RequestCallBack() {
            @Override
            public void success(Object object) {
                int newFansNum = (int) object;
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_UNREAD_NEW_FRIEND_COUNT, newFansNum));

            }
        });
    }

    /**
     * 更新好友列表中 融云
     */
    private void updateFriendBeanList() {

        String keyword = EditUtil.getEditString(editSearch);
        if (android.text.TextUtils.isEmpty(keyword))
            keyword = null;

        friendBeanList.clear();


        for (SelectFriendListBean friendListBean : MyRongIMUtil.getInstance(getActivity()).
                getFriendListBySearch(keyword)) {
            friendBeanList.add(friendListBean.getFriendBean());
        }
        initWidget(friendBeanList);
    }

    private void initEdit() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    updateFriendBeanList();
                    addressBookUtil.hideSoftKeyboard();
                }
                return false;
            }
        });

        EditUtil.setSearchAndNullListener(editSearch, new EditUtil.SearchListener() {
            @Override
            public void search(String search) {
                if (StringUtil.isEmpty(search)) {
                    isSearch = false;
                } else {
                    isSearch = true;

                }
                updateFriendBeanList();
            }
        });
    }


    //初始化 下来刷新控件
    private void initRefreshLayout() {

        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("zxd", "initRefreshLayout1");


                updateFriendBeanList();


                RefreshLoadTool.finish(AddressBookFgm.this.refreshLayout);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });


        searchRefreshLayout.setEnableLoadmore(false);
        searchRefreshLayout.setEnableRefresh(true);
        RefreshLoadTool.initRefreshLoad(searchRefreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("zxd", "initRefreshLayout1");


                updateFriendBeanList();


                RefreshLoadTool.finish(searchRefreshLayout);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }

    private void initWidget(List<FriendBean> list) {
        try {
            if ((list != null && list.size() > 0) || StringUtil.isEmpty(EditUtil.getEditString(editSearch))) {
                llNotResult.setVisibility(View.GONE);
                flContent.setVisibility(View.VISIBLE);
            } else if (!isFirst) {
                tvNotResult.setText(EditUtil.getEditString(editSearch));
                llNotResult.setVisibility(View.VISIBLE);
                flContent.setVisibility(View.GONE);
            }
            refreshFriendList(list);
            refreshSearchFriendList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isFirst = false;
    }

    /**
     * 加载列表
     */
    private void loadList() {

        LinearLayoutManager linearLayoutManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).
                build().linearLayoutMgr();
        mAdapter = new MyAdapter<FriendBean>(getActivity(), R.layout.item_friend, mList) {

            @Override
            public void convert(NewViewHolder holder, FriendBean communicationBean, int position) {

                TextView tvUnread = holder.getView(R.id.tv_unread);
                ImageView ivHead = holder.getView(R.id.iv_head);
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                ImageView iv_liang = holder.getView(R.id.iv_liang);
                TextView tv_name = holder.getView(R.id.tv_name);

                tvUnread.setVisibility(View.GONE);
                iv_liang.setVisibility(View.GONE);
                tv_name.setTextColor(tv_name.getContext().getResources().
                        getColor(R.color.color_black_333333));

                try {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(communicationBean.getUserAccid());
                    Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject object = new JSONObject(userInfo.getExtension());
                        boolean isNiceNumbers = object.optBoolean("isNiceNumbers");
                        object.optInt("niceNumbersLevel");
                        if (isNiceNumbers) {
                            iv_liang.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(tv_name.getContext().getResources().
                                    getColor(R.color.colorFB4226));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                if (!isSearch) {
                    ivHead.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                    GlideUtil.loadImageAppUrl(getActivity(), communicationBean.getAvatar(), ivHead);
                } else {
                    ivHead.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                    GlideUtil.loadImageAppUrl(getActivity(), communicationBean.getAvatar(), ivHead);

                }

                String alias = MyRongIMUtil.getInstance(getContext()).getUserShowName(communicationBean.getUserAccid());
                Log.e("zxd", communicationBean.getUserAccid() + "=namename=" + alias);
                if (TextUtils.isEmpty(alias)) {
                    holder.setText(R.id.tv_name, communicationBean.getNick());
                } else {
                    holder.setText(R.id.tv_name, alias);

                }
                holder.setOnRootClickListener(new OnCommunicationClickListener(position));

            }
        };
        View headerView = getHeaderView();
        mAdapter.setmHeaderView(headerView);
        mDecoration = new SuspensionDecoration(getActivity(), mList);
        mDecoration.setmTitleHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()));
        mDecoration.setTitleFontSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mDecoration.setColorTitleBg(getResources().getColor(R.color.colorF9F9F9));
        mDecoration.setColorTitleFont(getResources().getColor(R.color.color0A0A0A));
        mDecoration.setHeaderViewCount(1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(mDecoration);
        //使用indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint).
                setNeedRealIndex(false).setmLayoutManager(linearLayoutManager);
        //初始化数据
        refreshFriendList(new ArrayList<FriendBean>());

        loadSearchList();
    }

    private void loadSearchList() {

        new LayoutManagerTool.Builder(getActivity(), searchRecyclerView).
                build().linearLayoutMgr();
        mSearchAdapter = new MyAdapter<FriendBean>(getActivity(), R.layout.item_friend, mList) {

            @Override
            public void convert(NewViewHolder holder, FriendBean communicationBean, int position) {

                TextView tvUnread = holder.getView(R.id.tv_unread);
                ImageView ivHead = holder.getView(R.id.iv_head);
                ImageView ivIcon = holder.getView(R.id.iv_icon);
                TextView tvContent = holder.getView(R.id.tv_content);

                tvUnread.setVisibility(View.GONE);
                if (!isSearch) {
                    ivHead.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                    GlideUtil.loadImageAppUrl(getActivity(), communicationBean.getAvatar(), ivHead);
                } else {
                    ivHead.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                    GlideUtil.loadImageAppUrl(getActivity(), communicationBean.getAvatar(), ivHead);

                }
                String alias = MyRongIMUtil.getInstance(getContext()).getUserShowName(communicationBean.getUserAccid());
                Log.e("zxd", communicationBean.getUserAccid() + "=namename=" + alias);
                if (TextUtils.isEmpty(alias)) {
                    holder.setText(R.id.tv_name, communicationBean.getNick());
                } else {
                    holder.setText(R.id.tv_name, alias);

                }


                //获得备注
                String remarkName = NimUIKit.getContactProvider().getAlias(communicationBean.getUserAccid());


                if (TextUtils.isEmpty(remarkName)) {
                    tvContent.setVisibility(View.GONE);

                } else {
                    tvContent.setVisibility(View.VISIBLE);
                    String nickName = "昵称：" + UserInfoHelper.getUserName(communicationBean.getUserAccid());
                    String searchKey = editSearch.getText().toString();

                    int index = nickName.indexOf(searchKey);
                    if (index >= 0) {
                        SpannableString styledText = new SpannableString(nickName);
                        styledText.setSpan(new
                                        ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                                        R.color.colorFFA018)),
                                index,
                                index + searchKey.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(styledText);
                    } else {
                        tvContent.setText(nickName);

                    }
                }
                holder.setOnRootClickListener(new OnCommunicationClickListener(position));
            }
        };

        mSearchDecoration = new SuspensionDecoration(getActivity(), mList);
        mSearchDecoration.setmTitleHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()));
        mSearchDecoration.setTitleFontSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mSearchDecoration.setColorTitleBg(getResources().getColor(R.color.colorF9F9F9));
        mSearchDecoration.setColorTitleFont(getResources().getColor(R.color.color0A0A0A));
        searchRecyclerView.setAdapter(mSearchAdapter);
        searchRecyclerView.addItemDecoration(mSearchDecoration);
        //初始化数据
        refreshSearchFriendList(new ArrayList<FriendBean>());

    }


    /**
     * 功能列表
     *
     * @return
     */
    private View getHeaderView() {

        View headerViewMain = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_address_book, null);
        RelativeLayout rl_newFriend = headerViewMain.findViewById(R.id.rl_newfriend);
        rl_newFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFriendAct.actionStart(getActivity());
            }
        });

        RelativeLayout rlGroup = headerViewMain.findViewById(R.id.rl_group);
        rlGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListAct.actionStart(getActivity());
            }
        });


        RelativeLayout rl_black = headerViewMain.findViewById(R.id.rl_black);
        rl_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListAct.actionStart(getActivity());
            }
        });

        RelativeLayout rl_customer = headerViewMain.findViewById(R.id.rl_customer);
        rl_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceWebViewAct.actionStart(getActivity());
            }
        });

        tvUnread = headerViewMain.findViewById(R.id.tv_unread);
        return headerViewMain;
    }

    /**
     * 更新联系人列表
     *
     * @param list 最新的联系人列表
     */
    private void refreshFriendList(List<FriendBean> list) {
        mList.clear();
        if (isSearch) {
            flSearchContent.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
        } else {
            flSearchContent.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
        }
        mList.addAll(list);


        Log.e("zxd", "mList=" + mList.size());
        mAdapter.notifyDataSetChanged();
        try {
            indexBar.setmSourceDatas(mList).invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDecoration.setmDatas(mList);
    }

    private void refreshSearchFriendList(List<FriendBean> list) {
        if (isSearch) {
            flSearchContent.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
        } else {
            flSearchContent.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
        }

        mSearchAdapter.notifyDataSetChanged();
        mSearchDecoration.setmDatas(mList);
    }


    @Override
    protected int layoutResID() {
        return R.layout.fragment_address_book;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerObserver(false);
        unbinder.unbind();

    }

    @Override
    public void initNetLink() {

    }


    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);

        if (messageEvent.getId() == MessageEvent.UPDATE_REMARK) {

            String userAccid = (String) messageEvent.getMessage()[0];
            String remark = (String) messageEvent.getMessage()[1];
            for (FriendBean friendBean : mList) {
                if (userAccid.equals(friendBean.getUserAccid())) {
                    friendBean.setRemark(remark);

                    mAdapter.notifyDataSetChanged();
                    return;

                }
            }
        }

        if (messageEvent.getId() == MessageEvent.DEL_FRIEND) {
            String userAccid = (String) messageEvent.getMessage()[0];
            for (FriendBean friendBean : mList) {
                if (userAccid.equals(friendBean.getUserAccid())) {
                    mList.remove(friendBean);


                    mAdapter.notifyDataSetChanged();
                    return;

                }
            }
        }

        if (messageEvent.getId() == MessageEvent.ALTER_IS_BLACK) {
            String userAccid = (String) messageEvent.getMessage()[0];
            for (FriendBean friendBean : mList) {
                if (userAccid.equals(friendBean.getUserAccid())) {
                    friendBean.setIsBlack(friendBean.getIsBlack() == 1 ? 0 : 1);
                    return;
                }
            }
        }
        if (messageEvent.getId() == MessageEvent.ALTER_NICK) {
            String nick = (String) messageEvent.getMessage()[0];
            if (mList.size() >= 3) {
                FriendBean friendBean = mList.get(2);
                friendBean.setNick(nick);
            }

        }

        if (messageEvent.getId() == MessageEvent.ALTER_AVATAR) {
            String avatar = (String) messageEvent.getMessage()[0];
            if (mList.size() >= 3) {
                FriendBean friendBean = mList.get(2);
                friendBean.setAvatar(avatar);

            }

        }


        if (messageEvent.getId() == MessageEvent.REFRESH_FRIEND_LIST) {
            Log.e("zxd", "initRefreshLayout2");
        }
        //产生跟新好友列表请求
        if (messageEvent.getId() == MessageEvent.NEW_REFRESH_FRIEND_LIST) {
            updateFriendBeanList();
        }

        if (messageEvent.getId() == MessageEvent.MY_UNREAD_NEW_FRIEND_COUNT) {
            try {
                num = (int) messageEvent.getMessage()[0];
                if (num != 0) {
                    tvUnread.setText(String.valueOf(num));
                    tvUnread.setVisibility(View.VISIBLE);
                } else {
                    tvUnread.setText("");
                    tvUnread.setVisibility(View.GONE);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        if (messageEvent.getId() == MessageEvent.MY_CLEAR_UNREAD_NEW_FRIEND_COUNT) {
            num = 0;
            tvUnread.setText("");
            tvUnread.setVisibility(View.GONE);
        }

    }


    class OnCommunicationClickListener implements View.OnClickListener {
        private int position;

        public OnCommunicationClickListener(int postion) {
            this.position = postion;
        }

        @Override
        public void onClick(View view) {

            if (position < mList.size()) {
                FriendBean friendBean = mList.get(position);
                FriendInfoAct.actionStart(getActivity(), friendBean, true);
            }
        }


    }

    private void reload(boolean isFormDataChanged) {
        if (!reloadControl.canDoReload(isFormDataChanged)) {
            return;
        }


        updateFriendBeanList();


        onReloadCompleted();
    }

    private void onReloadCompleted() {
        if (reloadControl.continueDoReloadWhenCompleted()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isFormDataChanged = reloadControl.getReloadParam();
                    Log.i("CONTACT", "continue reload " + isFormDataChanged);
                    reloadControl.resetStatus();
                    reload(isFormDataChanged);

                }
            }, 50);
        } else {
            reloadControl.resetStatus();
        }
        LogUtil.i("CONTACT", "contact load completed");
    }


    class ReloadFrequencyControl {
        boolean isReloading = false;
        boolean needReload = false;
        boolean reloadParam = false;

        boolean canDoReload(boolean isFormDataChanged) {
            if (isReloading) {
                needReload = true;
                if (isFormDataChanged) {
                    reloadParam = true;
                }
                LogUtil.i("CONTACT", "pending reload task");
                return false;
            } else {
                isReloading = true;
                return true;
            }
        }

        boolean continueDoReloadWhenCompleted() {
            return needReload;
        }

        void resetStatus() {
            isReloading = false;
            needReload = false;
            reloadParam = false;
        }

        boolean getReloadParam() {
            return reloadParam;
        }
    }

    private void registerObserver(boolean register) {
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
        LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(loginSyncCompletedObserver);
        registerSystemObserver(register);
    }


    private void registerSystemObserver(boolean on) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, on);
    }

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {

            addressBookUtil.getNewFansNum(new RequestCallBack() {
                @Override
                public void success(Object object) {
                    int newFansNum = (int) object;
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_UNREAD_NEW_FRIEND_COUNT, newFansNum));

                }
            });

        }
    };

    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            reloadWhenDataChanged(accounts, "onAddedOrUpdatedFriends", true);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            reloadWhenDataChanged(accounts, "onDeletedFriends", true);
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {

            for (String account : accounts) {
                Log.e("zxd", "onAddUserToBlackListaccounts=" + account);
            }
            reloadWhenDataChanged(accounts, "onAddUserToBlackList", true);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {

            for (String account : accounts) {
                Log.e("zxd", "onRemoveUserFromBlackListaccounts=" + account);
            }
            reloadWhenDataChanged(accounts, "onRemoveUserFromBlackList", true);
        }
    };

    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            reloadWhenDataChanged(accounts, "onUserInfoChanged", true, false);
        }
    };

    private void reloadWhenDataChanged(List<String> accounts, String reason, boolean isFormDataChanged) {
        reloadWhenDataChanged(accounts, reason, isFormDataChanged, true);
    }


    private Observer<Void> loginSyncCompletedObserver = new Observer<Void>() {
        @Override
        public void onEvent(Void aVoid) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadWhenDataChanged(null, "onLoginSyncCompleted", false);
                }
            }, 50);
        }
    };

    private void reloadWhenDataChanged(List<String> accounts, String reason, boolean isFormDataChanged, boolean skipFriendCheck) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // Unless skipped, only reload when at least one changed account is a friend
        boolean needReload = false;
        if (skipFriendCheck) {
            needReload = true;
        } else {
            for (String account : accounts) {
                if (NimUIKit.getContactProvider().isMyFriend(account)) {
                    needReload = true;
                    break;
                }
            }
        }

        if (!needReload) {
            Log.d("CONTACT", "no need to reload contact");
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("ContactFragment received data changed as [" + reason + "] : ");
        if (accounts != null && !accounts.isEmpty()) {
            for (String account : accounts) {
                sb.append(account);
                sb.append(" ");
            }
            sb.append(", changed size=" + accounts.size());
        }

        Log.i("CONTACT", sb.toString());
        reload(isFormDataChanged);
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_iv_right:
                AddFriendAct.actionStart(getActivity());
                break;
        }

    }
}
