/*
 * Group management screen for one group, with three switches (join check, screenshot notice, mute
 * all) and six entries that open member pickers and lists. actionStart packs the switch states and
 * three more flags into one six-element boolean array, and the member list into the bundle. The
 * views are set from those flags, and initNetLink then replaces the switch states with the group's
 * details from the server. Switch taps go to XPGroupModuleUtil, and an owner picked on
 * SelectUsersAct comes back as an event that starts the transfer here.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.message.util.XPGroupModuleUtil;
import com.sy.shenyou.utils.xp.XPRongIMUtil;

import java.util.ArrayList;
import java.util.List;

/** 群管理: join check, screenshot notice, mute all, admins, red packet bans, member lists, transfer. */
public class GroupManagementAct extends MyTitleBarActivity implements View.OnClickListener {
    private String groupId;
    /**
     * The order is joinCheck, screenNotice, allMute, then b4, b5, b6; only the first three are
     * read to set the switches.
     */
    private boolean[] flags;
    /**
     * Handed unchanged to SelectUsersAct; it is null when the bundle had no list.
     */
    private ArrayList<GroupUsersBean> users;
    private XPGroupModuleUtil util;

    public static void actionStart(Context context, String groupId, boolean joinCheck, boolean screenNotice, boolean allMute,
                                   boolean b4, boolean b5, boolean b6, List<GroupUsersBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putBooleanArray("flags", new boolean[]{joinCheck, screenNotice, allMute, b4, b5, b6});
        // The cast needs the list to be an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putParcelableArrayList("groupUsersBeanList", (ArrayList<? extends Parcelable>) list);
        IntentUtil.intentToActivity(context, GroupManagementAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        groupId = bundle.getString("groupId");
        flags = bundle.getBooleanArray("flags");
        users = bundle.getParcelableArrayList("groupUsersBeanList");
        // Without flags all three switches start unchecked, and the indexing in initViewAndUtil
        // stays in range.
        if (flags == null) flags = new boolean[6];
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_group_management;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "群管理");
    }

    @Override
    public void initViewAndUtil() {
        util = new XPGroupModuleUtil(this);
        // The first three ids must be the CheckBoxes matching flags[0..2], because the loop casts
        // by position.
        int[] ids = {R.id.cb_join_check, R.id.cb_screenshot_notice, R.id.cb_all_mute, R.id.tv_set_admin, R.id.tv_no_red_pack,
                R.id.tv_prohibited, R.id.tv_not_active, R.id.tv_exit_members, R.id.tv_transfer};
        for (int i = 0; i < ids.length; i++) {
            View v = findViewById(ids[i]);
            if (i < 3) ((CheckBox) v).setChecked(flags[i]);
            v.setOnClickListener(this);
        }
    }

    @Override
    public void initNetLink() {
        // The three switches show the group's state as its details give it.
        new XPRongIMUtil(this).httpGroupData(UserData.getInstance().getSessionId(), groupId, new RequestCallBack() {
            @Override
            public void success(Object data) {
                // Join check shows on for join mode 1, screenshot notice for isScreenshots 2 and
                // mute all for gag type 1; any other value shows the switch off.
                GroupDetailsBean d = (GroupDetailsBean) data;
                ((CheckBox) findViewById(R.id.cb_join_check)).setChecked(d.getJoinMode() == 1);
                ((CheckBox) findViewById(R.id.cb_screenshot_notice)).setChecked(d.getIsScreenshots() == 2);
                ((CheckBox) findViewById(R.id.cb_all_mute)).setChecked(d.getGagType() == 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_join_check || id == R.id.cb_screenshot_notice || id == R.id.cb_all_mute) {
            final CheckBox cb = (CheckBox) v;
            // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
            // gives the state the user asked for.
            final int on = cb.isChecked() ? 1 : 0;
            // The box is put back to its old state and set to the new one only in success, so a
            // failed request leaves the switch showing the server's state. Example: an unchecked
            // box is tapped, on becomes 1, the box is reset to unchecked, and it turns checked
            // once the call succeeds.
            cb.setChecked(on == 0);
            RequestCallBack back = new RequestCallBack() {
                @Override
                public void success(Object data) {
                    cb.setChecked(on == 1);
                    // Each switch posts its own event, carrying the new state as a boolean.
                    postEvent(id == R.id.cb_join_check ? MessageEvent.MY_CHANGE_ISOPEN
                            : id == R.id.cb_all_mute ? MessageEvent.MY_CHANGE_BANNED : MessageEvent.MY_CHANGE_SCREEN_NOTICE, on == 1);
                }
            };
            // Join check and mute all have their own calls; screenshot notice goes through
            // httpGroupManagement with -1 as the third argument.
            if (id == R.id.cb_join_check) util.httpSetGroupIsOpen(groupId, on, back);
            else if (id == R.id.cb_all_mute) util.httpSetBannedToPost(groupId, on, back);
            else util.httpGroupManagement(groupId, on, -1, back);
        } else if (id == R.id.tv_set_admin) {
            // The three picker entries differ only in the mode constant passed to SelectUsersAct.
            SelectUsersAct.actionStartGroup(this, SelectUsersAct.SEND_MANAGEMENT_GRANT, groupId, users, true);
        } else if (id == R.id.tv_no_red_pack) {
            SelectUsersAct.actionStartGroup(this, SelectUsersAct.SET_NO_RED_PACK, groupId, users, true);
        } else if (id == R.id.tv_transfer) {
            SelectUsersAct.actionStartGroup(this, SelectUsersAct.SEND_MANAGEMENT_TRANSFER, groupId, users, true);
        } else if (id == R.id.tv_prohibited) {
            ProhibitedListAct.actionStart(this, groupId);
        } else if (id == R.id.tv_not_active) {
            NotActiveListAct.actionStart(this, groupId, false);
        } else if (id == R.id.tv_exit_members) {
            ExitGroupAct.actionStart(this, groupId, false);
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        // SelectUsersAct posts the picked new owner; the transfer is done here.
        if (event.getId() == MessageEvent.MY_GROUP_LOAD_REMOVE && event.getMessage().length > 0) {
            // Only the event's first value is used, converted with String.valueOf. An empty
            // message never gets here because of the length check above.
            util.httpTransferGroupManagerial(groupId, String.valueOf(event.getMessage()[0]), new RequestCallBack() {
                @Override
                public void success(Object data) {
                    showToast(R.string.team_transfer_success);
                    finish();
                }
            });
        }
    }
}
