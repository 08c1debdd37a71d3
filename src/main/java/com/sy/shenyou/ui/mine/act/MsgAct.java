/*
 * Shows a paged list of message notifications, each with the sender's avatar, name, content, time
 * and a follow button. XPRefreshLoadUtil drives paging: its callback calls requestTopicMsgs, whose
 * response it then merges into the shared list used by the adapter. The follow button either
 * follows at once or, for rows already followed, opens a confirmation dialog whose callback
 * unfollows the row remembered in selectPosition and selectBtn. Any follow change posts
 * REFRESH_TOPIC_LIST and reloads the list, and the title bar's right button opens a dialog that
 * deletes all messages.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.MsgBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.circle.act.DynamicsInfoAct;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.mine.util.MsgUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.sy.shenyou.widget.dialog.ClearMsgDialog;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.PublicHintSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgAct extends MyTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Overwritten on every changeState call, so outside that method it only reflects the last row
     * painted.
     */
    private int concernState = 0;//0关注,1已关注,2互相关注
    /**
     * The same list instance is given to the adapter and to xpRefreshLoadUtil, so clearing or
     * filling it shows after the adapter is notified.
     */
    private List<MsgBean> list = new ArrayList<>();//列表数据
    private BaseRecyclerAdapter<MsgBean> adapter;
    private XPRefreshLoadUtil<MsgBean> xpRefreshLoadUtil;
    private MsgUtil msgUtil;
    private CircleOfFriendsUtil circleOfFriendsUtil;

    private ClearMsgDialog clearAllMsgDialog;

    /**
     * Built once in initDialog and reused for every unfollow confirmation.
     */
    private PublicHintSelectDialog publicHintSelectDialog;
    /**
     * Set when a followed row's button is tapped and read by the confirmation callback; another
     * tap before confirming replaces them with the newer row.
     */
    private int selectPosition;
    private Button selectBtn;
    private HintToastSucceedDialog hintToastSucceedDialog;

    @Override
    public void initViewAndUtil() {
        msgUtil = new MsgUtil(getActivity());
        circleOfFriendsUtil = new CircleOfFriendsUtil(getActivity());
        initRecyclerView();
        initDialog();
    }

    /**
     * Builds both dialogs once; the success toast is shown later only after a follow request
     * reports isFocus true.
     */
    private void initDialog() {
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onRight(View view) {
                // Uses the row at selectPosition as it stands when the server replies, not when
                // the dialog opened.
                circleOfFriendsUtil.httpDelFollow(list.get(selectPosition).getUserAccid(), new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // Both flags are cleared because unfollowing also ends a mutual follow; a
                        // mutual row goes from state 2 to 0 and its button reads follow again.
                        list.get(selectPosition).setFocus(false);
                        list.get(selectPosition).setIsmutual(false);
                        changeState(selectBtn, list.get(selectPosition).isIsmutual(), list.get(selectPosition).isFocus());
                        MsgAct.this.postEvent(MessageEvent.REFRESH_TOPIC_LIST);
                        // The reload fetches fresh data from the server, replacing these local
                        // edits.
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }

            // Cancelling only closes the dialog; selectPosition and selectBtn keep their values
            // until the next tap.
            @Override
            public void onLeft(View view) {
            }
        });
        publicHintSelectDialog.setContent(getString(R.string.msg_act_dialog_content));
        publicHintSelectDialog.setRightContent(getString(R.string.msg_act_dialog_confirm));
        publicHintSelectDialog.setLeftContent(getString(R.string.msg_act_dialog_cancel));

        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        hintToastSucceedDialog.setContent(getString(R.string.msg_act_dialog_toast_content));
    }

    @Override
    protected void initTitle() {
        // The right-hand title icon opens the clear-all confirmation instead of acting directly.
        setTitle(true, getString(R.string.msg_act_title), R.drawable.nav_clea_icon_b);
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearAllMsgDialog();
            }
        });
    }

    /**
     * A mutual flag outranks the focus flag: isMutual true with isFocus false still gives state 2,
     * and only when both are false is the state 0. States 0 and 2 share one background drawable,
     * and state 1 uses the other.
     */
    private void changeState(Button btn, boolean isMutual, boolean isFocus) {
        if (isMutual) {//相互关注
            concernState = 2;
        } else if (isFocus) {//已关注
            concernState = 1;
        } else {//关注
            concernState = 0;
        }
        //当前还是 关注、已关注、互相关注
        if (concernState == 0) {//关注、显示
            btn.setText(R.string.msg_act_btn_state_follow);
            btn.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        } else if (concernState == 1) {//已关注、点击取消关注
            btn.setText(R.string.msg_act_btn_state_followed);
            btn.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
        } else if (concernState == 2) {//互相关注、点击取消关注
            btn.setText(R.string.msg_act_btn_state_meanwhile_follow);
            btn.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
        }

    }

    /**
     * 显示清空消息dialog
     */
    private void showClearAllMsgDialog() {
        // Created lazily on the first tap and then reused, so its texts and listener are set only
        // once.
        if (clearAllMsgDialog == null) {
            clearAllMsgDialog = new ClearMsgDialog(getActivity());
            clearAllMsgDialog.setText(getString(R.string.msg_act_dialog_clearallmsg_clear));
            clearAllMsgDialog.setCancelText(getString(R.string.msg_act_dialog_clearallmsg_cancel));
            clearAllMsgDialog.setTextColor(R.color.colorE83030);
            clearAllMsgDialog.setCancelTextColor(R.color.color999999);
            clearAllMsgDialog.setTipItemListener(new ClearMsgDialog.ClearMsgListener() {
                @Override
                public void tipClick() {
                    // On success only the local list is emptied and the adapter notified; no
                    // reload follows, so the list stays empty until the next refresh.
                    msgUtil.requestDelmsgs(new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void tipCancel() {
                }
            });
        }

        clearAllMsgDialog.show();
    }

    /**
     * 跳转动态通知
     */
    public static void actionStart(Context context) {
        // Passes an empty bundle; this screen reads no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MsgAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_msg;
    }

    /**
     * Left empty; the first load starts from startRefresh in initRecyclerView.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The BindView fields stay null until this call, so code using recyclerView or
        // refreshLayout must run after it.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(true)
                .build().linearLayoutMgr();

        // Called for each visible row; holders are reused, so every view whose state depends on
        // the row is set again here.
        adapter = new BaseRecyclerAdapter<MsgBean>(getActivity(), R.layout.item_msg, list) {
            @Override
            public void convert(ViewHolder holder, final MsgBean data, final int position) {
                GlideUtil.loadImageAppUrl(MsgAct.this.getActivity(), data.getAvatar(), ((ImageView) holder.getView(R.id.iv_head)));
                final TextView tvNickName = holder.getView(R.id.tv_name);
                final Button btn = holder.getView(R.id.btn_follow);

                // A non-null remark always wins, even an empty one; the nickname is used only when
                // the remark is null.
                tvNickName.setText(data.getRemark()!=null?data.getRemark():data.getNick());
                // Reset to the default color first because a reused holder may still carry the
                // highlight from a previous row.
                tvNickName.setTextColor(tvNickName.getContext().getResources().getColor(R.color.color_333333));

                try {
                    // Reads the user's extension JSON and highlights the name when isNiceNumbers
                    // is true; any exception, such as invalid JSON, is caught and the name keeps
                    // the default color.
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(data.getUserAccid());
                    Log.e("RecentViewHolder", "userInfo.getExtension()=" + userInfo.getExtension());
                    if(!TextUtils.isEmpty(userInfo.getExtension())) {
                        JSONObject jsonObject = new JSONObject(userInfo.getExtension());
                        boolean isNiceNumbers = jsonObject.optBoolean("isNiceNumbers");
                        jsonObject.optInt("niceNumbersLevel");
                        if(isNiceNumbers) {
                            tvNickName.setTextColor(tvNickName.getContext().getResources().getColor(R.color.colorFB4226));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImageView ivSex = holder.getView(R.id.iv_sex);
                ImageView ivDzSel = holder.getView(R.id.iv_dz_sel);

                GlideUtil.loadImage(MsgAct.this.getActivity(), Integer.valueOf(data.getSex() == 0 ? R.drawable.man : R.drawable.woman), ivSex);

                // Hidden by default and shown again only for type 0, so a reused holder does not
                // keep the icon from an earlier row.
                ivDzSel.setVisibility(View.GONE);
                changeState(btn, data.isIsmutual(), data.isFocus());

                final TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                // Type 0 shows the icon with empty text; types 1 and 2 remove compound drawables
                // and show the message text; any other type leaves tvContent as it is.
                if (data.getType() == 0) {//点赞
                    ivDzSel.setVisibility(View.VISIBLE);
                    tvContent.setText("");
                } else if (data.getType() == 1) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvContent.setText(data.getMessage());
                } else if (data.getType() == 2) {
                    tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvContent.setText(data.getMessage());
                }

                holder.setText(R.id.tv_time, data.getCreateTime());

                // Tapping anywhere on the row opens the related topic by its topic id.
                holder.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicsInfoAct.actionStart(MsgAct.this, data.getTopicId());
                    }
                });

                holder.setOnClickListener(R.id.btn_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Followed rows go through the confirmation dialog to unfollow, and
                        // unfollowed rows send the follow request at once.
                        if (data.isFocus()) {
                            // The position and button are captured at bind time for the dialog
                            // callback to use.
                            selectPosition = position;
                            selectBtn = btn;
                            publicHintSelectDialog.getDialog().show();
                        } else {
                            circleOfFriendsUtil.httpAddFollow(data.getUserAccid(), new RequestCallBack() {
                                @Override
                                public void success(Object response) {
                                    // The reply is expected to carry a data object with ismutual
                                    // and isFocus, and these server values repaint the button
                                    // rather than a guess.
                                    JSONObject jsonObject = (JSONObject) response;
                                    JSONObject object = jsonObject.optJSONObject("data");
                                    boolean isMutual = object.optBoolean("ismutual");
                                    boolean isFocused = object.optBoolean("isFocus");

                                    changeState(btn, isMutual, isFocused);

                                    if (isFocused) {
                                        hintToastSucceedDialog.getDialog().show();
                                    }

                                    // The bean is updated so the next tap on this row takes the
                                    // matching branch before the reload arrives.
                                    data.setIsmutual(isMutual);
                                    data.setFocus(isFocused);

                                    // Other screens listening for REFRESH_TOPIC_LIST update their
                                    // follow state, and this list is fetched again.
                                    MsgAct.this.postEvent(MessageEvent.REFRESH_TOPIC_LIST);

                                    xpRefreshLoadUtil.reloadListData();
                                }
                            });
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Each refresh or load-more runs this callback with the page number and row count to
        // fetch.
        xpRefreshLoadUtil.startRefresh(list, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int page, int rows) {
                requestTopicMsgs(page, rows);
            }
        });
    }

    private void requestTopicMsgs(int page, int rows) {
        msgUtil.requestTopicMsgs(page, rows, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The refresh indicator is stopped on both success and error so it never keeps
                // spinning after a reply.
                xpRefreshLoadUtil.stopRefreshLoad();
                // The raw JSON and MsgBean class go to xpRefreshLoadUtil, which turns them into
                // rows in list.
                xpRefreshLoadUtil.refreshListData((JSONObject) data, MsgBean.class);
            }

            @Override
            public void error(Object data) {
                // Calling super keeps the callback's default error handling before the indicator
                // is stopped.
                super.error(data);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

}
