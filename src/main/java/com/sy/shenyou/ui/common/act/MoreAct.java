/*
 * Shows a friend's "more" settings: two moments toggles, a blacklist toggle and a delete action,
 * each backed by a server or IM call. actionStart packs userId and a FriendBean into the launch
 * bundle, initData reads them back, and initViewAndUtil derives the two moments flags from the
 * bean before drawing every switch icon. Clicks go through onViewClicked; each toggle calls the
 * server with the current flag, flips it only in the success callback, redraws and posts a
 * MessageEvent. onEventCallBack writes the posted moments values back into the same FriendBean,
 * keeping the bean and the flags in step.
 */
package com.sy.shenyou.ui.common.act;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.common.util.FriendInfoUtil;
import com.sy.shenyou.widget.dialog.SelectItemDialog;

import org.json.JSONObject;

/**
 * 更多信息
 */
public class MoreAct extends MyTitleBarActivity {
    /**
     * Account id sent with the moments and blacklist requests; the IM SDK calls use friendBean's
     * accid instead.
     */
    private String userId;
    @BindView(R.id.tv_don_show_him)
    TextView tvDonShowHim;
    @BindView(R.id.ll_set_don_show_him)
    LinearLayout llSetDonShowHim;
    @BindView(R.id.tv_don_look_him)
    TextView tvDonLookHim;
    @BindView(R.id.ll_set_don_look_him)
    LinearLayout llSetDonLookHim;
    @BindView(R.id.tv_set_black)
    TextView tvSetBlack;
    @BindView(R.id.ll_set_black)
    LinearLayout llSetBlack;
    @BindView(R.id.tv_del_friend)
    TextView tvDelFriend;
    /**
     * Starts as the inverse of the bean's fans-view flag and is inverted again when posted as 0/1
     * in events.
     */
    private boolean isDonShowHim = false; //是否显示我的动态给他
    private boolean isDonLookHim = false; //是否可以看他的动态
    private FriendBean friendBean;
    private SelectItemDialog delDialog; //确定是否删除好友dialog
    private FriendInfoUtil friendInfoUtil;
    /**
     * Set only from the IM SDK's blacklist in updateBlackUI, never from a click, so it holds the
     * SDK state at the last redraw.
     */
    private boolean isblack = false; //当前是否在黑名单中

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        friendInfoUtil = new FriendInfoUtil(getActivity());
        Log.e("dbg", "friendBean.getIsFansViewSelfDynamic() =" + friendBean.getIsFansViewSelfDynamic());
        // The flags are negations of the bean's permissions: getIsFansViewSelfDynamic() true gives
        // isDonShowHim false, drawn unselected. friendBean must already be filled by initData; a
        // missing extra makes these calls throw.
        isDonShowHim = !friendBean.getIsFansViewSelfDynamic();
        isDonLookHim = !friendBean.getIsViewFansDynamic();
        initWidget();
    }

    /***
     * 更新黑名单UI
     */
    private void updateBlackUI() {
        // Asks the NIM FriendService by the friend's accid on every call rather than caching, so
        // any redraw through initWidget picks up blacklist changes made elsewhere.
        isblack = NIMClient.getService(FriendService.class).isInBlackList(friendBean.getUserAccid());
        if (isblack) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvSetBlack);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvSetBlack);
        }
    }
    private void initWidget() {
        // The blacklist icon is read from the SDK; the two moments icons come from the in-memory
        // flags.
        updateBlackUI();
        if (isDonShowHim) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvDonShowHim);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvDonShowHim);
        }

        if (isDonLookHim) {
            setChangeTvRightDrawable(R.drawable.slxq_sel, tvDonLookHim);
        } else {
            setChangeTvRightDrawable(R.drawable.slxq_unsel, tvDonLookHim);
        }
    }

    /**
     * Looks up the icon resource and puts it at the right end of the TextView, clearing the other
     * three compound drawable slots.
     */
    private void setChangeTvRightDrawable(int drawable, TextView view) {
        Drawable drawable2 = ContextCompat.getDrawable(getActivity(), drawable);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have empty bounds and not show.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        view.setCompoundDrawables(null, null,
                drawable2, null);
    }


    @Override
    protected void initTitle() {
        setTitle(true, "更多");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match those written by actionStart.
        userId = bundle.getString("userId");
        friendBean = bundle.getParcelable("friendBean");
    }

    /**
     * Writes the keys that initData reads back, then starts this activity through IntentUtil.
     */
    public static void actionStart(Context mContext, String userId, FriendBean friendBean) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putParcelable("friendBean", friendBean);
        IntentUtil.intentToActivity(mContext, MoreAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and onViewClicked; until this runs the bound fields are null.
        ButterKnife.bind(this);
    }

    /**
     * All four bound views route here; the switch picks the action by view id.
     */
    @OnClick({R.id.ll_set_don_show_him, R.id.ll_set_don_look_him, R.id.ll_set_black, R.id.tv_del_friend})

    public void onViewClicked(View view) {
        switch (view.getId()) {

            //是否给他看我的动态
            case R.id.ll_set_don_show_him:

                // Sends the current flag, not the flipped one; the flag changes only inside
                // normal(), so the icon follows the server's answer.
                HttpCenter.getInstance(getActivity()).getTopicHttpTool().httpSetOpenOthers(getSessionId(), userId, isDonShowHim, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] errInfo) {
                        if (isDonShowHim) {
                            isDonShowHim = false;
                        } else {
                            isDonShowHim = true;
                        }
                        initWidget();
                        // Posts 1 when the friend may see my moments and 0 when not, then the same
                        // for the other flag; e.g. isDonShowHim true and isDonLookHim false posts
                        // (0, 1).
                        postEvent(MessageEvent.MY_FRIEND_IS_LOOK,isDonShowHim?0:1,isDonLookHim?0:1);
                    }
                });

                break;
            //我是否能看他的动态
            case R.id.ll_set_don_look_him:

                // Same pattern as the first toggle, sending isDonLookHim before it is flipped.
                HttpCenter.getInstance(getActivity()).getTopicHttpTool().httpSetOpenMe(getSessionId(), userId, isDonLookHim, new SimpleErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] errInfo) {
                        if (isDonLookHim) {
                            isDonLookHim = false;
                        } else {
                            isDonLookHim = true;
                        }
                        initWidget();

                        int canSlSelfDynGiveFans = isDonShowHim?0:1;
                        int canSlFansDyn = isDonLookHim?0:1;
                        postEvent(MessageEvent.MY_FRIEND_IS_LOOK, canSlSelfDynGiveFans, canSlFansDyn);
                    }
                });

                break;
            //是否加入黑名单
            case R.id.ll_set_black:
                // Requests the opposite of the current state: when isblack is true 0 is sent to
                // remove the friend, otherwise 1 to add.
                int setInBlack = isblack ? 0 : 1;
                friendInfoUtil.setBlack(userId, setInBlack, new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // Re-reads the SDK blacklist instead of flipping isblack locally, then
                        // tells other screens which accid changed.
                        updateBlackUI();
                        postEvent(MessageEvent.ALTER_IS_BLACK,friendBean.getUserAccid());
                    }
                });
                break;
            //删除好友
            case R.id.tv_del_friend:
                showDelDialog();
                break;
        }
    }


    //显示删除好友dialog
    private void showDelDialog() {
        // The dialog is built once and reused on later taps.
        if (delDialog == null) {
            delDialog = new SelectItemDialog(getActivity());
            delDialog.setSelectItemClickListener(new SelectItemDialog.SelectItemClickListener() {
                @Override
                public void one(Dialog dialog) {

                }

                @Override
                public void two(Dialog dialog) {
                    // Dismissed before the delete request starts.
                    dialog.dismiss();
                    delFans();
                }
            });
            delDialog.setText("删除联系人，同时删除与该联系人的聊天记录", "删除联系人");
            delDialog.setTextColor(R.color.color999999, R.color.colorFE5455);
        }
        delDialog.show();
    }


    /***
     * 删除好友或取消关注
     */
    private void delFans() {
        // Without a bean there is no accid to remove, so nothing happens.
        if (friendBean == null) {
            return;
        }
        friendInfoUtil.delFans(friendBean.getUserAccid(), new RequestCallBack() {
            @Override
            public void success(Object obj) {
                //消息中添加一条提示
                IMMessage msgDelSession = MessageBuilder.createTipMessage(friendBean.getUserAccid(), SessionTypeEnum.P2P);
                // The tip is added to any open message list and also sent, so the conversation
                // shows the broken-friendship notice.
                msgDelSession.setContent(getString(R.string.msg_friendship_is_broken));
                MessageListPanelHelper.getInstance().notifyAddMessage(msgDelSession);
                NIMClient.getService(MsgService.class).sendMessage(msgDelSession, false);

                //删除最近会话
                NIMClient.getService(MsgService.class).deleteRecentContact2(friendBean.getUserAccid(), SessionTypeEnum.P2P);
                //发出删除好友消息  通知有关好友界面
                postEvent(MessageEvent.DEL_FRIEND, friendBean.getUserAccid());
                // Closes this screen only after the recent contact is removed and the event is
                // posted.
                finish();
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        //监听黑名单属性变化
        if(event.getId() == MessageEvent.ALTER_IS_BLACK){
            String accid = (String) event.getMessage()[0];
            // A blacklist change redraws all three icons; updateBlackUI re-reads the SDK state.
            initWidget();
        }
        //显示动态
        if (event.getId() == MessageEvent.MY_FRIEND_IS_LOOK) {
            int canSlSelfDynGiveFans = (int) event.getMessage()[0];
            int canSlFansDyn = (int) event.getMessage()[1];
            // Converts back from the event's 0/1, where 1 means allowed, so the bean holds
            // permissions while the flags hold their negations.
            friendBean.setIsFansViewSelfDynamic(canSlSelfDynGiveFans==1);
            friendBean.setIsViewFansDynamic(canSlFansDyn==1);
        }
    }
}
