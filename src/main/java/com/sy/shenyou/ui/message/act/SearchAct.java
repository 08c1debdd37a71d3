/*
 * Searches chat message history for the text typed into the search box and shows the matches in a
 * list that loads more pages as it scrolls. The caller picks the scope through `state` and
 * `userId`: 0 searches all sessions, 1 searches one P2P chat, and 2 searches one team chat.
 * Searches are started by the search button or the keyboard's search key. Both go through
 * `searchAppend`, which pages through `MsgService` and fills `dataListGroup` for the adapter. It
 * then posts `MY_SEARCH_ISNOTDATA`, and `onEventBusListener` answers that event by showing or
 * hiding the no-result panel. Editing the text afterwards clears the results and resets the paging
 * anchors.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.utils.TextSetColorAndClickUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:聊天搜索页面
 */
public class SearchAct extends MyTitleBarActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    @BindView(R.id.recyclerView_group)
    AutoRefreshListView recyclerViewGroup;

    @BindView(R.id.ll_not_result)
    RelativeLayout llNotResult;
    /**
     * Set true once a search has run, so the next text edit clears the old results and paging
     * anchors, then it drops back to false.
     */
    private boolean isSearch = false;
    /**
     * Page size for every history query; `onRefreshComplete` compares each page's size against it
     * to decide whether more can be loaded.
     */
    private static final int SEARCH_COUNT = 20;
    private LinearLayoutManager layoutManagerChat;
    private LinearLayoutManager layoutManagerChatHistory;
    private LinearLayoutManager layoutManagerContact;
    private LinearLayoutManager layoutManagerGroup;

    private XPFansModuleUtil xpFansModuleUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPRongIMUtil xpRongIMUtil;


    private TextSetColorAndClickUtil textChangeColorSearch;
    private ArrayList<SelectFriendListBean> dataListContact;
    private ArrayList<IMMessage> dataListGroup;
    private List<SelectFriendListBean> selectFriendList;
    private List<GroupListBean> groupListBeanList;

    /**
     * Only `isNotDataGroup` is written by the search; it decides whether the no-result panel is
     * shown.
     */
    private boolean isNotDataContact = true;
    private boolean isNotDataGroup = true;
    private boolean isNotDataChat = true;
    /**
     * Anchors for the first page: `emptyMsg` for session searches (state 1/2) and `emptyTime` for
     * global searches (state 0). `emptyTime` stays 0 until the box is cleared or edited after a
     * search, when it becomes the current time.
     */
    private IMMessage emptyMsg;
    private long emptyTime;
    private long searchTime;


    /**
     * Search scope, read from the launch bundle; it chooses the query call, the session type of
     * `emptyMsg`, member filtering and which chat a tapped result opens.
     */
    private int state = 0;//0 首页  1 会话页 2  群聊天页面
    private String userId;

    /**
     * Team member list for `userId`, fetched lazily the first time a team search filters accounts,
     * and reused afterwards once it is non-null.
     */
    private List<TeamMember> members;
    private BaseAdapter adapterGroup;

    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
        xpFansModuleUtil = new XPFansModuleUtil(SearchAct.this);
        xpGroupModuleUtil = new XPGroupModuleUtil(SearchAct.this);
        xpRongIMUtil = new XPRongIMUtil(SearchAct.this);

        dataListContact = new ArrayList<>();
        dataListGroup = new ArrayList<>();
        selectFriendList = new ArrayList<>();
        groupListBeanList = new ArrayList<>();

        // Built from `state` and `userId`, so it relies on `initData` having already read them
        // from the bundle.
        emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);//创建一个空的聊天消息

        initEdtListener();

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match those written by `actionStart`; a missing state falls back to 0, the
        // global search.
        state = bundle.getInt("state", 0);
        userId = bundle.getString("userId");
    }


    private void initRecyclerView() {
        initGroupRecyclerView();
    }

    /**
     * 群聊模块
     */
    private void initGroupRecyclerView() {
        // END mode enables only pull-to-load-more at the bottom, which drives paging through
        // `onRefreshFromEnd`.
        recyclerViewGroup.setMode(AutoRefreshListView.Mode.END);
        recyclerViewGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps only dismiss the keyboard; opening a chat is done by the click listener
                // set on each row's `llParent` in `getView`.
                IMMessage item = (IMMessage) recyclerViewGroup.getAdapter().getItem(position);
                hideSoftKeyboard();
            }
        });

        // search scroll
        recyclerViewGroup.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any change in scroll state, such as the user starting to drag the results,
                // closes the keyboard.
                hideSoftKeyboard();
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        // refresh listener
        recyclerViewGroup.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                // do nothing
            }

            @Override
            public void onRefreshFromEnd() {
                hideSoftKeyboard();
                // Fetches the next page, anchored at the last result currently in the list.
                loadMoreSearchResult();
            }
        });

        adapterGroup = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataListGroup.size();
            }

            @Override
            public Object getItem(int position) {
                return dataListGroup.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextSearchResultViewHolder holder;
                // Standard view recycling: a reused row already carries its holder in the tag, so
                // views are only inflated and looked up for new rows.
                if (convertView != null) {
                    holder = (TextSearchResultViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(SearchAct.this).inflate(
                            R.layout.item_search_list, parent, false);
                    holder = new TextSearchResultViewHolder(convertView);
                    convertView.setTag(holder);
                }
                final IMMessage message = dataListGroup.get(position);
                holder.refresh(message);
                // The listener is replaced on every bind because a recycled row may now show a
                // different message.
                holder.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In the global search the message's own session type picks P2P or team;
                        // inside a single chat the scope is fixed by `state`, so state 1 always
                        // opens a P2P session and state 2 a team session.
                        if (state == 0) {
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                SessionHelper.startP2PSession(SearchAct.this.getActivity(), message.getSessionId());
                            } else if (message.getSessionType() == SessionTypeEnum.Team) {
                                SessionHelper.startTeamSession(SearchAct.this.getActivity(), message.getSessionId());
                            }
                        } else if (state == 1) {
                            SessionHelper.startP2PSession(SearchAct.this.getActivity(), message.getSessionId());
                        } else if (state == 2) {
                            SessionHelper.startTeamSession(SearchAct.this.getActivity(), message.getSessionId());
                        }
                    }
                });
                return convertView;
            }
        };

        recyclerViewGroup.setAdapter(adapterGroup);
    }


    @Override
    public void initNetLink() {
        // The list and its adapter are only created here, after `initViewAndUtil` has set up the
        // data lists that the adapter reads.
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }


    /**
     * state  0 首页  1单聊  2群聊
     *
     * @param context
     */
    public static void actionStart(Context context, int state, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);//0 首页  1 会话页 2  群聊天页面
        bundle.putString("userId", userId);
        IntentUtil.intentToActivity(context, SearchAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and click handlers through `SearchAct_ViewBinding`; the
        // layout must already be inflated by this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With text present, cancel only clears it (which resets results via the text
                // watcher); a second tap on the empty box closes the screen.
                if (!TextUtils.isEmpty(edtSearch.getText())) {
                    edtSearch.setText("");
                } else {
                    finish();
                }
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(edtSearch.getText())) {
                    initSearch();//搜索聊天记录
                    // Set after `initSearch` so that the next edit of the box knows a result set
                    // is on screen and must be reset.
                    isSearch = true;

                    hideSoftKeyboard();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);

                } else {
                    showToast(R.string.toast_input_search_content);
                }

                break;
        }
    }


    private void initSearch() {
        // A fresh search replaces any previous results and starts from the empty anchors.
        searchAppend(false);
    }

    private void loadMoreSearchResult() {
        // With no results yet, a load-more request becomes a fresh search from the empty anchors
        // instead of indexing an empty list.
        searchAppend(dataListGroup.size() > 0);
    }

    private void searchAppend(boolean append) {
        // The raw text is the query sent to the SDK; the lowercased copy is only used to match
        // team member names in `filterAccounts`.
        final String sequence = EditUtil.getEditString(edtSearch);
        String sequenceLow = sequence.toLowerCase();

        //搜索聊天记录
        final IMMessage last = append ? dataListGroup.get(dataListGroup.size() - 1) : emptyMsg;
        // Session scopes search one conversation anchored on a message; the global scope (state 0)
        // uses `searchAllMessageHistory` anchored on a timestamp instead.
        if (state == 1 || state == 2) {
            NIMClient.getService(MsgService.class).searchMessageHistory(sequence, filterAccounts(sequenceLow), last, SEARCH_COUNT)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int i, List<IMMessage> messages, Throwable throwable) {
                            if (messages != null) {
                                // A full page (for example 20 of 20) leaves loading enabled, while
                                // a short page such as 7 tells the list there is nothing more.
                                recyclerViewGroup.onRefreshComplete(messages.size(), SEARCH_COUNT, true);
                                if (!append) {
                                    dataListGroup.clear();
                                }
                                dataListGroup.addAll(messages);
                                adapterGroup.notifyDataSetChanged();
                                // Emptiness is judged on the whole accumulated list, so an empty
                                // later page keeps the earlier results visible.
                                if (dataListGroup.size() == 0) {
                                    isNotDataGroup = true;
                                } else {
                                    isNotDataGroup = false;
                                }
                                // The no-result panel is not updated here; `onEventBusListener`
                                // does it when this event arrives on the main thread.
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }
                        }
                    });
        } else if (state == 0) {
            // The timestamp of the oldest loaded result anchors the next page. A fresh search uses
            // `emptyTime`, which is 0 unless the box was cleared or edited after a search.
            searchTime = append ? dataListGroup.get(dataListGroup.size() - 1).getTime() : emptyTime;
            NIMClient.getService(MsgService.class).searchAllMessageHistory(sequence, filterAccounts(sequenceLow), searchTime, SEARCH_COUNT)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int i, List<IMMessage> messages, Throwable throwable) {
                            if (messages != null) {
                                // As in the session branch, SEARCH_COUNT is passed as the page
                                // size so a short page stops further loading.
                                recyclerViewGroup.onRefreshComplete(messages.size(), SEARCH_COUNT, true);
                                if (!append) {
                                    dataListGroup.clear();
                                }
                                dataListGroup.addAll(messages);
                                adapterGroup.notifyDataSetChanged();
                                if (dataListGroup.size() == 0) {
                                    isNotDataGroup = true;
                                } else {
                                    isNotDataGroup = false;
                                }
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }
                        }
                    });
        }

    }


    /**
     * 获取包含关键字的群成员的Account
     */
    private ArrayList<String> filterAccounts(String keyword) {
        ArrayList<String> queryAccounts = new ArrayList<>();
        // Only team chats contribute accounts; in states 0 and 1 an empty list is returned.
        if (state == 2) {
            if (members == null) {
                members = NimUIKit.getTeamProvider().getTeamMemberList(userId);
            }

            if (members != null) {
                for (TeamMember member : members) {
                    if (member == null) {
                        continue;
                    }
                    String account = member.getAccount();
                    // A member's account is added at most once: the team nickname is tried first
                    // and the user name only if that misses. For example, keyword "li" matches
                    // nickname "Lily".
                    if (match(member.getTeamNick(), keyword)) {
                        queryAccounts.add(account);
                    } else if (match(UserInfoHelper.getUserName(account), keyword)) {
                        queryAccounts.add(account);
                    }
                }
            }
        }

        for (String string : queryAccounts) {
            // Writes each matched account to the error log under the tag "zxd".
            Log.e("zxd", "String" + "filter=" + string);
        }
        return queryAccounts;
    }


    /**
     * Returns false for a null or empty target. Only the target is lowercased, so the filter must
     * already be lowercase; `searchAppend` passes `sequenceLow` for this. For example, "Lily"
     * becomes "lily", which contains "li".
     */
    private boolean match(String targetText, String filter) {
        if (TextUtils.isEmpty(targetText)) {
            return false;
        }
        targetText = targetText.toLowerCase();  // 忽略大小写
        return targetText.contains(filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent messageEvent) {
        switch (messageEvent.getId()) {
            case MessageEvent.MY_SEARCH_ISNOTDATA:
                // When the accumulated results are empty, the panel is shown and echoes the
                // searched text back to the user.
                if (isNotDataGroup) {//联系人 | 群聊天 | 聊天 没有数据的话
                    llNotResult.setVisibility(View.VISIBLE);
                    tvNotResult.setText(edtSearch.getText().toString());
                } else {
                    llNotResult.setVisibility(View.GONE);
                }
                break;
        }
    }

    //========================================================================
//重写edittext监听事件，输入内容就会改变内容
    private void initEdtListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {// EditText 里面内容改变之后调用,editable是变化后的内容
                // Any edit hides the no-result panel, which only reappears after the next search
                // finishes.
                llNotResult.setVisibility(View.GONE);
                // A cleared box empties the results and makes new anchors, with the timestamp set
                // to now, so the next search starts from the newest messages.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    dataListContact.clear();
                    dataListGroup.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    adapterGroup.notifyDataSetChanged();

                    emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);//创建一个空的聊天消息
                    emptyTime = System.currentTimeMillis();//创建一个空的聊天消息   时间戳为当前时间

                } else if (isSearch) {//再次输入搜索内容
                    dataListContact.clear();
                    dataListGroup.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    adapterGroup.notifyDataSetChanged();

                    emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);//创建一个空的聊天消息
                    emptyTime = System.currentTimeMillis();//创建一个空的聊天消息   时间戳为当前时间

                    isSearch = false;
                } else {
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“搜索”键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edtSearch.getText())) {
                        initSearch();
                        isSearch = true;

                        hideSoftKeyboard();
                        tvCancel.setVisibility(View.VISIBLE);
                        tvSearch.setVisibility(View.GONE);
                        return true;
                    } else {
                        showToast(R.string.toast_input_search_content);
                        return false;
                    }
                }
                return false;
            }
        });
    }
    //========================================================================

    private class TextSearchResultViewHolder {

        private ImageView ivHead;
        private LinearLayout llContent;
        private TextView tvTag;
        private TextView tvName;
        private TextView tvContent;
        private TextView tvTime;
        private LinearLayout llParent;

        public TextSearchResultViewHolder(View itemView) {
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }

        public void refresh(IMMessage data) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(data.getFromAccount());
            // Loads the sender's avatar into the head view, with the default portrait drawable as
            // the fallback image.
            GlideUtil.loadImageAppUrl(SearchAct.this.getActivity(), userInfo.getAvatar(), R.drawable.rc_default_portrait, ivHead);
            refreshNickname(data);
            refreshContent(data);
            refreshTime(data);
        }

        private void refreshNickname(IMMessage data) {
            // Leaves 140dp of the screen width for the avatar and time, so long names cannot push
            // the time out of the row.
            int maxWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(140);
            tvName.setMaxWidth(maxWidth);
            if (data.getSessionType() == SessionTypeEnum.Team) {
                // Team messages show the sender's display name within that team, while P2P
                // messages use the user's general display name.
                tvName.setText(TeamHelper.getTeamMemberDisplayName(data.getSessionId(), data.getFromAccount()));
            } else {
                tvName.setText(UserInfoHelper.getUserDisplayName(data.getFromAccount()));
            }
        }

        private void refreshContent(IMMessage data) {
            String sequence = edtSearch.getText().toString();
            if (data.getContent() != null) {
                // Highlights only the first case-sensitive occurrence of the typed text. For
                // example, content "hello world" with "wor" gives index 6, so characters 6 to 9
                // are coloured.
                int index = data.getContent().indexOf(sequence);
                SpannableString spannableString = new SpannableString(data.getContent());
                if (index >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SearchAct.this.getActivity(),
                            R.color.colorFFA018)), index, index + (sequence).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(spannableString);
            }
        }

        private void refreshTime(IMMessage data) {
            // Formats the message timestamp with the UIKit time helper for the time column.
            String time = TimeUtil.getTimeShowString(data.getTime(), true);
            tvTime.setText(time);
        }
    }
}
