/*
 * Lets the user pick one of their team chats and share an image file into it, with an optional
 * text note. The launch bundle sets type and filePath. When type is SEND_GROUP_QRCode,
 * initViewAndUtil queries the team list from the NIM TeamService and copies each team into a
 * GroupListBean in dataList. It then builds three lists: the full indexed list, a search-result
 * list and a horizontal strip of selected icons. The same bean objects are shared by dataList,
 * searchList and selectedList, so a selection flag set through one list shows in the others after
 * a refresh. Confirming opens SendStarDialog, whose confirm callback sends the messages and closes
 * the screen when the image is sent.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.click.ClickUtils;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MySuspensionDecoration;
import com.sy.shenyou.widget.dialog.SendStarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGroupAct extends MyTitleBarActivity {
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

    /**
     * Vertical manager for the full list; initIndexBar hands it to the index bar so that tapping a
     * letter can scroll the list.
     */
    private LinearLayoutManager layoutManager;

    private XPGroupModuleUtil xpGroupModuleUtil;
    /**
     * All loaded groups, in the order queryTeamList returned them. The full-list adapter, the
     * index bar and the suspension decoration all read this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GroupListBean> dataList;
    /**
     * Substring matches for the current search text, rebuilt on each edit; it holds the same bean
     * objects as dataList.
     */
    private List<GroupListBean> searchList;
    /**
     * Groups currently ticked, in the order they were ticked. The confirm button reads it and the
     * icon strip displays it; in SEND_GROUP_QRCode mode it holds at most one entry.
     */
    private List<GroupListBean> selectedList;
    /**
     * Fresh bean list built on each successful team query, then copied into dataList.
     */
    private List<GroupListBean> groupList;

    private BaseRecyclerAdapter<GroupListBean> adapter;
    private BaseRecyclerAdapter<GroupListBean> searchAdapter;
    private BaseRecyclerAdapter<GroupListBean> selectAdapter;

    private SuspensionDecoration mDecoration;
    private MySuspensionDecoration mySuspensionDecoration;

    private LinearLayoutManager searchLayoutManager;
    private LinearLayoutManager selectedLayoutManager;
    /**
     * Comma-joined ids of the selected groups, rebuilt on each confirm tap.
     */
    private String ids = "";
    /**
     * Launch mode read from the bundle; it stays 0 if the bundle has no "type" key.
     */
    private int type;

    /**
     * The only mode this screen acts on: it gates loading, the title, single selection and
     * sending.
     */
    public static final int SEND_GROUP_QRCode = 0x366;
    /**
     * Local path of the image to share; it is read from the bundle only in SEND_GROUP_QRCode mode.
     */
    private String filePath;
    private SendStarDialog sendStarDialog;
    /**
     * Id of the group chosen at confirm time; the dialog's text message is sent to it.
     */
    private String mTargetId;

    private static final String INDEX_STRING_TOP = "↑";

    /**
     * Raw teams from the last successful query, kept alongside their GroupListBean copies.
     */
    private List<Team> mTeams = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        initRightListener();
        dataList = new ArrayList<>();
        searchList = new ArrayList<>();
        selectedList = new ArrayList<>();

        // The dialog and listeners are set up before initData, so they exist by the time the
        // asynchronous team query fills the lists.
        initDialog();
        initSearchListener();
        // Confirm stays disabled until a group is ticked; setChangeRightText and
        // setClickSelectItem turn it back on.
        getRightTextView().setEnabled(false);
        initData();
    }

    private void initDialog() {
        sendStarDialog = new SendStarDialog(this, new SendStarDialog.OnSendImageListener() {
            @Override
            public void onConfirm(String msg) {

                // A non-empty note goes out as a separate text message before the image; its
                // success is silent and only its failure shows a toast.
                if (!StringUtil.isEmpty(msg)) {
                    //发送文字消息
                    IMMessage message = MessageBuilder.createTextMessage(mTargetId, SessionTypeEnum.Team, msg);
                    MessageListPanelHelper.getInstance().notifyAddMessage(message);
                    NIMClient.getService(MsgService.class).sendMessage(message, false)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                }

                                @Override
                                public void onFailed(int code) {
                                    showToast("分享失败");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    showToast("分享失败");
                                }
                            });
                }

                File file = new File(
                        filePath);
                Uri.fromFile(file);

                // The image is always sent, to the first selected group. mTargetId was also taken
                // from the first entry of selectedList when confirm was tapped.
                IMMessage message = MessageBuilder.createImageMessage(selectedList.get(0).getId(), SessionTypeEnum.Team, file,
                        file.getName());
                MessageListPanelHelper.getInstance().notifyAddMessage(message); // 更新本地消息列表
                NIMClient.getService(MsgService.class).sendMessage(message, false)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // Only the image send decides the outcome: success reports it and
                                // closes the screen.
                                showToast("分享成功");
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Failure code 812 gets its own message and any other code gets
                                // the generic one; either way confirm is re-enabled so the user
                                // can try again.
                                if (code == 812) {
                                    showToast("您在当前群被禁言");
                                } else {
                                    showToast("分享失败");
                                }
                                getRightTextView().setEnabled(true);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                showToast("分享失败");
                                getRightTextView().setEnabled(true);
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapters exist only after a successful team load, so edits made before then
                // are ignored.
                if (adapter == null || searchAdapter == null) return;
                // Clearing the text returns to the full list; searchList keeps its old contents
                // but is hidden.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    searchList.clear();

                    // Case-sensitive substring match on the name: typing "ab" keeps "xabc" but not
                    // "ABc".
                    for (GroupListBean dataBean : dataList) {
                        if (dataBean.getName().indexOf(edtSearch.getText().toString()) != -1) {
                            searchList.add(dataBean);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only SEND_GROUP_QRCode loads teams. On failure nothing is built, so the adapters stay null
     * and a toast reports the failure.
     */
    private void initData() {
        // type must already hold the bundle value set by initData(Bundle). With any other value
        // the lists are never built and the screen stays empty.
        if (type == SEND_GROUP_QRCode) {
            NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
                @Override
                public void onSuccess(List<Team> teams) {
                    Log.e("zxd", "teamssize=" + teams.size());
                    // Each success rebuilds everything from scratch: mTeams and dataList are
                    // cleared and refilled, and every bean starts unselected.
                    mTeams.clear();
                    mTeams.addAll(teams);
                    groupList = new ArrayList<>();
                    for (Team shareInfo : mTeams) {
                        GroupListBean groupListBean = new GroupListBean();
                        groupListBean.setImage(shareInfo.getIcon());
                        groupListBean.setName(shareInfo.getName());
                        groupListBean.setId(shareInfo.getId());
                        groupListBean.setSelect(false);
                        groupList.add(groupListBean);
                    }
                    dataList.clear();
                    dataList.addAll(groupList);
                    // The adapters must exist before initIndexBar, which rebinds adapter and
                    // passes layoutManager to the index bar.
                    initRecyclerView();
                    initIndexBar();
                }

                @Override
                public void onFailed(int i) {
                    showToast("加载失败");
                }

                @Override
                public void onException(Throwable throwable) {
                    showToast("加载失败");
                }
            });

        }

    }


    private void initRecyclerView() {
        /**
         * 群组列表
         */
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        // Rows show the name, the group icon and a tick image that matches isSelect; tapping a row
        // toggles it through setClickSelectItem.
        adapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users, dataList) {
            @Override
            public void convert(final ViewHolder holder, final GroupListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                final ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View viewDividerBottom = holder.getView(R.id.view_divider_bottom);
                if (null != dataBean) {
                    // A null name is shown as an empty string.
                    tvName.setText(null != dataBean.getName() ? dataBean.getName() : "");
                }
                GlideUtil.loadImageAppGroupUrl(SelectGroupAct.this, dataBean.getImage(), ivHead);

                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_unsel, ivSelect);
                }

                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickSelectItem(position, dataBean, ivSelect);
                    }
                });
            }
        };
        recyclerViewContent.setAdapter(adapter);

        /**
         * 中间搜索栏
         */
        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        // Same row layout and behaviour as the full list, but bound to searchList. Ticking a
        // search result marks the shared bean, and the full list shows that tick after its
        // refresh.
        searchAdapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users, searchList) {
            @Override
            public void convert(final ViewHolder holder, final GroupListBean dataBean, int position) {
                LinearLayout llContentParent = holder.getView(R.id.ll_content_parent);
                final ImageView ivSelect = holder.getView(R.id.iv_select);
                ImageView ivHead = holder.getView(R.id.iv_head);
                TextView tvName = holder.getView(R.id.tv_name);
                View viewDividerBottom = holder.getView(R.id.view_divider_bottom);
                if (null != dataBean) {
                    tvName.setText(dataBean.getName());
                }
                GlideUtil.loadImageAppGroupUrl(SelectGroupAct.this, dataBean.getImage(), ivHead);

                if (dataBean.isSelect()) {
                    GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_unsel, ivSelect);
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
        // Horizontal strip of icons for selectedList only; its rows have no click handler.
        selectAdapter = new BaseRecyclerAdapter<GroupListBean>(this, R.layout.item_select_users_head, selectedList) {
            @Override
            public void convert(final ViewHolder holder, final GroupListBean dataBean, int position) {
                ImageView ivHead = holder.getView(R.id.iv_head);
                GlideUtil.loadImageAppGroupUrl(SelectGroupAct.this, dataBean.getImage(), ivHead);
            }
        };
        recyclerViewSelected.setAdapter(selectAdapter);
    }


    /**
     * Toggles one bean. In SEND_GROUP_QRCode mode, ticking first unticks every bean in dataList
     * and empties selectedList, so only one group can be chosen; in other modes ticks accumulate.
     * The tick image is set at once, then all three adapters are refreshed because the same bean
     * may appear in more than one list.
     */
    private void setClickSelectItem(int position, GroupListBean dataBean, ImageView ivSelect) {
        /**
         * 这个每次只能转发一个
         */
        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
            // Removal works because selectedList holds the same bean object that was added to it.
            selectedList.remove(dataBean);
            GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_unsel, ivSelect);
            setChangeRightText();
            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        } else {
            if (type == SEND_GROUP_QRCode) {
                for (GroupListBean groupListBean : dataList) {
                    groupListBean.setSelect(false);
                }
                selectedList.clear();
            }

            dataBean.setSelect(true);
            selectedList.add(dataBean);
            GlideUtil.loadImage(SelectGroupAct.this, R.drawable.xx_sel, ivSelect);
            setChangeRightText();
            getRightTextView().setEnabled(true);
            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        }
    }

    private void setChangeRightText() {
        // Example: with two groups selected, tv_confirm_count is formatted with 2; with none, the
        // plain label returns and confirm is disabled.
        if (selectedList.size() != 0) {
            getRightTextView().setText(String.format(getResources().getString(R.string.tv_confirm_count), selectedList.size()));
            getRightTextView().setEnabled(true);
        } else {
            getRightTextView().setText(R.string.tv_confirm);
            getRightTextView().setEnabled(false);
        }
    }

    private void initIndexBar() {
        recyclerViewContent.setAdapter(adapter);
        try {
            // The decoration draws section headers from dataList. Any exception in this setup is
            // printed and swallowed, so the list still shows, possibly without headers or a
            // working index bar.
            recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));
            //indexbar初始化
            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(false)//设置不需要真实的索引
                    .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
            // The index bar builds its letters from the same dataList the adapter shows.
            indexBar.setmSourceDatas(dataList)
                    .invalidate();
            mySuspensionDecoration.setColorTitleBg(Color.parseColor("#FFF9F9F9"));
            mySuspensionDecoration.setColorTitleFont(Color.parseColor("#FF0A0A0A"));
            // Header text size (14sp) and header height (28dp) are converted to pixels for the
            // screen density; at density 2.0, for example, the height becomes 56 px.
            mySuspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP
                    , 14, getResources().getDisplayMetrics()));
            mySuspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28
                    , getResources().getDisplayMetrics()));
            mySuspensionDecoration.setmDatas(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SelectGroupAct_ViewBinding; those fields are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the same keys that actionStart writes.
        type = bundle.getInt("type");
        if (SEND_GROUP_QRCode == type) {
            filePath = bundle.getString("filePath");
        }
    }

    @Override
    protected void initTitle() {
        if (SEND_GROUP_QRCode == type) {
            // The title and the right-hand confirm text are set only in SEND_GROUP_QRCode mode.
            setTitle(true, "选择群组", getString(R.string.selectusers_act_title_right));
        }
    }

    @Override
    public void initNetLink() {

    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a prompt is shown instead of the dialog.
                if (selectedList == null || selectedList.isEmpty() || selectedList.size() <= 0) {
                    showToast(R.string.toast_select_user);
                    return;
                }

                // Taps are dropped whenever ClickUtils.isFastClick() returns false.
                if (!ClickUtils.isFastClick()) return;
                ids = "";
                // Joins the ids with commas and no trailing comma: ids a, b and c give "a,b,c".
                for (int i = 0; i < selectedList.size(); i++) {
                    if (i == (selectedList.size() - 1)) {
                        ids = ids + selectedList.get(i).getId();
                    } else {
                        ids = ids + selectedList.get(i).getId() + ",";
                    }
                }
                // Confirm is disabled while the dialog is up; a failed image send in the dialog
                // callback re-enables it.
                if (SEND_GROUP_QRCode == type) {
                    GroupListBean groupListBean = selectedList.get(0);
                    mTargetId = groupListBean.getId();
                    sendStarDialog.setShowImage(SessionTypeEnum.Team.getValue(), groupListBean.getName(), groupListBean.getImage(), new File(filePath));
                    sendStarDialog.getDialog().show();
                    getRightTextView().setEnabled(false);
                }
            }
        });
    }

    /**
     * Starts this screen with type and filePath in the bundle that initData(Bundle) reads.
     * filePath is stored for every type but read only for SEND_GROUP_QRCode.
     */
    public static void actionStart(Context mContext, int type, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("filePath", filePath);

        IntentUtil.intentToActivity(mContext, SelectGroupAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        // This layout must contain every id bound in SelectGroupAct_ViewBinding.
        return R.layout.activity_select_group;
    }

    /**
     * Main-thread subscriber for MessageEvent; its empty body means posted events change nothing
     * on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {

    }

}
