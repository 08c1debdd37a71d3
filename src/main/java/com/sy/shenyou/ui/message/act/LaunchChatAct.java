/*
 * Lets the user pick one friend from the fans list and start a one-to-one chat with that friend.
 * During setup the list is requested through XPFansModuleUtil. When it arrives it is copied into
 * dataList, which feeds two views: an indexed main list with sticky section headers, and a search
 * list that is rebuilt from dataList on every text change. Both row adapters share selectFriendId,
 * so a pick made in either list shows its check mark in the other once that list is redrawn. The
 * title's right text acts as the confirm button: it opens the chat and closes this screen.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MySuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己创建 - 选择好友
 */
public class LaunchChatAct extends MyTitleBarActivity {

    /**
     * Loads the friend list for the current session id.
     */
    private XPFansModuleUtil xpFansModuleUtil;
    /**
     * Holds the list exactly as the request delivered it; dataList is the copy that the adapters
     * and the index bar read.
     */
    private List<SelectFriendListBean> friendBeanList;
    /**
     * Backing list for the main adapter, the index bar and the header decoration. It is created
     * empty in initViewAndUtil, and each successful request clears and refills it in place rather
     * than replacing it.
     */
    private List<SelectFriendListBean> dataList;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;

    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<SelectFriendListBean> adapter;
    private static final String INDEX_STRING_TOP = "↑";
    private SuspensionDecoration mDecoration;

    //自定义的悬停效果
    private MySuspensionDecoration mySuspensionDecoration;

    /**
     * Account id of the friend currently picked, or "-1" while nothing is picked. The confirm
     * click and both adapters compare against this value.
     */
    private String selectFriendId = "-1";
    /**
     * Refilled from dataList on every non-empty change to the search text; searchAdapter renders
     * it.
     */
    private List<SelectFriendListBean> searchList;
    private BaseRecyclerAdapter<SelectFriendListBean> searchAdapter;
    private LinearLayoutManager searchLayoutManager;

