/*
 * Lets the user pick one or more people from a friend list or from a group's member list, then
 * carries out one of many actions on the picks, chosen by the integer type in the launch bundle.
 * initData(Bundle) reads the bundle, initViewAndUtil creates the shared lists and dialogs, and
 * initNetLink fills dataList for the type, sometimes only after a network reply, before building
 * the three adapters and the letter index. A tap flips a bean's select flag and keeps
 * selectedList, the button label and all three lists in step; searchList holds the same bean
 * objects as dataList. On confirm the picked ids are joined with commas, and the code then calls a
 * server helper, sends chat messages, opens a confirm dialog, posts an event or returns the picks
 * through setResult. Several paths close the screen from onEventBusListener instead of calling
 * finish directly.
 */
package com.sy.shenyou.ui.message.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.bean.SelectUserListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.ui.session.extension.CardMsgAttachment;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.MySuspensionDecoration;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.IndexBar;
import com.sy.shenyou.widget.dialog.ExclusiveRedPackgeDialog;
import com.sy.shenyou.widget.dialog.JoinGroupReasonDialog;
import com.sy.shenyou.widget.dialog.SendCardDialog;
import com.sy.shenyou.widget.dialog.SendStarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SelectUsersAct extends MyTitleBarActivity {

    /**
     * Result keys used only by the SEND_GROUP_POKE branch of confirmAction: EXTRA_IDS carries the
     * comma-joined ids and EXTRA_DATALIST the ArrayList of SelectUserListBean picks.
     */
    public static final String EXTRA_DATALIST = "extra_datalist";
    public static final String EXTRA_IDS = "extra_ids";
    /**
     * Each value below is a possible type read from the bundle key "type", and it decides both how
     * initData() fills the list and what confirmAction does. A bundle without "type" reads as 0,
     * which matches none of these values, so initData() takes its default branch and the list
     * stays empty.
     */
    public static final int SEND_CARD_USERS = 938;                  //发送好友名片
    public static final int SEND_GROUP_CARD_USERS = 981;            //发送群名片
    public static final int SEND_TRANSPOND_MESSAGE = 242;           //转发消息
    public static final int CREATE_GROUP_CHAT = 247;                //创建群聊
    public static final int SEND_GROUP_PASSWORD = 675;              //发送群口令
    public static final int ADD_GROUP_USERS = 855;                  //新增群人员
    public static final int REMOVE_GROUP_USERS = 16;               //删除群人员
    public static final int GROUP_SEND_MSG = 320;                   //群发消息
    public static final int SEND_MANAGEMENT_GRANT = 283;            //设置管理员
    public static final int SET_NO_RED_PACK = 309;                  //禁止抢红包
    public static final int SEND_MANAGEMENT_TRANSFER = 456;         //转让群主
    public static final int SEND_GROUP_POKE = 588;                  //戳一戳
    public static final int SEND_GROUP_EXCLUSIVE_REDPACK = 587;     //专属红包
    public static final int SEND_GROUP_FACETIME = 932;         //面对面建群
    public static final int SEND_GROUP_QRCode = 870;         //分享图片
    /**
     * RESULT_DATA keys the id list that onSelected returns. The nicknames in that same result are
     * stored under the literal key "result_name", which is the key a caller has to read.
     */
    public static final String RESULT_DATA = "RESULT_DATA";
    public static final String RESULT_NAME = "RESULT_NAME";

    private int type;
    /**
     * For group types this is the group; for SEND_CARD_USERS it is the account whose user data is
     * fetched and who becomes mTargetId, the receiver of the cards.
     */
    private String groupId;
    /**
     * isLord and isOpen are read only by the ADD_GROUP_USERS branch of confirmAction. If isLord is
     * true or isOpen is false, the picks return at once; otherwise a reason dialog sends a join
     * invitation. Both are false when the bundle lacks them.
     */
    private boolean isLord;
    private boolean isOpen;
    /**
     * When true, REMOVE_GROUP_USERS and SET_NO_RED_PACK list every other member. When false, they
     * leave out admins and the member at index 0 of groupUsersBeanList.
     */
    private boolean isSelfAdmin;//是否为管理员发起

    private int mediaType;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.fl_search_bar_parent)
    FrameLayout flSearchBarParent;
    @BindView(R.id.fl_parent_recyclerContent)
    FrameLayout flParentRecyclerContent;
    @BindView(R.id.recyclerView_selected)
    RecyclerView recyclerViewSelected;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * adapter shows dataList, searchAdapter shows searchList, and selectAdapter shows selectedList
     * as a horizontal strip of avatars. All three stay null until initRecyclerView runs, and the
     * search listener checks for that.
     */
    private BaseRecyclerAdapter<SelectFriendListBean> adapter;                      //适配器
    private BaseRecyclerAdapter<SelectFriendListBean> searchAdapter;                //适配器
    private BaseRecyclerAdapter<SelectFriendListBean> selectAdapter;                //适配器


    /**
     * layoutManager is also handed to the index bar in initIndexBar, so initRecyclerView must run
     * before it.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager selectedLayoutManager;
    private LinearLayoutManager searchLayoutManager;


    /**
     * Avatar, name and id of the session that receives cards or text. They are set in the
     * SEND_CARD_USERS reply or in updateTeamInfo; for SEND_GROUP_QRCode, confirmAction sets
     * mTargetId from the single pick.
     */
    private String mTargetHead;
    private String mTargetName;
    /**
     * Path of the image that SEND_GROUP_QRCode sends, read from the bundle only for that type.
     */
    private String filePath;
    private String mTargetId;           //目标id

    private SendCardDialog sendCardDialog;//发送名片
    private JoinGroupReasonDialog joinGroupReasonDialog;//加入群验证理由弹窗
    private SendCardDialog sendPassword;//发送群口令
    private ExclusiveRedPackgeDialog exclusiveRedPackgeDialog;
    /**
     * Used by SEND_GROUP_QRCode: the dialog previews the image, and on confirm the image is sent
     * to the picked user.
     */
    private SendStarDialog sendStarDialog;


    /**
     * The three working lists are created once in initViewAndUtil and are never reassigned
     * afterwards, only cleared and refilled. initRecyclerView builds the adapters over these same
     * objects, and each change is followed by notifyDataSetChanged.
     */
    private List<SelectFriendListBean> selectedList;
    private List<SelectFriendListBean> dataList;//有过滤的数据(选人)
    private List<SelectFriendListBean> searchList;//搜索结果的集合
    /**
     * Rebuilt from MyRongIMUtil's friend list by each friend-based type, with every friend passed
     * through getNewSelectFriendListBean.
     */
    private List<SelectFriendListBean> friendBeanList;//好友

    /**
     * The member list from the launch bundle. SEND_GROUP_FACETIME replaces it with the list the
     * server returns, and it is null when a starter did not pass it.
     */
    private List<GroupUsersBean> groupUsersBeanList;//本群群用户

    /**
     * Picks from an earlier round, used to preselect members. It is read from the bundle only for
     * SEND_GROUP_POKE and SEND_GROUP_EXCLUSIVE_REDPACK.
     */
    private List<SelectUserListBean> groupUsersBeans;

    private SendCardDialog sendForwardingMsgDialog;

    /**
     * ids is rebuilt from selectedList on every confirm. nowIds keeps the value ids had when a
     * dialog opened; the join-reason dialog later sends nowIds once the reason is entered.
     */
    private String nowIds = "";
    private String ids = "";//最终发给服务器的Id的集合


    private MySuspensionDecoration mySuspensionDecoration;
    private SuspensionDecoration mDecoration;
    private static final String INDEX_STRING_TOP = "↑";

    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPFansModuleUtil xpFansModuleUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_users;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Creates the helper objects, the three working lists and every dialog. initData() clears and
     * fills dataList, so this method must run before initNetLink.
     */
    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);

        xpGroupModuleUtil = new XPGroupModuleUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        initRightListener();

        dataList = new ArrayList<SelectFriendListBean>();
        searchList = new ArrayList<SelectFriendListBean>();
        selectedList = new ArrayList<SelectFriendListBean>();

        initDialog();
        initSearchListener();

        // Granting admins and barring red packets accept an empty pick, because the set submitted
        // replaces the current one. Every other type starts with the button disabled until
        // something is ticked.
        if (SEND_MANAGEMENT_GRANT != type && SET_NO_RED_PACK != type) {
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * All dialogs are built up front. Their listeners read mTargetId, selectedList and nowIds when
     * they fire, not when they are built, so confirmAction can set those fields just before it
     * shows a dialog.
     */
    private void initDialog() {
        sendCardDialog = new SendCardDialog(this, new SendCardDialog.OnSendCardListener() {
            @Override
            public void onConfirm(String str) {
                // Any note typed in the dialog goes first, as a text message to mTargetId. It is a
                // Team session for SEND_GROUP_CARD_USERS and P2P otherwise, and the send result is
                // not acted on.
                if (!StringUtil.isEmpty(str)) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(
                            mTargetId, type == SEND_GROUP_CARD_USERS ? SessionTypeEnum.Team : SessionTypeEnum.P2P, str);
                    MessageListPanelHelper.getInstance().notifyAddMessage(textMessage);
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {

                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }

                // Collects the users whose cards are sent, the users whose check has replied and
                // the cards that have gone out. The screen finishes once every check has replied
                // and every card has gone out, and names the users not in canSearchList.
                List<SelectFriendListBean> canSearchList = new ArrayList<>();
                List<SelectFriendListBean> checkedList = new ArrayList<>();
                List<String> sentList = new ArrayList<>();

                for (SelectFriendListBean bean : selectedList) {
                    //首先判断是否开启名片搜索，如果开启就给他发名片，没开启就不发了并且给出提示
                    xpFansModuleUtil.httpIsCardSearch(getSessionId(), bean.getUserAccid(), new RequestCallBack() {
                        @Override
                        public void success(Object response) {
                            // The pick counts as checked before its outcome is looked at, so
                            // checkedList reaches the size of selectedList on the last reply. Only
                            // success is overridden here, so a check that fails never adds to
                            // checkedList, and neither completion test below can pass.
                            checkedList.add(bean);
                            JSONObject jb = (JSONObject) response;
                            JSONObject data = jb.optJSONObject("data");
                            // If this flag is false, the user's card is not sent and the user is
                            // named in the closing toast. optBoolean gives false when the key is
                            // absent.
                            boolean isEnableCardSearch = data.optBoolean("isEnableCardSearch");
                            if (isEnableCardSearch) {
                                canSearchList.add(bean);

                                CardMsgAttachment attachment = new CardMsgAttachment();
                                attachment.setCardUserId(bean.getUserAccid());
                                attachment.setCardUserName(bean.getNick());
                                attachment.setCardUserHead(bean.getAvatar());
                                // The card number comes from the check reply, not from the bean.
                                attachment.setCardUserNo(data.optString("syNumber"));

                                // The card describes the picked user but is sent to mTargetId, in
                                // the same session type as the note.
                                IMMessage message = MessageBuilder.createCustomMessage(
                                        mTargetId, type == SEND_GROUP_CARD_USERS ? SessionTypeEnum.Team :
                                                SessionTypeEnum.P2P, "[个人名片]", attachment);
                                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // This counts as "last" when every check has replied
                                        // and every card in canSearchList has gone out.
                                        sentList.add(attachment.getCardUserId());
                                        if (checkedList.size() == selectedList.size() && sentList.size() == canSearchList.size()) {
                                            //最后一个发送成功之后再提示
                                            if (selectedList.size() != canSearchList.size()) {
                                                int facetimeMsgIndex = 0;
                                                String facetimeMsg = "";
                                                // Each pick is matched against canSearchList by
                                                // account id, and display names come from
                                                // getUserShowName. The list stops at three names and
                                                // "等" is then appended, so four users with search
                                                // off produce "D1、D2、D3等".
                                                for (SelectFriendListBean selectBean : selectedList) {
                                                    String s = selectBean.getUserAccid();
                                                    boolean isCanFriend = false;
                                                    for (SelectFriendListBean canSearchBean : canSearchList) {
                                                        String s1 = canSearchBean.getUserAccid();
                                                        if (s.equals(s1)) {
                                                            isCanFriend = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!isCanFriend) {
                                                        if (facetimeMsgIndex > 0) {
                                                            facetimeMsg += "、";
                                                        }
                                                        facetimeMsg += MyRongIMUtil.getInstance(SelectUsersAct.this)
                                                                .getUserShowName(selectBean.getUserAccid());
                                                        facetimeMsgIndex++;
                                                    }
                                                    if (facetimeMsgIndex >= 3) {
                                                        break;
                                                    }
                                                }
                                                if (facetimeMsgIndex >= 3) {
                                                    facetimeMsg += "等";
                                                }
                                                MyToast.showToast(DemoCache.getContext(), facetimeMsg + "关闭了通过名片加好友");
                                            } else {
                                                MyToast.showToast(DemoCache.getContext(), "发送名片成功");
                                            }
                                            postEvent(MessageEvent.MY_SEND_CARD_MESSAGE);
                                            finish();
                                        }
                                    }

                                    // A failed card send shows a toast but adds nothing to
                                    // sentList. The size test can then never pass, and the screen
                                    // stays open.
                                    @Override
                                    public void onFailed(int i) {
                                        showToast("发送名片失败");
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {

                                    }
                                });
                            }
                            // A reply for a user with card search off finishes here when it
                            // is the last reply and every card sent has already gone out.
                            if (!isEnableCardSearch && checkedList.size() == selectedList.size()) {
                                //最后一个未开启名片搜索时提示
                                if (sentList.size() == canSearchList.size()) {
                                    int facetimeMsgIndex = 0;
                                    String facetimeMsg = "";
                                    for (SelectFriendListBean selectBean : selectedList) {
                                        // canSearchList holds the same bean objects taken from
                                        // selectedList, so contains finds them.
                                        if (canSearchList.contains(selectBean)) {
                                            continue;
                                        }
                                        if (facetimeMsgIndex > 0) {
                                            facetimeMsg += "、";
                                        }
                                        facetimeMsg += MyRongIMUtil.getInstance(SelectUsersAct.this).getUserShowName(selectBean.getUserAccid());
                                        facetimeMsgIndex++;
                                        if (facetimeMsgIndex >= 3) {
                                            break;
                                        }
                                    }
                                    if (facetimeMsgIndex >= 3) {
                                        facetimeMsg += "等";
                                    }
                                    showToast(facetimeMsg + "关闭了通过名片加好友");
                                    // The card event is posted only if at least one card went out;
                                    // if every user had search off, nothing was sent.
                                    if (canSearchList.size() > 0) {
                                        postEvent(MessageEvent.MY_SEND_CARD_MESSAGE);
                                    }
                                    finish();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });

        sendPassword = new SendCardDialog(getActivity(), new SendCardDialog.OnSendCardListener() {
            @Override
            public void onConfirm(String str) {
                if (!StringUtil.isEmpty(str)) {
                    for (SelectFriendListBean bean : selectedList) {
                    }
                }
                // Confirming closes the screen whatever text was entered.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });

        sendForwardingMsgDialog = new SendCardDialog(getActivity(), new SendCardDialog.OnSendCardListener() {

            @Override
            public void onConfirm(String str) {

            }

            @Override
            public void onCancel() {

            }
        });

        // Used by ADD_GROUP_USERS when the inviter is not lord and verification is on. The entered
        // reason and nowIds go to httpInvitationJoinGroup, and the button stays disabled unless
        // the request fails. The reply's desc is shown before the screen closes.
        joinGroupReasonDialog = new JoinGroupReasonDialog(getActivity(), new JoinGroupReasonDialog.OnJoinGroupReasonListener() {
            @Override
            public void onConfirm(String str) {
                btnConfirm.setEnabled(false);
                xpGroupModuleUtil.httpInvitationJoinGroup(getSessionId(), groupId, str, nowIds, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jb = (JSONObject) response;
                        showToast(jb.optString("desc"));
                        finish();
                    }

                    @Override
                    public void error(Object response) {
                        super.error(response);
                        btnConfirm.setEnabled(true);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

        exclusiveRedPackgeDialog = new ExclusiveRedPackgeDialog(getActivity(), new ExclusiveRedPackgeDialog.OnExclusiveRedPackgeListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String str) {

            }
        });

        sendStarDialog = new SendStarDialog(this, new SendStarDialog.OnSendImageListener() {
            @Override
            public void onConfirm(String str) {
                // An optional note goes first, as a P2P text message to mTargetId, which
                // confirmAction set to the picked user.
                if (!StringUtil.isEmpty(str)) {
                    IMMessage textMessage = MessageBuilder.createTextMessage(
                            mTargetId, SessionTypeEnum.P2P, str);
                    MessageListPanelHelper.getInstance().notifyAddMessage(textMessage);
                    NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {

                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }

                // The image is read from filePath and sent to selectedList.get(0); for this
                // single-select type that is the same user as mTargetId.
                File file = new File(filePath);
                Uri uri = Uri.fromFile(file);
                IMMessage message = MessageBuilder.createImageMessage(selectedList.get(0).getUserAccid(), SessionTypeEnum.P2P, file, file.getName());
                MessageListPanelHelper.getInstance().notifyAddMessage(message);
                // On success the screen closes. On failure the confirm button is enabled again;
                // confirmAction disabled it when it opened this dialog.
                NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        showToast("分享成功");
                        finish();
                    }

                    @Override
                    public void onFailed(int i) {
                        showToast("分享失败");
                        btnConfirm.setEnabled(true);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 查询监听
     */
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
                // A network-backed type builds its adapters only when its reply arrives.
                if (searchAdapter == null) {
                    return;
                }
                // When the box is cleared, the main list is refreshed, because ticks may have
                // changed during the search, and shown again.
                if (TextUtils.isEmpty(edtSearch.getText())) {
                    adapter.notifyDataSetChanged();
                    flParentRecyclerContent.setVisibility(View.VISIBLE);
                    recyclerViewSearch.setVisibility(View.GONE);
                } else {
                    // The hits are rebuilt on every change of text. The test is a case-sensitive
                    // substring match on the nick only, not on remark names, so "an" finds "Dan"
                    // but not "Anna". The hits are the same beans as in dataList, so a tap in
                    // either list flips the same select flag.
                    searchList.clear();
                    for (SelectFriendListBean bean : dataList) {
                        int k = bean.getNick().indexOf(edtSearch.getText().toString());
                        if (k != -1) {
                            searchList.add(bean);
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
     * Fills dataList for the current type, then builds the adapters and the index bar. Friend
     * types read MyRongIMUtil's friend list and group types convert groupUsersBeanList.
     * SEND_CARD_USERS, SET_NO_RED_PACK, SEND_GROUP_FACETIME and an uncached SEND_GROUP_CARD_USERS
     * wait for a reply first, and until it arrives the adapters are null and typing in search does
     * nothing.
     */
    private void initData() {
        switch (type) {
            case REMOVE_GROUP_USERS:
                //获取有多少好友(群用户)
                dataList.clear();
                if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                    boolean isAdmin = isSelfAdmin;
                    for (GroupUsersBean userGBean : groupUsersBeanList) {
                        // The signed-in account is never listed.
                        if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                            SelectFriendListBean bean = new SelectFriendListBean();
                            bean.setUserAccid(userGBean.getUserId());
                            if (userGBean.getAvatar() != null) {
                                bean.setAvatar(userGBean.getAvatar().toString());
                            }
                            bean.setNick(userGBean.getNick());
                            bean.setSelect(false);
                            // Example with isSelfAdmin false and members [M0, self, A with isAdmin
                            // 1, B with isAdmin 0]: self is skipped, M0 is dropped as index 0 and
                            // A as an admin, which leaves [B]. With isSelfAdmin true the list is
                            // [M0, A, B].
                            if (isAdmin) {
                                dataList.add(bean);
                            } else {
                                if (userGBean.getIsAdmin() != 1 && !userGBean.getUserId().equals(groupUsersBeanList.get(0).getUserId())) {
                                    dataList.add(bean);
                                }
                            }
                        }
                    }
                }
                initRecyclerView();
                initIndexBar();
                break;
            case SEND_CARD_USERS:
                xpFansModuleUtil.httpUserData(getSessionId(), groupId, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        // The reply arrives already parsed as a SelectFriendListBean. The target's
                        // remark name wins over its nick for the send dialog.
                        SelectFriendListBean selectFriendListBean = (SelectFriendListBean) response;
                        mTargetHead = selectFriendListBean.getAvatar();
                        String userShowName = MyRongIMUtil.getInstance(SelectUsersAct.this).getUserShowName(selectFriendListBean.getUserAccid());
                        mTargetName = TextUtils.isEmpty(userShowName) ? selectFriendListBean.getNick() : userShowName;
                        mTargetId = groupId;

                        friendBeanList = new ArrayList<SelectFriendListBean>();
                        for (SelectFriendListBean bean : MyRongIMUtil.getInstance(SelectUsersAct.this).newGetFriendList()) {
                            friendBeanList.add(bean.getNewSelectFriendListBean());
                        }
                        dataList.clear();
                        //过滤掉目标id
                        for (SelectFriendListBean bean : friendBeanList) {
                            if (!String.valueOf(bean.getUserAccid()).equals(mTargetId)) {
                                dataList.add(bean);
                            }
                        }
                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;
            case SEND_GROUP_CARD_USERS:
                loadTeamInfo();
                break;
            case SEND_GROUP_PASSWORD:
                friendBeanList = new ArrayList<SelectFriendListBean>();
                for (SelectFriendListBean bean : MyRongIMUtil.getInstance(SelectUsersAct.this).newGetFriendList()) {
                    friendBeanList.add(bean.getNewSelectFriendListBean());
                }
                dataList.clear();
                dataList.addAll(friendBeanList);
                initRecyclerView();
                initIndexBar();
                break;
            // Forwarding and mass messaging list every friend without filtering.
            case SEND_TRANSPOND_MESSAGE:
            case GROUP_SEND_MSG:
                friendBeanList = new ArrayList<SelectFriendListBean>();
                for (SelectFriendListBean bean : MyRongIMUtil.getInstance(SelectUsersAct.this).newGetFriendList()) {
                    friendBeanList.add(bean.getNewSelectFriendListBean());
                }
                dataList.clear();
                dataList.addAll(friendBeanList);
                initRecyclerView();
                initIndexBar();
                break;
            case ADD_GROUP_USERS:
                friendBeanList = new ArrayList<SelectFriendListBean>();
                for (SelectFriendListBean bean : MyRongIMUtil.getInstance(SelectUsersAct.this).newGetFriendList()) {
                    friendBeanList.add(bean.getNewSelectFriendListBean());
                }
                dataList.clear();
                dataList.addAll(friendBeanList);
                // Drops friends who are already in the group: friends [A, B, C] and members [B, X]
                // leave [A, C]. groupUsersBeanList is read here without a null check, so it must
                // be passed for this type. remove is given the bean object itself, which is the
                // same object dataList holds.
                for (int i = 0; i < groupUsersBeanList.size(); i++) {
                    for (int j = 0; j < friendBeanList.size(); j++) {
                        if (groupUsersBeanList.get(i).getUserId().equals(friendBeanList.get(j).getUserAccid())) {
                            dataList.remove(friendBeanList.get(j));
                        }
                    }
                }
                initRecyclerView();
                initIndexBar();

                break;
            case SEND_MANAGEMENT_GRANT:
                //获取有多少好友
                dataList.clear();

                // Every other member is listed. Current admins, those whose isAdmin is not 0,
                // start ticked and in selectedList, so confirming sends the whole wanted admin set
                // and unticking everyone is allowed. Members [self, A admin, B] give rows [A
                // ticked, B] and ids "A".
                if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                    for (GroupUsersBean userGBean : groupUsersBeanList) {
                        if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                            SelectFriendListBean bean = new SelectFriendListBean();
                            bean.setUserAccid(userGBean.getUserId());
                            // A null avatar throws inside this try, and only the avatar is skipped
                            // because the catch surrounds that one call.
                            try {
                                bean.setAvatar(userGBean.getAvatar().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bean.setNick(userGBean.getNick());
                            bean.setIsAdmin(userGBean.getIsAdmin());
                            if (userGBean.getIsAdmin() != 0) {
                                bean.setSelect(true);
                                selectedList.add(bean);
                            } else {
                                bean.setSelect(false);
                            }
                            dataList.add(bean);
                        }
                    }
                }

                // Preselected members do not show up in the button's count until the first tap,
                // because setChangeRightText is called only from setClickSelectItem.
                initRecyclerView();
                initIndexBar();

                break;

            case SET_NO_RED_PACK:
                // The reply's data array lists the accounts already barred from red packets. Each
                // member's isGagRed is reset to 0 and set to 1 on a match, which writes into the
                // GroupUsersBean objects taken from the bundle.
                xpGroupModuleUtil.httpGroupGagRedAllAccid(groupId, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jb = (JSONObject) response;
                        JSONArray data = jb.optJSONArray("data");


                        dataList.clear();


                        if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty() && groupUsersBeanList.size() > 0) {
                            boolean isAdmin = isSelfAdmin;
                            for (GroupUsersBean userGBean : groupUsersBeanList) {


                                userGBean.setIsGagRed(0);
                                for (int i = 0; i < data.length(); i++) {
                                    if (data.optString(i).equals(userGBean.getUserId())) {
                                        userGBean.setIsGagRed(1);
                                        break;
                                    }

                                }


                                if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                                    SelectFriendListBean bean = new SelectFriendListBean();
                                    bean.setUserAccid(userGBean.getUserId());
                                    if (userGBean.getAvatar() != null) {
                                        bean.setAvatar(userGBean.getAvatar().toString());
                                    }
                                    bean.setNick(userGBean.getNick());
                                    bean.setIsAdmin(userGBean.getIsAdmin());
                                    // A barred member is added to selectedList before the
                                    // visibility filter below. A barred admin hidden from a
                                    // non-admin initiator therefore still goes into ids.
                                    if (userGBean.getIsGagRed() != 0) {
                                        bean.setSelect(true);
                                        selectedList.add(bean);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                    if (isAdmin) {
                                        dataList.add(bean);
                                    } else {
                                        if (userGBean.getIsAdmin() != 1 && !userGBean.getUserId().equals(groupUsersBeanList.get(0).getUserId())) {
                                            dataList.add(bean);
                                        }
                                    }
                                }
                            }
                        }

                        initRecyclerView();
                        initIndexBar();
                    }
                });

                break;
            case SEND_MANAGEMENT_TRANSFER:

                //获取有多少好友
                dataList.clear();
                if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                    for (GroupUsersBean userGBean : groupUsersBeanList) {
                        // Transfer lists every other member with no filter, and setClickSelectItem
                        // keeps it to a single pick.
                        if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                            SelectFriendListBean bean = new SelectFriendListBean();
                            bean.setUserAccid(userGBean.getUserId());
                            if (userGBean.getAvatar() != null) {
                                bean.setAvatar(userGBean.getAvatar().toString());
                            }
                            bean.setNick(userGBean.getNick());
                            bean.setSelect(false);
                            dataList.add(bean);
                        }
                    }
                }

                initRecyclerView();
                initIndexBar();

                break;
            // Members are preselected when they are in groupUsersBeans, the previous picks passed
            // in by the caller.
            case SEND_GROUP_POKE:
            case SEND_GROUP_EXCLUSIVE_REDPACK:

                dataList.clear();

                if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                    for (GroupUsersBean userGBean : groupUsersBeanList) {
                        // The try sits inside the loop, so a member whose data throws is skipped
                        // and the rest are still listed.
                        try {
                            if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                                SelectFriendListBean bean = new SelectFriendListBean();
                                bean.setUserAccid(userGBean.getUserId());
                                if (userGBean.getAvatar() != null) {
                                    bean.setAvatar(userGBean.getAvatar().toString());
                                }
                                bean.setNick(userGBean.getNick());
                                bean.setSelect(false);
                                dataList.add(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (groupUsersBeans != null && groupUsersBeans.size() > 0) {
                    for (SelectFriendListBean bean : dataList) {
                        // The inner loop does not stop at a match, so a userId repeated in
                        // groupUsersBeans adds the same bean to selectedList twice.
                        for (SelectUserListBean selectUserListBean : groupUsersBeans) {
                            if (selectUserListBean.getUserId().equals(bean.getUserAccid())) {
                                bean.setSelect(true);
                                selectedList.add(bean);
                            }
                        }
                    }
                }

                initRecyclerView();
                initIndexBar();

                break;

            case CREATE_GROUP_CHAT:
                friendBeanList = new ArrayList<SelectFriendListBean>();
                for (SelectFriendListBean bean : MyRongIMUtil.getInstance(this).newGetFriendList()) {
                    friendBeanList.add(bean.getNewSelectFriendListBean());
                }
                dataList.clear();
                dataList.addAll(friendBeanList);
                initRecyclerView();
                initIndexBar();
                break;

            case SEND_GROUP_FACETIME:
                // Fetches page 1 of the group's members with a page size of 9999. The parsed list
                // replaces groupUsersBeanList before the rows are built.
                xpGroupModuleUtil.httpGroupUsers(getSessionId(), groupId, "", 1, 9999, new RequestCallBack() {
                    @Override
                    public void success(Object response) {
                        JSONObject jb = (JSONObject) response;
                        JSONObject data = jb.optJSONObject("data");
                        JSONArray list = data.optJSONArray("list");
                        groupUsersBeanList = GsonUtil.gsonToList(list, GroupUsersBean.class);

                        dataList.clear();

                        if (groupUsersBeanList != null && !groupUsersBeanList.isEmpty()) {
                            for (GroupUsersBean userGBean : groupUsersBeanList) {
                                if (!NimUIKit.getAccount().equals(userGBean.getUserId())) {
                                    SelectFriendListBean bean = new SelectFriendListBean();
                                    bean.setUserAccid(userGBean.getUserId());
                                    if (userGBean.getAvatar() != null) {
                                        bean.setAvatar(userGBean.getAvatar().toString());
                                    }
                                    bean.setNick(userGBean.getNick());
                                    bean.setSelect(false);
                                    dataList.add(bean);
                                }
                            }
                        }
                        initRecyclerView();
                        initIndexBar();
                    }
                });
                break;
            case SEND_GROUP_QRCode:
                // Sharing the image lists every friend, and setClickSelectItem keeps it to a
                // single pick.
                friendBeanList = new ArrayList<SelectFriendListBean>();
                for (SelectFriendListBean bean : MyRongIMUtil.getInstance(this).newGetFriendList()) {
                    friendBeanList.add(bean.getNewSelectFriendListBean());
                }
                dataList.clear();
                dataList.addAll(friendBeanList);
                initRecyclerView();
                initIndexBar();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the team from the provider's cache if it is there; otherwise fetches it. A fetch that
     * fails or returns nothing shows a toast and closes the screen.
     */
    private void loadTeamInfo() {
        Team team = NimUIKit.getTeamProvider().getTeamById(groupId);
        if (team != null) {
            updateTeamInfo(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(groupId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    /**
     * Acts only for SEND_GROUP_CARD_USERS. The team's icon and name head the send dialog, groupId
     * becomes mTargetId so the cards go into the team session, and every friend is listed.
     */
    private void updateTeamInfo(Team team) {
        if (type == SEND_GROUP_CARD_USERS) {
            mTargetHead = team.getIcon();
            mTargetName = team.getName();
            mTargetId = groupId;

            friendBeanList = new ArrayList<SelectFriendListBean>();
            for (SelectFriendListBean bean : MyRongIMUtil.getInstance(SelectUsersAct.this).newGetFriendList()) {
                friendBeanList.add(bean.getNewSelectFriendListBean());
            }
            dataList.clear();
            //过滤掉目标id
            for (SelectFriendListBean bean : friendBeanList) {
                if (!String.valueOf(bean.getUserAccid()).equals(mTargetId)) {
                    dataList.add(bean);
                }
            }
            initRecyclerView();
            initIndexBar();
        }
    }

    private void onGetTeamInfoFailed() {
        ToastHelper.showToast(this, getString(R.string.team_not_exist));
        finish();
    }

    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        // Builds the main, search and selected-strip adapters over dataList, searchList and
        // selectedList. It runs once per load, after dataList is filled, and must come before
        // initIndexBar, which reuses adapter and layoutManager.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        adapter = new BaseRecyclerAdapter<SelectFriendListBean>(
                SelectUsersAct.this, R.layout.item_select_users, dataList) {
            @Override
            public void convert(ViewHolder holder, SelectFriendListBean bean, int position) {

                LinearLayout llContentParent = (LinearLayout) holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                View view = holder.getView(R.id.view_divider_bottom);
                ImageView iv_liang = (ImageView) holder.getView(R.id.iv_liang);

                // The remark name from getUserShowName wins over the nick. The search rows below
                // show only the nick.
                if (bean != null) {
                    String userShowName = MyRongIMUtil.getInstance(SelectUsersAct.this.getActivity())
                            .getUserShowName(bean.getUserAccid());
                    if (TextUtils.isEmpty(userShowName)) {
                        tvName.setText(bean.getNick());
                    } else {
                        tvName.setText(userShowName);
                    }
                }

                if (bean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(SelectUsersAct.this, bean.getAvatar(), ivHead);
                }

                // A ticked row shows sel_delay when removing members and xx_sel for every other
                // type.
                if (bean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, REMOVE_GROUP_USERS == type ? R.drawable.sel_delay : R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                }

                // The listener is bound again on each bind with that row's bean, so a reused view
                // always toggles the bean it currently shows.
                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setClickSelectItem(position, bean, ivSelect);
                    }
                });

                // The badge and the text color are reset first because row views are reused;
                // without the reset, a plain user could keep the red name of an earlier row.
                iv_liang.setVisibility(View.GONE);
                tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_333333));
                try {
                    // The badge depends on the isNiceNumbers flag in the SDK user's extension
                    // JSON. A missing user or unreadable JSON is caught and leaves the plain look.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(bean.getUserAccid());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject jsonObject = new JSONObject(userInfo.getExtension());
                        boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                        int niceNumbersLevel = jsonObject.optInt("niceNumbersLevel");
                        if (isNiceNumbers) {
                            iv_liang.setVisibility(View.VISIBLE);
                            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        recyclerViewContent.setAdapter(adapter);

        searchLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSearch).orientation(LinearLayoutManager.VERTICAL).build().linearLayoutMgr();
        // Same row layout, tick icon and click handling as the main list, but the name shown is
        // the nick only.
        searchAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(
                SelectUsersAct.this, R.layout.item_select_users, searchList) {
            @Override
            public void convert(ViewHolder holder, SelectFriendListBean bean, int position) {

                LinearLayout llContentParent = (LinearLayout) holder.getView(R.id.ll_content_parent);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                View view = holder.getView(R.id.view_divider_bottom);
                ImageView iv_liang = (ImageView) holder.getView(R.id.iv_liang);

                if (bean != null) {
                    tvName.setText(bean.getNick());
                }

                if (bean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(SelectUsersAct.this, bean.getAvatar(), ivHead);
                }

                if (bean.isSelect()) {
                    GlideUtil.loadImage(SelectUsersAct.this, REMOVE_GROUP_USERS == type ? R.drawable.sel_delay : R.drawable.xx_sel, ivSelect);
                } else {
                    GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
                }

                llContentParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setClickSelectItem(position, bean, ivSelect);

                    }
                });

                iv_liang.setVisibility(View.GONE);
                tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.color_333333));
                try {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(bean.getUserAccid());
                    if (!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject jsonObject = new JSONObject(userInfo.getExtension());
                        boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                        int niceNumbersLevel = jsonObject.optInt("niceNumbersLevel");
                        if (isNiceNumbers) {
                            iv_liang.setVisibility(View.VISIBLE);
                            tvName.setTextColor(tvName.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        recyclerViewSearch.setAdapter(searchAdapter);


        selectedLayoutManager = new LayoutManagerTool.Builder(this, recyclerViewSelected).orientation(LinearLayoutManager.HORIZONTAL).build().linearLayoutMgr();
        // A horizontal strip showing only the avatars of the current picks, in the order they were
        // picked.
        selectAdapter = new BaseRecyclerAdapter<SelectFriendListBean>(
                SelectUsersAct.this, R.layout.item_select_users_head, selectedList) {
            @Override
            public void convert(ViewHolder holder, SelectFriendListBean bean, int position) {

                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);

                if (bean.getAvatar() != null) {
                    GlideUtil.loadImageAppUrl(SelectUsersAct.this, bean.getAvatar(), ivHead);
                }

            }
        };
        recyclerViewSelected.setAdapter(selectAdapter);


    }

    /**
     * Toggles one bean and mirrors the change in selectedList, the tick icon and the button label.
     * All three lists are then refreshed, so the other list and the avatar strip stay in step.
     */
    private void setClickSelectItem(int position, SelectFriendListBean bean, ImageView ivSelect) {
        if (bean.isSelect()) {//重置选择为false
            bean.setSelect(false);
            selectedList.remove(bean);
            GlideUtil.loadImage(SelectUsersAct.this, R.drawable.xx_unsel, ivSelect);
            setChangeRightText();

            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        } else {
            //单选类型，先清空已选
            if (type == SEND_TRANSPOND_MESSAGE || type == SEND_MANAGEMENT_TRANSFER || type == SEND_GROUP_QRCode) {
                // In transfer, tapping A and then B leaves only B ticked and selectedList as [B].
                // Flags are cleared on dataList, which also covers search hits because they are
                // the same beans.
                for (SelectFriendListBean bean1 : dataList) {
                    bean1.setSelect(false);
                }
                selectedList.clear();
            }

            bean.setSelect(true);
            selectedList.add(bean);

            GlideUtil.loadImage(SelectUsersAct.this, REMOVE_GROUP_USERS == type ? R.drawable.sel_delay : R.drawable.xx_sel, ivSelect);
            setChangeRightText();
            btnConfirm.setEnabled(true);

            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();

            selectAdapter.notifyDataSetChanged();
        }
    }

    private void setChangeRightText() {
        // Two picks in ADD_GROUP_USERS show the add label plus "（2）" and enable the button. Zero
        // picks disable it, except for grant and no-red-pack, where an empty set can be submitted.
        if (selectedList.size() != 0) {
            setBtnConfirmText(selectedList.size());
            btnConfirm.setEnabled(true);
        } else {
            if (selectedList.size() == 0 && (type == SEND_MANAGEMENT_GRANT || type == SET_NO_RED_PACK)) {
                setBtnConfirmText(0);
                btnConfirm.setEnabled(true);
            } else {
                setBtnConfirmText(0);
                btnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Connects the letter index and the sticky section headers to dataList. Each call adds one
     * more decoration, and it runs once per load. The sizes are converted through the display
     * metrics: at density 3 with a font scale of 1, the 28dp header is 84px and the 14sp font is
     * 42px.
     */
    private void initIndexBar() {
        recyclerViewContent.setAdapter(adapter);
        recyclerViewContent.addItemDecoration(mySuspensionDecoration = new MySuspensionDecoration(this, dataList));
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
        // An exception while setting the index data is swallowed, and the decoration is still
        // styled below.
        try {
            indexBar.setmSourceDatas(dataList).invalidate();
        } catch (Exception e) {

        }
        mySuspensionDecoration
                .setColorTitleBg(Color.parseColor("#FFF9F9F9"));//设置一个不为灰色的背景(分组条目)
        mySuspensionDecoration
                .setColorTitleFont(Color.parseColor("#FF0A0A0A"));//设置字体颜色
        mySuspensionDecoration
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        14, getResources().getDisplayMetrics()));//设置字体大小
        mySuspensionDecoration
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        28, getResources().getDisplayMetrics()));//设置分组条目高度
        mySuspensionDecoration.setmDatas(dataList);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The keys must match the static starters. A missing int reads as 0 and a missing boolean
        // as false. groupUsersBeans, mediaType and filePath are read only for the types that use
        // them.
        type = bundle.getInt("type");
        groupId = bundle.getString("groupId");
        isLord = bundle.getBoolean("isLord");
        isOpen = bundle.getBoolean("isOpen");
        isSelfAdmin = bundle.getBoolean("isSelfAdmin");
        groupUsersBeanList = bundle.getParcelableArrayList("groupUsersBeanList");
        if (SelectUsersAct.SEND_GROUP_EXCLUSIVE_REDPACK == type || SelectUsersAct.SEND_GROUP_POKE == type) {
            groupUsersBeans = bundle.getParcelableArrayList("groupUsersBeans");
        }
        if (SelectUsersAct.SEND_GROUP_FACETIME == type) {
            mediaType = bundle.getInt("mediaType");
        }

        if (SelectUsersAct.SEND_GROUP_QRCode == type) {
            filePath = bundle.getString("filePath");
        }
    }

    /**
     * initData() clears and fills dataList and uses the helpers, so initViewAndUtil must have run
     * before this.
     */
    @Override
    public void initNetLink() {
        // 初始化网络请求
        initData();
    }

    /**
     * 设置右边文案
     *
     * @param size
     */
    private void setBtnConfirmText(int size) {
        // Each type has its own label, with a count in full-width brackets when it is above zero;
        // three removals read as the removal label plus "（3）". Types without a branch here, such
        // as cards and image sharing, use the generic select label.
        if (REMOVE_GROUP_USERS == type) {

            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title2) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title2));
            }
        } else if (ADD_GROUP_USERS == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title3) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title3));
            }
        } else if (SEND_MANAGEMENT_GRANT == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title4) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title4));
            }
        } else if (SET_NO_RED_PACK == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title6) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title6));
            }
        } else if (SEND_MANAGEMENT_TRANSFER == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title5) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title5));
            }
        } else if (SEND_GROUP_POKE == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title7) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title7));
            }
        } else if (CREATE_GROUP_CHAT == type) {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_creategroup) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_creategroup));
            }
        } else {
            if (size > 0) {
                btnConfirm.setText(getString(R.string.selectusers_act_title) + "（" + size + "）");
            } else {
                btnConfirm.setText(getString(R.string.selectusers_act_title));
            }

        }
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        // The title and the button start without a count. CREATE_GROUP_CHAT keeps the generic
        // title but shows the create label on the button.
        if (REMOVE_GROUP_USERS == type) {
            setTitle(true, getString(R.string.selectusers_act_title2));
            btnConfirm.setText(getString(R.string.selectusers_act_title2));
        } else if (ADD_GROUP_USERS == type) {
            setTitle(true, getString(R.string.selectusers_act_title3));
            btnConfirm.setText(getString(R.string.selectusers_act_title3));
        } else if (SEND_MANAGEMENT_GRANT == type) {
            setTitle(true, getString(R.string.selectusers_act_title4));
            btnConfirm.setText(getString(R.string.selectusers_act_title4));
        } else if (SET_NO_RED_PACK == type) {
            setTitle(true, getString(R.string.selectusers_act_title6));
            btnConfirm.setText(getString(R.string.selectusers_act_title6));
        } else if (SEND_MANAGEMENT_TRANSFER == type) {
            setTitle(true, getString(R.string.selectusers_act_title5));
            btnConfirm.setText(getString(R.string.selectusers_act_title5));
        } else if (SEND_GROUP_POKE == type) {
            setTitle(true, getString(R.string.selectusers_act_title7));
            btnConfirm.setText(getString(R.string.selectusers_act_title7));
        } else if (CREATE_GROUP_CHAT == type) {
            setTitle(true, getString(R.string.selectusers_act_title));
            btnConfirm.setText(getString(R.string.selectusers_act_creategroup));
        } else {
            setTitle(true, getString(R.string.selectusers_act_title));
            btnConfirm.setText(getString(R.string.selectusers_act_title));
        }
    }

    private void initRightListener() {
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Runs on a confirm tap. An empty pick is refused except for SEND_MANAGEMENT_GRANT and
     * SET_NO_RED_PACK; then ids is rebuilt and the action is chosen by type.
     */
    private void confirmAction() {
        if (selectedList == null || selectedList.isEmpty() || selectedList.size() <= 0) {
            if (type != SEND_MANAGEMENT_GRANT && type != SET_NO_RED_PACK) {
                showToast(R.string.toast_select_user);
                return;
            }

        }

        // ids is reset first so a second tap does not append to the previous run. Picks A, B and C
        // give "A,B,C", one pick gives "A", and no picks give an empty string.
        ids = "";
        for (int i = 0; i < selectedList.size(); i++) {//每个用户id字符串拼接

            if (i == selectedList.size() - 1) {
                ids += selectedList.get(i).getUserAccid();
            } else {
                ids += selectedList.get(i).getUserAccid() + ",";
            }

        }

        // The button is disabled while the request runs and enabled again only on error. On
        // success the new group's id is read from "data", MY_CREATE_GROUP is posted, and the team
        // chat is opened.
        if (CREATE_GROUP_CHAT == type) {
            showLoading();
            btnConfirm.setEnabled(false);
            xpGroupModuleUtil.httpCreateGroup(getSessionId(), null, ids, null, new RequestCallBack() {
                @Override
                public void success(Object response) {

                    hiddenLoading();
                    // finish only asks for the close, so getActivity is still usable as the
                    // context for startTeamSession below.
                    finish();

                    JSONObject jb = (JSONObject) response;

                    Log.e("devlog","xpGroupModuleUtil="+jb.toString());

                    String groupId = jb.optString("data");

                    int mCount = 0;
                    for (int i = 0; i < ids.length(); i++) {
                        if (String.valueOf(ids.charAt(i)).equals(",")) {
                            mCount++;
                        }
                    }
                    postEvent(MessageEvent.MY_CREATE_GROUP);

                    SessionHelper.startTeamSession(getActivity(), groupId);

                }

                @Override
                public void error(Object response) {
                    super.error(response);
                    hiddenLoading();
                    btnConfirm.setEnabled(true);
                }
            });

        } else if (ADD_GROUP_USERS == type) {
            if (isLord || !isOpen) {//普通群（不是群主或者管理员没有开启开关  管理员直接确定 非管理员点击确定以后弹框填写理由，然后发送给管理员审核同意或者拒绝）
                btnConfirm.setEnabled(false);
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> arrayList2 = new ArrayList<>();
                // Ids and nicks are collected in matching order and returned through onSelected.
                for (SelectFriendListBean b : selectedList) {
                    arrayList.add(b.getUserAccid());
                    arrayList2.add(b.getNick());
                }
                onSelected(arrayList, arrayList2);
            } else {
                // The reason dialog acts later, so the ids of this tap are kept in nowIds for it.
                nowIds = ids;
                joinGroupReasonDialog.getDialog().show();
            }

        } else if (REMOVE_GROUP_USERS == type) {
            // No server call is made here; the ids and nicks of the members to remove return to
            // the caller through onSelected.
            btnConfirm.setEnabled(false);
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (SelectFriendListBean b : selectedList) {
                arrayList.add(b.getUserAccid());
                arrayList2.add(b.getNick());
            }
            onSelected(arrayList, arrayList2);
        } else if (SEND_CARD_USERS == type || SEND_GROUP_CARD_USERS == type) {
            // The dialog shows the target and only the first pick's nick, but confirming sends one
            // card for every pick.
            sendCardDialog.setShowInfo(type, mTargetName, mTargetHead, selectedList.get(0).getNick());
            sendCardDialog.getDialog().show();
        } else if (SEND_TRANSPOND_MESSAGE == type) {
        } else if (SEND_GROUP_PASSWORD == type) {
            nowIds = ids;
            sendPassword.setShowInfo(mTargetName, mTargetHead, "### XXChat：JoinChatGroup：群的ID ###", "", true);
            sendPassword.getDialog().show();
        } else if (GROUP_SEND_MSG == type) {//群发消息
            // The picks are passed through getNewSelectFriendListBean and posted with ids as
            // MY_SELECT_GROUP_SEND_USERS, and then the screen closes.
            List<SelectFriendListBean> newList = new ArrayList<>();
            for (SelectFriendListBean b : selectedList) {
                newList.add(b.getNewSelectFriendListBean());
            }

            postEvent(MessageEvent.MY_SELECT_GROUP_SEND_USERS, ids, newList);
            finish();
        } else if (SEND_MANAGEMENT_GRANT == type) {

            // In this dialog the left button confirms. The right button only enables the confirm
            // button again.
            MySpecificDialog.Builder builder = new MySpecificDialog.Builder(getActivity()).strTitle("消息通知")
                    .strLeft("确定").strRight("取消")
                    .strMessage("设置管理员后，该好友能有群主一样的管理权限；")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {

                            dialog.dismiss();

                            btnConfirm.setEnabled(false);
                            xpGroupModuleUtil.httpAddAdmin(groupId, ids, new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    // Success posts MY_GROUP_MANAGEMENT and does not call finish;
                                    // onEventBusListener closes the screen on that id. With no
                                    // picks, ids is empty and is still sent.
                                    postEvent(MessageEvent.MY_GROUP_MANAGEMENT, ids);
                                }

                                @Override
                                public void error(Object response) {
                                    super.error(response);
                                    btnConfirm.setEnabled(true);
                                }
                            });
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            btnConfirm.setEnabled(true);
                            dialog.dismiss();
                        }
                    });
            builder.buildDialog().show();


        } else if (SET_NO_RED_PACK == type) {//禁止抢红包
            // An empty ids is sent as well, so unticking everyone submits an empty barred set. The
            // button comes back only on error.
            btnConfirm.setEnabled(false);
            xpGroupModuleUtil.httpGroupBatchSetGagRed(groupId, ids, new RequestCallBack() {
                @Override
                public void success(Object response) {
                    showToast("设置成功");
                    postEvent(MessageEvent.MY_NO_RED_PACK);
                    finish();
                }

                @Override
                public void error(Object response) {
                    super.error(response);
                    btnConfirm.setEnabled(true);
                }
            });
        } else if (SEND_MANAGEMENT_TRANSFER == type) {
            // Confirming posts MY_GROUP_LOAD_REMOVE with the single picked account and leaves the
            // button disabled. No server call is made here, and the screen closes through
            // onEventBusListener on that id.
            MySpecificDialog.Builder builder = new MySpecificDialog.Builder(getActivity()).strTitle("消息通知")
                    .strLeft("确定").strRight("取消")
                    .strMessage("\n" + "设置新的群主后，" + "\n" + "你的群主身份将失效")
                    .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                        @Override
                        public void onLeftBtnFun(Dialog dialog) {

                            dialog.dismiss();
                            btnConfirm.setEnabled(false);
                            postEvent(MessageEvent.MY_GROUP_LOAD_REMOVE, selectedList.get(0).getUserAccid());
                        }

                        @Override
                        public void onRightBtnFun(Dialog dialog) {
                            dialog.dismiss();
                            btnConfirm.setEnabled(true);
                        }
                    });

            builder.buildDialog().show();


        } else if (SEND_GROUP_EXCLUSIVE_REDPACK == type) {
            // Only the id and the avatar are passed on, and the picks leave as an event, not
            // through setResult.
            List<SelectUserListBean> selectUserListBeanList = new ArrayList<>();
            for (SelectFriendListBean bean : selectedList) {
                SelectUserListBean selectUserListBean = new SelectUserListBean();
                selectUserListBean.setUserId(String.valueOf(bean.getUserAccid()));
                selectUserListBean.setHead(bean.getAvatar());
                selectUserListBeanList.add(selectUserListBean);
            }
            postEvent(MessageEvent.MY_SELECT_GTOUP_RED_ENVELOPE, ids, selectUserListBeanList);
            finish();
        } else if (SEND_GROUP_POKE == type) {
            // Unlike red packets, poke returns through setResult with EXTRA_IDS and
            // EXTRA_DATALIST. Each entry carries the remark name when one is set, and the nick
            // otherwise.
            List<SelectUserListBean> selectUserListBeanList = new ArrayList<>();
            for (SelectFriendListBean bean : selectedList) {
                SelectUserListBean selectUserListBean = new SelectUserListBean();
                selectUserListBean.setUserId(String.valueOf(bean.getUserAccid()));
                selectUserListBean.setHead(bean.getAvatar());
                String userShowName = MyRongIMUtil.getInstance(this).getUserShowName(bean.getUserAccid());
                selectUserListBean.setNick(TextUtils.isEmpty(userShowName) ? bean.getNick() : userShowName);
                selectUserListBeanList.add(selectUserListBean);
            }

            Log.e("devlog", "MY_SELECT_GROUP_POKE1");

            Intent intent = new Intent();
            intent.putExtra(EXTRA_IDS, ids);
            // The cast holds because the list was built as an ArrayList just above.
            intent.putExtra(EXTRA_DATALIST, (ArrayList<SelectUserListBean>) selectUserListBeanList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (SEND_GROUP_FACETIME == type) {

            ArrayList<String> strings = new ArrayList<>();
            for (SelectFriendListBean b : selectedList) {
                strings.add(String.valueOf(b.getUserAccid()));
            }
            finish();
        } else if (SEND_GROUP_QRCode == type) {
            // The type is single-select, so get(0) is the only pick. mTargetId is set here because
            // the image dialog's confirm reads it later, and the button stays disabled unless a
            // send fails.
            SelectFriendListBean bean = selectedList.get(0);
            mTargetId = String.valueOf(bean.getUserAccid());
            String userShowName = MyRongIMUtil.getInstance(getActivity()).getUserShowName(bean.getUserAccid());
            sendStarDialog.setShowImage(SessionTypeEnum.Team.getValue(), TextUtils.isEmpty(userShowName) ? bean.getNick() : userShowName, bean.getAvatar(), new File(filePath));
            sendStarDialog.getDialog().show();

            btnConfirm.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmAction();
                break;
        }
    }


    /**
     * Closes the screen on MY_CREATE_GROUP, MY_GROUP_LOAD_REMOVE and MY_GROUP_MANAGEMENT, which
     * are among the events confirmAction posts. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_CREATE_GROUP) {
            this.finish();

        }
        //删除群成员   转让群主
        if (event.getId() == MessageEvent.MY_GROUP_LOAD_REMOVE) {
            this.finish();

        }

        if (event.getId() == MessageEvent.MY_GROUP_MANAGEMENT) {
            this.finish();

        }
    }

    /**
     * 选择好友事件
     * SelectUsersAct
     */
    public void onSelected(ArrayList<String> usersIdList, ArrayList<String> nicknamelist) {
        // Returns the ids under RESULT_DATA and the nicknames under "result_name" with RESULT_OK,
        // then closes the screen.
        Intent intent = new Intent();
        intent.putStringArrayListExtra(RESULT_DATA, usersIdList);
        intent.putStringArrayListExtra("result_name", nicknamelist);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Starts with only a type, for the friend-list types that need no group.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * For SEND_GROUP_QRCode, whose confirm later sends the image at filePath.
     */
    public static void actionStart(Context context, int type, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("filePath", filePath);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * For the card types: groupId is the target user for SEND_CARD_USERS and the team for
     * SEND_GROUP_CARD_USERS.
     */
    public static void sendCardActionStart(Context context, int type, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    public static void removeUserActionStart(Activity context, int type, String groupId, List<GroupUsersBean> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        // A non-null list that is not an ArrayList makes this cast throw ClassCastException.
        // isSelfAdmin is not put, so it reads as false.
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * Same as above plus a request code and isSelfAdmin. Types that answer through setResult, such
     * as removal, return their picks only when started for a result.
     */
    public static void removeUserActionStart(Activity context, int type, String groupId, List<GroupUsersBean> list, int requestCode, boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        bundle.putBoolean("isSelfAdmin", isAdmin);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle, requestCode);
    }

    /**
     * Passes the member list and isSelfAdmin without a request code, so it suits types that answer
     * by event or by closing rather than through setResult.
     */
    public static void actionStartGroup(Context context, int type, String groupId, List<GroupUsersBean> list, boolean isSelfAdmin) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupId);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        bundle.putBoolean("isSelfAdmin", isSelfAdmin);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * @param context
     * @param isLord  如果是群主或管理员, 选择好友后的确定按钮, 直接就是加群操作, 不需要验证
     *                如果是普通群员, 需要弹出验证框
     * @param isOpen  群主是否开启群验证, 默认关闭
     */
    public static void actionStart(Activity context, int type, String groupID, boolean isLord, boolean isOpen, List<GroupUsersBean> list, int requestCode) {
        // isLord and isOpen are read only by the ADD_GROUP_USERS branch of confirmAction. The
        // request code lets the result of onSelected reach the caller.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupID);
        bundle.putBoolean("isLord", isLord);
        bundle.putBoolean("isOpen", isOpen);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle, requestCode);
    }

    /**
     * Passes earlier picks so that poke or red-packet members start ticked. No request code is
     * given, so poke's setResult does not come back to the caller.
     */
    public static void actionStart(Activity context, int type, String groupID, List<SelectUserListBean> groupUsersBean, List<GroupUsersBean> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupID);
        bundle.putParcelableArrayList("groupUsersBeans", (ArrayList<? extends Parcelable>) groupUsersBean);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

    /**
     * Same as above with a request code, which poke needs for its setResult picks to reach the
     * caller.
     */
    public static void actionStart(Activity context, int type, String groupID, List<SelectUserListBean> groupUsersBean, List<GroupUsersBean> list, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupID);
        bundle.putParcelableArrayList("groupUsersBeans", (ArrayList<? extends Parcelable>) groupUsersBean);
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle, requestCode);
    }

    /**
     * For SEND_GROUP_FACETIME: the member list is fetched by groupId, so none is passed here, and
     * mediaType travels in the bundle.
     */
    public static void actionStart(Context context, int type, String groupID, int mediaType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("groupId", groupID);
        bundle.putInt("mediaType", mediaType);
        IntentUtil.intentToActivity(context, SelectUsersAct.class, bundle);
    }

}
