/*
 * Shows a group the user has been invited to, identified by `code`, and lets the user join it. On
 * setup it fetches the group details, fills in the name, avatar and member count, and only then
 * enables the join button. A click either opens a dialog for a verification message (join mode 1)
 * or sends the join request directly with a null message. Join results open the team session or
 * toast the server's `desc` text. Several result paths post MY_JOIN_GROUP, and this activity's own
 * event listener closes the screen when that event arrives.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.StrangeGroupBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPFansModuleUtil;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;
import com.sy.shenyou.widget.dialog.InviteGroupJoinDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 类描述：接受邀请入群
 */


public class InviteGroupChatAct extends MyTitleBarActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_join)
    Button btnJoin;
    /**
     * `code` identifies the group in both the details request and the join request; `type` 1 marks
     * launches that also carry an inviteId.
     */
    private String code;
    private String inviteId;
    private int type;

    /**
     * Null until the details request succeeds; the click handler and join callbacks read it
     * without a null check.
     */
    private GroupDetailsBean groupDetailsBean;
    private XPFansModuleUtil xpFansModuleUtil;
    private XPGroupModuleUtil xpGroupModuleUtil;
    private XPRongIMUtil xpRongIMUtil;
    private InviteGroupJoinDialog inviteGroupJoinDialog;
    private StrangeGroupBean strangeGroupBean;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the extras written by actionStart; a launch through the overload without inviteId
        // leaves `inviteId` null.
        code = bundle.getString("code");
        type = bundle.getInt("type");
        if (type == 1){
            inviteId = bundle.getString("inviteId");
        }

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_invite_group_chat;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.invitegroupchat_act_title));
    }

    public static void actionStart(Context context, String code, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, InviteGroupChatAct.class, bundle);
    }

    /**
     * This overload always stores inviteId, but initData reads it back only when `type` is 1.
     */
    public static void actionStart(Context context, String code, String inviteId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("type", type);
        bundle.putString("inviteId",inviteId);
        IntentUtil.intentToActivity(context, InviteGroupChatAct.class, bundle);
    }


    @Override
    public void initViewAndUtil() {
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), false, R.color.colorF6F6F6);
        xpRongIMUtil = new XPRongIMUtil(this);
        xpFansModuleUtil = new XPFansModuleUtil(this);
        xpGroupModuleUtil = new XPGroupModuleUtil(getActivity());
        // The button stays disabled until the details response arrives, so onViewClicked cannot
        // dereference a null groupDetailsBean.
        btnJoin.setEnabled(false);
        // Only success is handled here, and it is the only place the button is re-enabled.
        xpFansModuleUtil.httpGetGroupMessage(getSessionId(), code, new RequestCallBack() {
            @Override
            public void success(Object o) {
                JSONObject object = (JSONObject) o;
                object = object.optJSONObject("data");
                groupDetailsBean = GsonUtil.gsonToBean(object, GroupDetailsBean.class);
                if (groupDetailsBean.getName() != null) {
                    tvName.setText(groupDetailsBean.getName());
                }
                if (groupDetailsBean.getImage() != null) {
                    GlideUtil.loadImageAppGroupUrl(InviteGroupChatAct.this, groupDetailsBean.getImage().toString(), ivHead);
                }
                // The member count fills the placeholder of text_total_x_people; for example, a
                // num of 12 puts 12 into that text.
                btnJoin.setText(String.format(getString(R.string.text_total_x_people), groupDetailsBean.getNum()));
                btnJoin.setEnabled(true);

            }
        });
        initDialog();

    }
    /**
     * The dialog hands back the user's verification message as a String through success, and that
     * message is sent as the join note.
     */
    private void initDialog() {
        inviteGroupJoinDialog = new InviteGroupJoinDialog(getActivity());
        inviteGroupJoinDialog.setRequestCallBack(new RequestCallBack() {
            @Override
            public void success(Object o) {
                String msg = (String) o;
                xpFansModuleUtil.httpJoinGroup(getSessionId(), code, msg, new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        JSONObject object = (JSONObject) o;
                        String tips = object.optString("desc");
                        // A `desc` containing the join-success phrase means the user is already
                        // in, so the team session opens; any other text is toasted, falling back
                        // to toast_join_group_succeed2 when it is empty.
                        if(tips.indexOf("加入成功")!=-1){
                            //进群要验证这个标志为加入然后才去进如群聊
                               SessionHelper.startTeamSession(InviteGroupChatAct.this, groupDetailsBean.getTid());
                        }
                        else {
                            if (!TextUtils.isEmpty(tips)){
                                showToast(tips);
                            }
                            else {
                                showToast(R.string.toast_join_group_succeed2);
                            }
                        }
                        // Posted on every success branch; onEventBusListener then finishes this
                        // screen.
                        postEvent(MessageEvent.MY_JOIN_GROUP);
                    }

                    @Override
                    public void error(Object o) {
                        JSONObject object = (JSONObject) o;
                        String tips = object.optString("desc");
                        // An error `desc` containing the "already exists" phrase is treated as
                        // existing membership: the session opens and the screen closes, as on
                        // success.
                        if (tips.indexOf("已存在") != -1) {
                            SessionHelper.startTeamSession(InviteGroupChatAct.this, groupDetailsBean.getTid());
                            postEvent(MessageEvent.MY_JOIN_GROUP);

                        } else {
                            showToast(tips);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivHead, tvName and btnJoin and wires the btn_join click to onViewClicked through
        // InviteGroupChatAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Runs on the main thread so that finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusListener(MessageEvent event) {
        if (event.getId() == MessageEvent.MY_JOIN_GROUP) {
            this.finish();
        }
    }

    @OnClick(R.id.btn_join)
    public void onViewClicked() {
        // Join mode 1 needs a verification message, so the dialog collects it; any other value
        // joins at once with a null message.
        if (groupDetailsBean.getJoinMode() == 1) {
            inviteGroupJoinDialog.show();
        } else {
            xpFansModuleUtil.httpJoinGroup(getSessionId(), code, null, new RequestCallBack() {
                @Override
                public void success(Object o) {
                    JSONObject object = (JSONObject) o;
                    String tips = object.optString("desc");
                    // Unlike the dialog path, a direct join only toasts `desc` and closes the
                    // screen, without opening the session.
                    showToast(tips);
                    postEvent(MessageEvent.MY_JOIN_GROUP);
                }

                @Override
                public void error(Object o) {
                    JSONObject object = (JSONObject) o;
                    String tips = object.optString("desc");
                    // Here an existing membership only shows a fixed notice, and the screen stays
                    // open.
                    if (tips.indexOf("已存在")!=-1){
                        showToast("已在群聊中");
                    }
                    else {
                        showToast(tips);
                    }
                }
            });
        }
    }

}