    @Override
    protected int layoutResID() {
        return R.layout.activity_launch_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewAndUtil() {
        // The lists must exist before the request callback fills dataList and before the search
        // watcher filters it.
        xpFansModuleUtil = new XPFansModuleUtil(this);
        dataList = new ArrayList<>();
        searchList = new ArrayList<>();

        // The confirm listener is attached before any data arrives; a tap at that point finds "-1"
        // and only shows a toast.
        initRightListener();
        initData();
        initSearchListener();

    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text restores the full list and redraws it, so a pick made among
                // the search results shows its check mark there.
                if(TextUtils.isEmpty(edtSearch.getText())){
                    adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                }else{
                    // Matching is a case-sensitive substring test on the nickname only, so a
                    // remark never matches. For example, "an" matches "Dan" but not "ANNA".
                    searchList.clear();
                    for(SelectFriendListBean selectFriendListBean : dataList){
                        if(selectFriendListBean.getNick().indexOf(edtSearch.getText().toString()) != -1){
                            searchList.add(selectFriendListBean);
                        }
                    }
                    // searchAdapter is created only after the friend list request succeeds; until
                    // then there is nothing to refresh.
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }
                    // Search results replace the whole indexed list area, including the index bar,
                    // while the text is non-empty.
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    private void initData() {
        xpFansModuleUtil.httpFansList(getSessionId(), "", new RequestCallBack() {
            @Override
            public void success(Object obj) {
                // The result object is cast without a check; a list of any other element type
                // would fail later, when a row reads from it.
                friendBeanList = (List<SelectFriendListBean>) obj;
                dataList.clear();
                dataList.addAll(friendBeanList);
                // The adapters are built only here, once data has arrived, which is why
                // searchAdapter can still be null in the search watcher.
                initRecyclerView();
                initIndexBar();
            }
        });
    }

    private void initRecyclerView() {
        // A vertical linear manager; the index bar is later given this same manager to scroll the
        // list.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .orientation(RecyclerView.VERTICAL)
                .build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_launch_chat, dataList) {
            @Override
            public void convert(ViewHolder holder, SelectFriendListBean bean, int pos) {
                LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);

                if (bean != null) {
                    // Main-list rows prefer the remark over the nickname. For example, a friend
                    // with remark "Coach" and nickname "tom" shows as "Coach".
                    tvName.setText(bean.getRemark() != null ? bean.getRemark() : bean.getNick());
                }

                if (bean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(LaunchChatAct.this, bean.getAvatar(), ivHead);
                }

                // Only the row whose account id equals selectFriendId shows the check. INVISIBLE
                // keeps the icon's space, so the rows do not shift when the selection changes.
                if(selectFriendId.equals(bean.getUserAccid())){
                    ivSelect.setVisibility(View.VISIBLE);
                }else{
                    ivSelect.setVisibility(View.INVISIBLE);
                }

                // A new listener is set on each bind, so it always refers to the bean now shown in
                // that reused row.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a row moves the selection, and the full redraw clears the old
                        // check. The right title text then switches to the confirm label.
                        selectFriendId = bean.getUserAccid();
                        adapter.notifyDataSetChanged();
                        getRightTextView().setText(R.string.tv_launch_chat_confirm);
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch)
                .orientation(RecyclerView.VERTICAL)
                .build().linearLayoutMgr();
        searchAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(this, R.layout.item_launch_chat, searchList) {
            @Override
            public void convert(ViewHolder holder, SelectFriendListBean bean, int pos) {
                LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);

                if (bean != null) {
                    // Search rows show the nickname only, which is the same field the search
                    // filter compares against.
                    tvName.setText(bean.getNick());
                }

                if (bean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(LaunchChatAct.this, bean.getAvatar(), ivHead);
                }

                if(selectFriendId.equals(bean.getUserAccid())){
                    ivSelect.setVisibility(View.VISIBLE);
                }else{
                    ivSelect.setVisibility(View.INVISIBLE);
                }

                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectFriendId = bean.getUserAccid();
                        // Only the search list is redrawn here; the main list is redrawn when the
                        // search text is cleared.
                        searchAdapter.notifyDataSetChanged();
                        getRightTextView().setText(R.string.tv_launch_chat_confirm);
                    }
                });
            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);

    }


    private void initIndexBar() {
        recyclerViewContent.setAdapter(adapter);
        // The decoration draws the pinned section headers over the main list and reads its entries
        // from dataList.
        mySuspensionDecoration = new MySuspensionDecoration(this, dataList);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration);

        // The pressed index letter is shown in tvSideBarHint, and the bar moves the list through
        // layoutManager.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)//设置是否需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        // The bar takes its entries from the same dataList the adapter shows, so both stay in the
        // same order.
        indexBar.setmSourceDatas(dataList).invalidate();
        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#F8F8F8"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#666666"));
        // Sizes are converted to pixels: an 11 sp font and a 16 dp header height. On a display
        // with density 3, the header comes out 48 px tall.
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mySuspensionDecoration.setmDatas(dataList);
    }

    @Override
    protected void initTitle() {
        // The right text starts with this label and is replaced by the confirm label after the
        // first pick.
        setTitle(true, getString(R.string.launchchat_act_title), getString(R.string.launchchat_act_title_right));
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "-1" means no friend has been picked yet, so the click only shows a toast.
                if(selectFriendId.equals("-1")){
                    showToast(R.string.toast_select_friend);
                }else{
                    String name = "";
                    // The loop scans the whole list; if several entries share the account id, the
                    // last one's remark or nickname is kept.
                    for(SelectFriendListBean selectFriendListBean : dataList){
                        if(selectFriendListBean.getUserAccid().equals(selectFriendId)){
                            if(selectFriendListBean.getRemark() != null){
                                name = selectFriendListBean.getRemark();
                            }else{
                                name = selectFriendListBean.getNick();
                            }
                        }
                    }
                    // A valid pick opens that friend's chat and closes; name is computed but never passed on.
                    SessionHelper.startP2PSession(LaunchChatAct.this, selectFriendId);
                    // Because the picker finishes after starting the chat, pressing Back from the
                    // chat skips this screen.
                    finish();
                }
            }
        });
    }


    /**
     * Takes no extra arguments, so an empty bundle is passed.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, LaunchChatAct.class, bundle);
    }

}
