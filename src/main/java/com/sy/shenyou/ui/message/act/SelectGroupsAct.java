/*
 * Lets the user pick one or more of their NIM teams, then posts the chosen ids and beans over
 * EventBus and closes. initNetLink starts the team query. Only when it succeeds are the teams
 * copied into dataList and the three adapters, the index bar and the sticky headers built. The
 * main list and the search list share the same GroupListBean objects, so ticking a row in either
 * view flips one isSelect flag and updates selectedList, after which all three adapters refresh.
 * The title bar's right text view is the confirm control: it is disabled while nothing is selected
 * and shows the count otherwise.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MySuspensionDecoration;
import com.sy.shenyou.utils.xp.XPRongIMUtil;
import com.sy.shenyou.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGroupsAct extends MyTitleBarActivity {

    public static final int CREATE_GROUP_CHAT = 247;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    @BindView(R.id.recyclerView_selected)
    RecyclerView recyclerViewSelected;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Staging list filled from the team query and then copied into dataList.
     */
    private List<GroupListBean> groupList;
    /**
     * Groups the user has ticked, in click order; these are the same objects held in dataList, and
     * this order is the order the ids are joined in on confirm.
     */
    private List<GroupListBean> selectedList;
    /**
     * Subset of dataList whose names contain the search text; it is rebuilt on every edit and held
     * by reference in searchAdapter.
     */
    private List<GroupListBean> searchList;
    /**
     * Backing list for the main adapter, the index bar and the suspension decoration; it is
     * cleared and refilled in place rather than replaced, so all three keep seeing the same
     * instance.
     */
    private List<GroupListBean> dataList;
    private BaseRecyclerAdapter<GroupListBean> adapter;
    private BaseRecyclerAdapter<GroupListBean> searchAdapter;
    private BaseRecyclerAdapter<GroupListBean> selectAdapter;
    private MySuspensionDecoration mySuspensionDecoration;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager searchLayoutManager;
    private LinearLayoutManager selectedLayoutManager;
    private XPRongIMUtil xpRongIMUtil;
    /**
     * Comma-joined ids of selectedList, rebuilt from empty on each confirm click.
     */
    private String ids = "";


    /**
     * EventBus events delivered here on the main thread are received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {

    }

    @Override
    public void initViewAndUtil() {
        // The confirm handler reads selectedList only when clicked, so it can be registered before
        // the lists below are created.
        initRightListener();

        dataList = new ArrayList<>();
        searchList = new ArrayList<>();
        selectedList = new ArrayList<>();
        groupList = new ArrayList<>();
        xpRongIMUtil = new XPRongIMUtil(this);
        initSearchListener();
        // Confirm starts disabled; setChangeRightText enables it once selectedList is non-empty.
        getRightTextView().setEnabled(false);
        // The bound confirm button stays hidden, and the title bar's right text view does its job;
        // the group binding attaches no click listener to it.
        btnConfirm.setVisibility(View.GONE);
    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This reads adapter and searchAdapter, which exist only after initRecyclerView
                // has run from the query callback. Empty text restores the full list, and the main
                // adapter is refreshed because selections may have changed while searching.
                if (adapter == null || searchAdapter == null) {
                    return;
                }
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    // Filtering is a plain case-sensitive substring test over dataList: with the
                    // text "ab", a group named "Cabin" matches but "ABC" does not.
                    searchList.clear();
                    for (GroupListBean bean : dataList) {
                        if (bean.getName().indexOf(edtSearch.getText().toString()) != -1) {
                            searchList.add(bean);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    // Only one of the two lists is visible at a time; the other is hidden so the
                    // rows don't stack.
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        // The team list is fetched asynchronously, so everything that depends on the data is built
        // inside onSuccess and nothing list-related exists before that callback runs.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
                                                                                @Override
                                                                                public void onSuccess(List<Team> param) {
                                                                                    Log.e("zxd", "teamssize=" + param.size());
                                                                                    groupList.clear();
                                                                                    // Each Team becomes a fresh bean with its id, name
                                                                                    // and icon as the image, and starts unselected.
                                                                                    for (Team bean : param) {
                                                                                        GroupListBean groupListBean = new GroupListBean();
                                                                                        groupListBean.setId(bean.getId());
                                                                                        groupListBean.setName(bean.getName());
                                                                                        groupListBean.setImage(bean.getIcon());
                                                                                        groupListBean.setSelect(false);
                                                                                        groupList.add(groupListBean);
                                                                                    }
                                                                                    // groupList is copied into dataList rather than
                                                                                    // assigned to it, so dataList keeps the identity the
                                                                                    // adapter and the decoration hold.
                                                                                    dataList.clear();
                                                                                    dataList.addAll(groupList);

                                                                                    // The adapters must come first, because initIndexBar
                                                                                    // uses the adapter and layoutManager created in
                                                                                    // initRecyclerView.
                                                                                    initRecyclerView();
                                                                                    initIndexBar();
                                                                                }

                                                                                // On failure or exception the lists stay empty and
                                                                                // no adapters or index bar are built.
                                                                                @Override
                                                                                public void onFailed(int code) {

                                                                                }

                                                                                @Override
                                                                                public void onException(Throwable exception) {

                                                                                }
                                                                            }
        );

    }

    private void initRecyclerView() {
        // Builds three lists: a vertical main list over dataList, a vertical search list over
        // searchList, and a horizontal strip of selected heads over selectedList. Each adapter
        // holds its list by reference, so later edits to those lists show after
        // notifyDataSetChanged.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();

        adapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users, dataList) {
            @Override
            public void convert(ViewHolder holder, GroupListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);
                if (dataBean != null) {
                    tvName.setText(dataBean.getName());
                }
                if (dataBean.getImage() != null) {
                    GlideUtil.loadImageAppUrl(SelectGroupsAct.this, dataBean.getImage().toString(), ivHead);
                }
                // The tick icon is redrawn from isSelect on every bind, so a refresh after
                // toggling keeps the rows in step across both lists.
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_unsel, ivSelect);
                }

                // The listener is replaced on every bind, so it always captures the bean currently
                // shown in this recycled row.
                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickSelectItem(position, dataBean, ivSelect);
                    }
                });

            }
        };
        recyclerViewContent.setAdapter(adapter);

        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();

        // Same row layout and behaviour as the main list, over the filtered list; because
        // searchList holds the same objects as dataList, a tick made here also shows in the main
        // list.
        searchAdapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users, searchList) {
            @Override
            public void convert(ViewHolder holder, GroupListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                holder.getView(R.id.view_divider_bottom);
                if (dataBean != null) {
                    tvName.setText(dataBean.getName());
                }
                if (dataBean.getImage() != null) {
                    GlideUtil.loadImageAppUrl(SelectGroupsAct.this, dataBean.getImage().toString(), ivHead);
                }
                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_unsel, ivSelect);
                }

                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickSelectItem(position, dataBean, ivSelect);
                    }
                });

            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);

        selectedLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSelected).orientation(LinearLayoutManager.HORIZONTAL).build().linearLayoutMgr();

        // The selected strip binds only each group's image and has no click handling, so
        // deselecting is done in the lists above.
        selectAdapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users_head, selectedList) {
            @Override
            public void convert(ViewHolder holder, GroupListBean dataBean, int position) {
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                if (dataBean.getImage() != null) {
                    GlideUtil.loadImageAppUrl(SelectGroupsAct.this, dataBean.getImage().toString(), ivHead);
                }
            }
        };

        recyclerViewSelected.setAdapter(selectAdapter);
    }

    private void setClickSelectItem(int position, GroupListBean bean, ImageView ivSelect) {
        // Selecting sets the flag and appends the bean to the end of selectedList. Deselecting
        // clears it and removes the bean. The icon is redrawn directly for immediate feedback. All
        // three adapters are then refreshed, because the same bean may be on screen in the main
        // list, the search list and the strip.
        if (bean.isSelect()) {
            bean.setSelect(false);
            // List.remove(Object) drops the first element equal to bean, leaving the others in
            // click order.
            selectedList.remove(bean);
            GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_unsel, ivSelect);
            setChangeRightText();
            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        } else {
            bean.setSelect(true);
            selectedList.add(bean);
            GlideUtil.loadImage(SelectGroupsAct.this, R.drawable.xx_sel, ivSelect);
            setChangeRightText();
            getRightTextView().setEnabled(true);
            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        }
    }

    private void setChangeRightText() {
        // With selections, their count is formatted into tv_confirm_count, so two ticked groups
        // pass 2 to the format. At zero it falls back to the plain tv_confirm text and disables
        // the control.
        if (selectedList.size() != 0) {
            getRightTextView().setText(String.format(getResources().getString(R.string.tv_confirm_count), selectedList.size()));
            getRightTextView().setEnabled(true);
        } else {
            getRightTextView().setText(R.string.tv_confirm);
            getRightTextView().setEnabled(false);
        }
    }


    private void initIndexBar() {

        // Attaches the sticky-header decoration built over dataList, and lets the index bar scroll
        // the main list through layoutManager.
        recyclerViewContent.setAdapter(adapter);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));

        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager

        // An exception thrown while giving the index bar its data is caught and dropped, so the
        // decoration setup below still runs.
        try {
            indexBar.setmSourceDatas(dataList)//设置数据
                    .invalidate();
        } catch (Exception e) {

        }
        // The colours are ARGB hex strings parsed at runtime.
        mySuspensionDecoration.setColorTitleBg(Color.parseColor("#FFF9F9F9"));
        mySuspensionDecoration.setColorTitleFont(Color.parseColor("#FF0A0A0A"));
        mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

        // Sizes are given in sp and dp, converted to pixels with the current display metrics and
        // truncated to int; at a density of 2.0 the 28dp title height becomes 56 px.
        mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()));

        mySuspensionDecoration.setmDatas(dataList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initNetLink() {
        // The base activity's network hook is where the team query starts.
        initData();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.selectgroups_act_title), getString(R.string.selectusers_act_title_right));
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm with nothing selected shows a toast and stays on the screen.
                if (selectedList == null || selectedList.isEmpty() || selectedList.size() <= 0) {
                    showToast(R.string.toast_select_group);
                    return;
                }
                ids = "";
                // Joins ids with no trailing comma: selected ids 7, 9 and 12 give "7,9,12", and a
                // single id 7 gives "7".
                for (int i = 0; i < selectedList.size(); i++) {
                    if (i == selectedList.size() - 1) {
                        ids += selectedList.get(i).getId();
                    } else {
                        ids += selectedList.get(i).getId() + ",";
                    }
                }
                // A raw List holding whatever getNewGroupListBean returns, one entry per selected
                // group in the same order as ids.
                List data = new ArrayList<>();
                for (GroupListBean bean : selectedList) {
                    data.add(bean.getNewGroupListBean());
                }

                // Receivers get the joined ids and the bean list; the activity then finishes.
                postEvent(MessageEvent.MY_SELECT_GROUP_SEND_GROUP, ids, data);
                finish();
            }
        });
    }

    public static void actionStart(Context context) {
        // The screen takes no arguments, so it is started with an empty Bundle.
        IntentUtil.intentToActivity(context, SelectGroupsAct.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the window's view tree, so the content view
        // must already be attached here.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        // The user-selection layout is reused; the ids bound here are the same ones
        // SelectUsersAct_ViewBinding looks up.
        return R.layout.activity_select_users;
    }

}
