/*
 * Shows the profile of a friend-circle post's owner: it reads a FriendBean from the Bundle it
 * receives, fetches the user's nick, avatar and account number, and lets the viewer follow,
 * unfollow, open photos or start a chat. concernState, derived by changeState from the mutual and
 * focus flags, drives both the follow button's look and which branch a follow-button tap takes.
 * Following goes straight to the server, while unfollowing first asks for confirmation in a
 * dialog. Both paths write the new flags back into friendBean, so later taps and redraws see them.
 */
package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.widget.imageview.CircleImageView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.ui.circle.util.CircleOfFriendsUtil;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.mine.act.FriendPhotoAct;
import com.sy.shenyou.ui.mine.act.MyPhotoAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;
import com.sy.shenyou.widget.dialog.HintToastSucceedDialog;
import com.sy.shenyou.widget.dialog.PublicHintSelectDialog;

import org.json.JSONObject;

/**
 * Description 朋友圈主人详细页面
 **/
public class DynamicMasterInfoAct extends MyTitleBarActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_concern)
    Button btnConcern;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.btn_chat)
    Button btnChat;

    private XPFansModuleUtil xpFansModuleUtil;
    private FriendBean friendBean;
    private SelectFriendListBean selectFriendListBean;

    private CircleOfFriendsUtil circleOfFriendsUtil;
    private PublicHintSelectDialog publicHintSelectDialog;
    private HintToastSucceedDialog hintToastSucceedDialog;

    /**
     * Set only by changeState; a follow-button tap follows when it is 0 and asks to unfollow
     * otherwise.
     */
    private int concernState = 0;//0:关注 1：已关注 2：相互关注


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        // The key must match the one actionStart writes.
        friendBean = savedInstanceState.getParcelable("friendBean");
        circleOfFriendsUtil = new CircleOfFriendsUtil(this);


        // Shows the flags carried in the bean at once, before the profile request returns.
        changeState(friendBean.isIsmutual(), friendBean.isFocus());
    }

    /**
     * 主布局
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_dynimic_master_info;
    }


    @Override
    public void initViewAndUtil() {
        // Built before any tap, since the follow-button handler shows these dialogs without null
        // checks.
        initDialog();
        try {
            // The callback result is cast to SelectFriendListBean, and initWidget then fills the
            // header from it.
            xpFansModuleUtil.httpUserData(getSessionId(), friendBean.getUserAccid(), new RequestCallBack() {
                @Override
                public void success(Object object) {
                    selectFriendListBean = (SelectFriendListBean) object;
                    initWidget();
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the request is only printed, so the header keeps
            // its layout defaults.
            e.printStackTrace();
        }
    }

    private void initWidget() {

        if (selectFriendListBean != null) {

            // A null nick, avatar or account number becomes an empty string rather than passing
            // null on.
            tvName.setText(selectFriendListBean.getNick() != null ? selectFriendListBean.getNick() : "");

            GlideUtil.loadImageAppUrl(DynamicMasterInfoAct.this, selectFriendListBean.getAvatar() != null ? selectFriendListBean.getAvatar() : "", ivHead);

            // Follow state still comes from friendBean, not from the fetched profile.
            changeState(friendBean.isIsmutual(), friendBean.isFocus());

            tvAccount.setText(selectFriendListBean.getSyNumber() != null ? selectFriendListBean.getSyNumber() : "");
        }
    }

    private void initDialog() {
        //单选取消关注
        publicHintSelectDialog = new PublicHintSelectDialog(getActivity(), new PublicHintSelectDialog.OnPublicHintSelectListener() {
            @Override
            public void onLeft(View view) {

            }

            @Override
            public void onRight(View view) {
                // Unfollow runs only after the user taps the right button; the left button does
                // nothing here.
                circleOfFriendsUtil.httpDelFollow(friendBean.getUserAccid(), new RequestCallBack() {
                    @Override
                    public void success(Object object) {
                        // Clearing both flags drops concernState back to 0, so the next tap
                        // follows again.
                        friendBean.setFocus(false);
                        friendBean.setIsmutual(false);
                        changeState(friendBean.isIsmutual(), friendBean.isFocus());
                    }
                });

            }
        });
        publicHintSelectDialog.setContent("确定不再关注？");
        publicHintSelectDialog.setRightContent("确定");
        publicHintSelectDialog.setLeftContent("取消");

        hintToastSucceedDialog = new HintToastSucceedDialog(getActivity());
        // Shown after a follow request returns isFocus true.
        hintToastSucceedDialog.setContent("已关注");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "详细资料");
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_photo, R.id.btn_chat, R.id.btn_concern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo://查看更多相册
                // Compares with the logged-in IM account to pick the user's own album over a
                // friend's.
                if (friendBean.getUserAccid().equals(NimUIKit.getAccount())) {
                    //自己相册
                    MyPhotoAct.actionStart(this);
                } else {
                    //跳转好友相册
                    FriendBean friendBean1 = new FriendBean();
                    // A new bean carries only nick, avatar and accid, with the nick also filling
                    // the remark.
                    friendBean1.setNick(friendBean.getNick());
                    friendBean1.setAvatar(friendBean.getAvatar());
                    friendBean1.setUserAccid(friendBean.getUserAccid());
                    friendBean1.setUserAccid(friendBean.getUserAccid());
                    friendBean1.setRemark(friendBean.getNick());
                    FriendPhotoAct.actionStart(this, friendBean1);
                }
                break;
            case R.id.btn_concern:
                // Only state 0 follows; states 1 and 2 both open the unfollow confirmation.
                if (concernState == 0) {
                    //关注
                    circleOfFriendsUtil.httpAddFollow(friendBean.getUserAccid(), new RequestCallBack() {
                        @Override
                        public void success(Object object) {
                            JSONObject jsonObject = (JSONObject) object;
                            // Missing flags read as false through optBoolean, which leaves the
                            // button in state 0.
                            JSONObject innerJson = jsonObject.optJSONObject("data");
                            boolean isMutual = innerJson.optBoolean("ismutual");
                            boolean isFocus = innerJson.optBoolean("isFocus");
                            if (isFocus) {
                                hintToastSucceedDialog.getDialog().show();
                            }
                            // Example: isFocus true and ismutual false gives state 1, "已关注" with
                            // the chat button hidden.
                            changeState(isMutual, isFocus);
                            friendBean.setIsmutual(isMutual);
                            friendBean.setFocus(isFocus);
                        }
                    });
                } else {
                    //取消关注
                    publicHintSelectDialog.getDialog().show();
                }
                break;
            case R.id.btn_chat:
                //聊天
                MyRongIMUtil.getInstance(this).getUserShowName(friendBean.getUserAccid());
                break;
        }
    }

    /**
     * Mutual wins over focus, so (true, false) still gives state 2. States 0 and 1 hide the chat
     * button but keep its space (INVISIBLE), and states 0 and 2 share one background while state 1
     * uses another.
     */
    private void changeState(boolean isMutual, boolean isFocus) {
        if (isMutual) {
            concernState = 2;
        } else if (isFocus) {
            concernState = 1;
        } else {
            concernState = 0;
        }
        if (concernState == 0) {
            btnConcern.setText("+关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
            btnChat.setVisibility(View.INVISIBLE);
        } else if (concernState == 1) {
            btnConcern.setText("已关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_8b8b8b_5);
            btnChat.setVisibility(View.INVISIBLE);
        } else if (concernState == 2) {
            btnConcern.setText("相互关注");
            btnConcern.setBackgroundResource(R.drawable.fillet_all_fe5455_5);
            btnChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转方法
     */
    public static void actionStart(Context context, FriendBean friendBean) {
        // Stores friendBean under the key initData reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(context, DynamicMasterInfoAct.class, bundle);
    }
}
