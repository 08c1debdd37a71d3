/*
 * Lets the user choose between mass-sending to friends or to groups by opening the matching
 * selector page, and the selectors report back through onEventCallBack. There the chosen list is
 * joined into a title, and a chat session is opened on the first recipient with that title and the
 * returned content.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupListBean;
import com.sy.shenyou.bean.MineInfoBean;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.act.SelectGroupsAct;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.ui.session.SessionHelper;
import com.sy.shenyou.ui.setting.util.XPSettingUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import java.util.List;

/**
 * * Description: (群发)
 */
public class GroupSendAct extends MyTitleBarActivity {
    // 数据
    private MineInfoBean mineInfoBean;
    private XPSettingUtil xpSettingUtil;

    @Override
    public void initViewAndUtil() {
        xpSettingUtil = new XPSettingUtil(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // actionStart passes an empty bundle, so when the page is launched that way this key is
        // absent and mineInfoBean is null.
        mineInfoBean = bundle.getParcelable("mineInfoBean");
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.text_group_send_msg));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_send;
    }


    //启动群发页面
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();

        IntentUtil.intentToActivity(context, GroupSendAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_group_send_friend, R.id.tv_group_send_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_group_send_friend://好友群发
                // GROUP_SEND_MSG is passed through to the user selector, and its result comes back as
                // MY_SELECT_GROUP_SEND_USERS.
                SelectUsersAct.actionStart(this, SelectUsersAct.GROUP_SEND_MSG);
                break;
            case R.id.tv_group_send_group://社群群发
                SelectGroupsAct.actionStart(this);
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);

        // Element 0 must be the content String and element 1 the list. Other types make the casts
        // below throw ClassCastException.
        if (event.getId() == MessageEvent.MY_SELECT_GROUP_SEND_USERS) {
            //选择群发好友后返回的内容和好友列表
            String content = (String) event.getMessage()[0];
            List<SelectFriendListBean> list = (List<SelectFriendListBean>) event.getMessage()[1];

            String titleName = "群发给：";

            // A comma follows every name except the last. For three friends A, B and C, i runs
            // from 0 to 2 and i <= 1 holds for 0 and 1, giving A,B,C after the prefix. A single
            // friend gets no comma.
            for (int i = 0; i < list.size(); i++) {
                SelectFriendListBean selectFriendListBean = list.get(i);
                // Names come from MyRongIMUtil's display name for each accid, not from the bean.
                titleName += MyRongIMUtil.getInstance(this).getUserShowName(selectFriendListBean.getUserAccid());

                if (i <= list.size() -2) {
                    titleName += ",";
                }
            }

            // An empty selection starts no session. The chat opens on the first user's accid; the
            // title names them all and content (all ids) takes each message to every one of them.
            if (list.size() > 0) {
                SessionHelper.startGroupSendP2PSession(getActivity(), list.get(0).getUserAccid(), titleName, content);
            }
        }

        if (event.getId() == MessageEvent.MY_SELECT_GROUP_SEND_GROUP) {
            //选择群发社群后返回的内容和社群列表
            String content = (String) event.getMessage()[0];
            // Uses the same message layout as the friend event, with GroupListBean items.
            List<GroupListBean> list = (List<GroupListBean>) event.getMessage()[1];

            String titleName = "群发给：";

            for (int i = 0; i < list.size(); i++) {
                GroupListBean groupListBean = list.get(i);
                // Group titles use each bean's own name.
                titleName += groupListBean.getName();

                if (i <= list.size() -2) {
                    titleName += ",";
                }
            }

            // With no groups selected nothing starts; otherwise the team session opens on the
            // first group's id.
            if (list.size() > 0) {
                SessionHelper.startGroupSendTeamSession(getActivity(), list.get(0).getId(), titleName, content);
            }
        }
    }
}
