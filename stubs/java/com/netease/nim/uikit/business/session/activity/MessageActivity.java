/* Stand-in for the NetEase IM UIKit's P2PMessageActivity and TeamMessageActivity: hosts the chat's
 * MessageFragment (the customization's fragment class, else MessageFragment) and hands it the
 * results of the actions' requests (stubs/) */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public class MessageActivity extends FragmentActivity {
    public static final String EXTRA_ACCOUNT = "account", EXTRA_TYPE = "type", EXTRA_CUSTOMIZATION = "customization";
    private MessageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(EXTRA_ACCOUNT);
        boolean team = getIntent().getIntExtra(EXTRA_TYPE, 0) == SessionTypeEnum.Team.getValue();
        Team t = team ? NimUIKit.getTeamProvider().getTeamById(id) : null;
        setTitle(team ? (t != null ? t.getName() : id) : UserInfoHelper.getUserDisplayName(id));
        fragment = (MessageFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) return;
        SessionCustomization c = (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        try {
            fragment = c != null && c.fragment != null ? c.fragment.newInstance() : new MessageFragment();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
