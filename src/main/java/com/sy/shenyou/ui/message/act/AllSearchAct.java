/*
 * Searches the user's chat history for the text typed in a search box. Matches are listed in a
 * group-chat section and a private-chat section, each under a header row. The state passed in at
 * launch picks the scope: state 0 searches every session up to a stored time, while states 1 and 2
 * search one session anchored on an empty message built for userId. A search starts from the
 * search button or the keyboard's search action and runs asynchronously through the
 * instant-messaging message service; its callback fills sectionDataListGroup and refreshes the
 * adapter. Whether anything matched is stored in isNotDataGroup and applied to the no-result panel
 * by an event handler, and editing or clearing the text after a search drops the results and
 * rebuilds the anchor.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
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
 * Started through actionStart; the search box, buttons and list are ButterKnife-bound fields, so
 * they can be used only after onCreate has bound them.
 */
public class AllSearchAct extends MyTitleBarActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;//搜索内容
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Becomes true once a search has run; the next edit of the text clears the shown results and
     * sets it back to false, so later typing leaves the list alone until another search.
     */
    private boolean isSearch = false;
    /**
     * Written by each search callback just before it posts MY_SEARCH_ISNOTDATA, and read by
     * onEventBusListener when that event arrives.
     */
    private boolean isNotDataGroup = true;//搜索结果是否为空

    private TextSetColorAndClickUtil textChangeColorSearch;

    private ArrayList<SelectFriendListBean> dataListContact;
    private List<GroupListBean> groupListBeanList;
    private List<SelectFriendListBean> selectFriendList;

    private LinearLayoutManager layoutManagerContact;
    private LinearLayoutManager layoutManagerGroup;
    private LinearLayoutManager layoutManagerChatHistory;
    private LinearLayoutManager layoutManagerChat;

    @BindView(R.id.recyclerView_group)
    AutoRefreshListView recyclerViewGroup;
    private BaseAdapter adapterGroup;

    @BindView(R.id.ll_not_result)
    RelativeLayout llNotResult;
    @BindView(R.id.tv_not_result)
    TextView tvNotResult;
    private XPFansModuleUtil xpFansModuleUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPRongIMUtil xpRongIMUtil;

    private int state = 0;//0：搜索聊天记录 1：单聊 2：群聊
    private String userId;//对应用户信息
    /**
     * Team member list for userId, fetched on the first state-2 search and reused afterwards; if
     * the provider gives null it stays null, and the next search asks again.
     */
    private List<TeamMember> members;

    /**
     * Result sections in display order: the group-chat list, if any, comes first, then the
     * private-chat list; in the adapter each section also takes one header row.
     */
    private ArrayList<List<IMMessage>> sectionDataListGroup;
    /**
     * Result limit passed to both message-service search calls.
     */
    private static final int SEARCH_COUNT = 1000000;

    /**
     * Anchor for one-session searches (states 1 and 2): an empty message for userId with time 0,
     * typed Team in state 2 and P2P otherwise; it is rebuilt whenever the results are cleared.
     */
    private IMMessage emptyMsg;
    /**
     * Copy of emptyTime taken when a state-0 search starts and used as that search's time bound.
     */
    private long searchTime;
    /**
     * Time stamp taken at setup and again whenever the results are cleared; state-0 searches use
     * it as their time bound.
     */
    private long emptyTime;

    @Override
    public void initViewAndUtil() {
        xpFansModuleUtil = new XPFansModuleUtil(this);
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpRongIMUtil = new XPRongIMUtil(this);

        dataListContact = new ArrayList<>();
        sectionDataListGroup = new ArrayList<>();
        selectFriendList = new ArrayList<>();
        groupListBeanList = new ArrayList<>();
        emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);
        emptyTime = System.currentTimeMillis();
        // Installs the text watcher and the keyboard-action handler, so edtSearch must already be
        // bound when this runs.
        initEdtListener();

        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.white);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the same two keys, "state" and "userId", that actionStart writes into its bundle;
        // state falls back to 0, the all-sessions search, when the key is absent.
        state = savedInstanceState.getInt("state", 0);
        userId = savedInstanceState.getString("userId");
    }

    /**
     * Called from initNetLink; it sets up the only list on this screen.
     */
    private void initRecyclerView() {
        initGroupRecyclerView();
    }

    private void initGroupRecyclerView() {
        // END mode lets the list ask for more rows when pulled past its last row; that request
        // arrives in onRefreshFromEnd below.
        recyclerViewGroup.setMode(AutoRefreshListView.Mode.END);
        // Tapping or scrolling the list only hides the soft keyboard; opening a chat is done by
        // the click listener that getView sets on each result row.
        recyclerViewGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hideSoftKeyboard();
            }
        });
        recyclerViewGroup.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                hideSoftKeyboard();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        recyclerViewGroup.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
            }

            @Override
            public void onRefreshFromEnd() {
                // Ends the list's refresh state first, then calls loadMoreSearchResult for the
                // next page.
                hideSoftKeyboard();
                recyclerViewGroup.onRefreshComplete();
                loadMoreSearchResult();
            }
        });
        adapterGroup = new BaseAdapter() {
            @Override
            public int getCount() {
                // Counts one header row plus one row per message for each section: a group section
                // of 3 messages and a private section of 2 give 4 + 3 = 7 rows.
                int num = 0;
                for (int i = 0; i < sectionDataListGroup.size(); i++) {
                    num = num + sectionDataListGroup.get(i).size() + 1;
                }
                return num;
            }

            @Override
            public Object getItem(int i) {
                // Walks the sections, subtracting each section's row count from i until i falls
                // inside one, and returns that whole section list, not a single message; a
                // position past the end yields null. With sections of 3 and 2 messages, position 5
                // skips the first section (5 - 4 = 1) and returns the second list.
                List<IMMessage> item = null;
                int j = 0;
                int count = 0;
                for (int k = 0; k < sectionDataListGroup.size(); k++) {
                    item = sectionDataListGroup.get(j);

                    count = (item.size() + 1);//每个section的头部也算一个
                    if (i < count) {
                        //找到section，而且定位到section的头部
                        break;
                    } else {
                        i -= count; //定位i在下一个section中的位置
                        j++; //移动指针到下一个section
                    }
                    item = null;
                }
                return item;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public int getItemViewType(int i) {//根据adapter.getItem(position)的位置去区分当前item的类型
                // Uses the same walk as getItem but returns the row's offset inside its section: 0
                // for the header row and n for the n-th message, counting from 1. In the 3-and-2
                // example, position 5 gives 1, the first private-chat message, and any position
                // past the end gives -1.
                int j = 0;
                int count = 0;
                int type = -1;
                List<IMMessage> object = null;
                for (int k = 0; k < sectionDataListGroup.size(); k++) {
                    object = sectionDataListGroup.get(j);

                    count = (object.size() + 1);//每个section的头部也算一个
                    if (i < count) {
                        //找到section，而且定位到section的头部
                        type = i;
                        return type;
                    } else {
                        i -= count; //定位i在下一个section中的位置
                        j++; //移动指针到下一个section
                    }
                    type = -1;
                }
                return type;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // The section list and the offset inside it are looked up separately; together
                // they point at one row.
                List<IMMessage> object = (List<IMMessage>) getItem(i);

                int type = getItemViewType(i);

                if (type == 0) {//如果是头部，则取出头部部局文件的holder
                    HeaderViewHolder holder;
                    if (view == null || !(view.getTag() instanceof HeaderViewHolder)) {//没有被实例过就新建
                        view = LayoutInflater.from(AllSearchAct.this).inflate(R.layout.item_search_headerview, viewGroup, false);
                        holder = new HeaderViewHolder(view);
                        view.setTag(holder);
                    } else {
                        holder = (HeaderViewHolder) view.getTag();
                    }
                    // The header label follows the first message's session type; the search
                    // callbacks split sections by that type, so one message decides for the whole
                    // section.
                    if (object.size() > 0) {
                        if (object.get(0).getSessionType() == SessionTypeEnum.P2P) {
                            holder.tvTag.setText("私聊");
                        } else {
                            holder.tvTag.setText("群聊");
                        }
                    }
                    return view;
                }

                TextSearchResultViewHolder holder;
                // A recycled view is reused only when its tag holds a result holder, since the
                // view handed back may have been a header row.
                if (view == null || !(view.getTag() instanceof TextSearchResultViewHolder)) {
                    view = LayoutInflater.from(AllSearchAct.this).inflate(R.layout.item_search_list, viewGroup, false);
                    holder = new TextSearchResultViewHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (TextSearchResultViewHolder) view.getTag();
                }

                // The offset counts the header as 0, so message n sits at index n - 1 of the
                // section list.
                IMMessage message = object.get(type - 1);
                holder.refresh(message);
                // A new listener is set on every bind so the click uses this row's message. In
                // state 0 the chat opened follows the message's own session type; state 1 always
                // opens a private chat and state 2 a team chat, both with the message's session
                // id.
                holder.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (state == 0) {
                            Log.e("zxd", "message.getSessionType()=" + message.getSessionType());
                            if (message.getSessionType() == SessionTypeEnum.P2P) {
                                SessionHelper.startP2PSession(getActivity(), message.getSessionId());
                            } else if (message.getSessionType() == SessionTypeEnum.Team) {
                                SessionHelper.startTeamSession(getActivity(), message.getSessionId());
                            }
                        } else if (state == 1) {
                            SessionHelper.startP2PSession(getActivity(), message.getSessionId());
                        } else if (state == 2) {
                            SessionHelper.startTeamSession(getActivity(), message.getSessionId());
                        }
                    }
                });
                return view;
            }
        };
        recyclerViewGroup.setAdapter(adapterGroup);
    }

    private void initEdtListener() {
        // This watcher is what discards old results: it runs after every change, including the
        // setText("") done by the cancel button.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hides the no-result panel; a later search callback may show it again.
                llNotResult.setVisibility(View.GONE);
                // Empty text drops all results and builds a new anchor message and time bound,
                // which the next search then uses.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    dataListContact.clear();
                    sectionDataListGroup.clear();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    adapterGroup.notifyDataSetChanged();

                    emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);
                    emptyTime = System.currentTimeMillis();
                } else {
                    if (!isSearch) {//没有点击搜索按钮
                        tvCancel.setVisibility(View.VISIBLE);
                        tvSearch.setVisibility(View.GONE);
                    } else {
                        // After a search, the first edit discards its results so the list never
                        // shows matches for text that is no longer in the box; isSearch is then
                        // cleared so further typing skips this step.
                        dataListContact.clear();
                        sectionDataListGroup.clear();
                        tvCancel.setVisibility(View.VISIBLE);
                        tvSearch.setVisibility(View.GONE);
                        adapterGroup.notifyDataSetChanged();

                        emptyMsg = MessageBuilder.createEmptyMessage(userId, state == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);
                        emptyTime = System.currentTimeMillis();
                        isSearch = false;
                    }
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false, on empty text or
                // for other actions, leaves the event to default handling; true marks it consumed
                // once the search has started.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(edtSearch.getText())) {
                        showToast(R.string.toast_input_search_content);
                        return false;
                    } else {
                        //调用搜索方法
                        initSearch();
                        // The search itself runs asynchronously, so its results arrive later
                        // through the callback in searchAppend.
                        isSearch = true;
                        hideSoftKeyboard();
                        tvCancel.setVisibility(View.VISIBLE);
                        tvSearch.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initNetLink() {
        // The list and its adapter are created here, not in initViewAndUtil; the text watcher
        // calls adapterGroup.notifyDataSetChanged, so this must run before the user edits the
        // text.
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    /**
     * 开启此活动
     *
     * @param context
     */
    public static void actionStart(final Context context, int state, String userId) {
        // These keys must match those read in initData. state 0 searches all chats, 1 one private
        // chat and 2 one group chat, with userId naming that session.
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("userId", userId);
        IntentUtil.intentToActivity(context, AllSearchAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler by looking up their ids in this
        // activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Holds the label view of a section header row; it is stored as the row view's tag so the row
     * can be reused.
     */
    private class HeaderViewHolder {
        private TextView tvTag;

        public HeaderViewHolder(View itemView) {
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Holds the views of one result row; refresh fills them from one message.
     */
    private class TextSearchResultViewHolder {
        private ImageView ivHead;//头像
        private LinearLayout llContent;
        private TextView tvTag;//第一个显示群聊、私聊
        private TextView tvName;//群名称、对方名称
        private TextView tvContent;//内容
        private TextView tvTime;//时间
        private LinearLayout llParent;//父布局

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
            // The avatar is picked in this order: the two payment helper ids share one icon, then
            // the system helper id, then the customer service id, then the user's avatar for
            // private chats, otherwise the team icon; the Glide loads fall back to default
            // portraits.
            if (data.getSessionId().equals(ivHead.getContext().getString(R.string.name_pay_target_id))) {
                ivHead.setImageResource(R.drawable.qx_pay_helper_icon);
            } else if (data.getSessionId().equals(ivHead.getContext().getString(R.string.name_u5pay_target_id))) {
                ivHead.setImageResource(R.drawable.qx_pay_helper_icon);
            } else if (data.getSessionId().equals(ivHead.getContext().getString(R.string.name_system_target_id))) {//系统助手
                ivHead.setImageResource(R.drawable.qx_service_helper_icon);
            } else if (data.getSessionId().equals(NimUIKit.getCustomerServiceId())) {//平台客服
                ivHead.setImageResource(R.drawable.home_ico_sys_serv);
            } else if (data.getSessionType() == SessionTypeEnum.P2P) {
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(data.getSessionId());
                GlideUtil.loadImageAppUrl(getActivity(), userInfo.getAvatar(), R.drawable.rc_default_portrait, ivHead);
            } else {
                Team teamById = NimUIKit.getTeamProvider().getTeamById(data.getSessionId());
                GlideUtil.loadImageAppUrl(getActivity(), teamById.getIcon(), R.drawable.rc_default_group_portrait, ivHead);
            }
            refreshNickname(data);
            refreshContent(data);
            refreshTime(data);
        }

        private void refreshNickname(IMMessage message) {
            // Caps the name width at the screen width minus 140 dp: on a 1080 px wide screen where
            // 140 dp is 420 px, the cap is 660 px.
            int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(140);
            tvName.setMaxWidth(width);
            // Fixed names for customer service and the payment helper are checked first; otherwise
            // teams show the team name and private chats the user's display name.
            if (message.getSessionId().equals(NimUIKit.getCustomerServiceId())) {//平台客服
                tvName.setText(tvName.getContext().getString(R.string.name_customer_service));
            } else if (message.getSessionId().equals(tvName.getContext().getString(R.string.name_u5pay_target_id))) {
                tvName.setText(tvName.getContext().getString(R.string.name_u5pay));
            } else if (message.getSessionType() == SessionTypeEnum.Team) {
                Team teamById = NimUIKit.getTeamProvider().getTeamById(message.getSessionId());
                tvName.setText(teamById.getName());
            } else {
                tvName.setText(UserInfoHelper.getUserDisplayName(message.getSessionId()));
            }
        }

        private void refreshContent(IMMessage message) {
            if (message.getSessionType() == SessionTypeEnum.Team) {
                // Group results show as "sender name:text", so the highlight index is taken in
                // that combined string. For example, "Ann:hello" with keyword "ll" gives index 6
                // and colors characters 6 to 8.
                String content = TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()) + ":" + message.getContent();
                String keyword = edtSearch.getText().toString();
                // Only the first case-sensitive occurrence of the raw box text is colored.
                int startIndex = content.indexOf(keyword);
                SpannableString spannableString = new SpannableString(content);
                // 关键字可能不在内容中（例如按成员昵称匹配），此时不高亮
                if (startIndex >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorFFA018)), startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(spannableString);
            } else {
                // Private-chat results show the message text alone, highlighted the same way.
                String content = message.getContent();
                String keyword = edtSearch.getText().toString();
                int startIndex = content.indexOf(keyword);
                SpannableString spannableString = new SpannableString(message.getContent());
                if (startIndex >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorFFA018)), startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvContent.setText(spannableString);
            }
        }

        private void refreshTime(IMMessage message) {
            String time = TimeUtil.getTimeShowString(message.getTime(), true);
            tvTime.setText(time);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the screen when the box is already empty; otherwise it clears the
                // text, and the text watcher then drops the results.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    finish();
                } else {
                    edtSearch.setText("");
                }
                break;
            case R.id.tv_search:
                // Same steps as the keyboard's search action.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    showToast(R.string.toast_input_search_content);
                } else {
                    //调用搜索方法
                    initSearch();
                    isSearch = true;
                    hideSoftKeyboard();
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A new search: passing false makes the results replace earlier sections instead of being
     * added after them.
     */
    private void initSearch() {
        searchAppend(false);
    }

    private void searchAppend(boolean append) {
        // The raw text is the term sent to the message service; its lower-case form is used only
        // to match team member names in filterAccounts.
        String content = EditUtil.getEditString(edtSearch);
        String keyword = content.toLowerCase();
        // Anchor for the one-session search; see emptyMsg for how it is built.
        final IMMessage anchor = emptyMsg;

        if (state == 1 || state == 2) {// 根据规则过滤一部分用户
            // Passes the accounts from filterAccounts along with the text; in state 1 that list is
            // always empty.
            NIMClient.getService(MsgService.class).searchMessageHistory(content, filterAccounts(keyword), anchor, SEARCH_COUNT)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> resultSearch, Throwable exception) {
                            // A null result list leaves the screen unchanged. Otherwise tip
                            // messages are dropped and the rest are split by session type; the
                            // group list is added before the private list, and only non-empty
                            // lists become sections.
                            if (resultSearch != null) {
                                recyclerViewGroup.onRefreshComplete(resultSearch.size(), SEARCH_COUNT, true);
                                // With append false the old sections are replaced; with append
                                // true they are kept and the new ones follow them.
                                if (!append) {
                                    sectionDataListGroup.clear();
                                }
                                List<IMMessage> arrayTeam = new ArrayList<>();
                                List<IMMessage> arrayP2P = new ArrayList<>();
                                for (IMMessage result : resultSearch) {//去除tip消息类型
                                    if (result.getMsgType() != MsgTypeEnum.tip) {
                                        if (result.getSessionType() == SessionTypeEnum.P2P) {
                                            arrayP2P.add(result);
                                        } else {
                                            arrayTeam.add(result);
                                        }
                                    }
                                }
                                if (arrayTeam.size() > 0) {
                                    sectionDataListGroup.add(arrayTeam);
                                }
                                if (arrayP2P.size() > 0) {
                                    sectionDataListGroup.add(arrayP2P);
                                }
                                adapterGroup.notifyDataSetChanged();
                                // The flag and the event together drive the no-result panel in
                                // onEventBusListener.
                                if (arrayTeam.size() == 0 && arrayP2P.size() == 0) {
                                    isNotDataGroup = true;
                                } else {
                                    isNotDataGroup = false;
                                }
                                postEvent(MessageEvent.MY_SEARCH_ISNOTDATA);
                            }
                        }
                    });
        } else if (state == 0) {
            // The all-session search is bounded by emptyTime, which is renewed each time the
            // results are cleared.
            searchTime = emptyTime;
            // filterAccounts gives an empty list in state 0, since it collects names only in state
            // 2.
            NIMClient.getService(MsgService.class).searchAllMessageHistory(content, filterAccounts(keyword), searchTime, SEARCH_COUNT)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> resultSearch, Throwable exception) {
                            if (resultSearch != null) {
                                recyclerViewGroup.onRefreshComplete(resultSearch.size(), resultSearch.size(), true);
                                if (!append) {
                                    sectionDataListGroup.clear();
                                }
                                List<IMMessage> arrayTeam = new ArrayList<>();
                                List<IMMessage> arrayP2P = new ArrayList<>();
                                for (IMMessage result : resultSearch) {//去除tip消息类型
                                    Log.e("zxd", "result=" + resultSearch.size());
                                    if (result.getMsgType() != MsgTypeEnum.tip) {
                                        if (result.getSessionType() == SessionTypeEnum.P2P) {
                                            arrayP2P.add(result);
                                        } else {
                                            arrayTeam.add(result);
                                        }
                                    }
                                }
                                Log.e("zxd", "arrayTeam.size()=" + arrayTeam.size());
                                if (arrayTeam.size() > 0) {
                                    sectionDataListGroup.add(arrayTeam);
                                }
                                Log.e("zxd", "arrayP2P.size()=" + arrayP2P.size());
                                if (arrayP2P.size() > 0) {
                                    sectionDataListGroup.add(arrayP2P);
                                }
                                Log.e("zxd", "sectionDataListGroup=" + sectionDataListGroup.size());
                                adapterGroup.notifyDataSetChanged();
                                if (arrayTeam.size() == 0 && arrayP2P.size() == 0) {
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
     * Builds the account list passed to the message search, and only state 2 fills it: each team
     * member whose team nickname or user name contains the lower-case keyword is added. For
     * example, keyword "an" matches a member whose team nick is "Annie" and adds that member's
     * account. Null members are skipped, and states 0 and 1 return an empty list.
     */
    private ArrayList<String> filterAccounts(String keyword) {
        ArrayList<String> accounts = new ArrayList<>();
        if (state == 2) {
            // The member list is loaded once and cached in members; here userId is used as the
            // team id.
            if (members == null) {
                members = NimUIKit.getTeamProvider().getTeamMemberList(userId);
            }
            if (members != null) {
                for (TeamMember m : members) {
                    if (m == null) {
                        continue;
                    }

                    String account = m.getAccount();
                    if (match(m.getTeamNick(), keyword) || match(UserInfoHelper.getUserName(account), keyword)) {
                        accounts.add(account);
                    }
                }
            }
        }
        for (String str : accounts) {
            Log.e("zxd", "Stringfilter=" + str);
        }
        return accounts;
    }

    /**
     * The match ignores case only because keyword arrives already lower-cased from searchAppend;
     * empty or null names never match.
     */
    private boolean match(String str, String keyword) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String string = str.toLowerCase();
        return string.contains(keyword);
    }

    /**
     * EventBus 消息处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        // Runs on the main thread, after a search callback has set isNotDataGroup. With no matches
        // the panel shows the searched text; otherwise the panel is hidden.
        if (event.getId() == MessageEvent.MY_SEARCH_ISNOTDATA) {
            if (isNotDataGroup) {
                llNotResult.setVisibility(View.VISIBLE);
                tvNotResult.setText(edtSearch.getText().toString());
            } else {
                llNotResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when the list is pulled past its last row.
     */
    private void loadMoreSearchResult() {
    }
}
