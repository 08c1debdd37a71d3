/*
 * Shows the avatar and display name of one user, looked up by id through MyRongIMUtil, with a
 * button that calls FriendInfoUtil.setBlack for that id. The id arrives in the bundle built by
 * actionStart and is read in initData before the views are set up.
 */
package com.sy.shenyou.ui.message.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.common.util.FriendInfoUtil;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

/**
 * 黑名单: the user just put on my blacklist, with the way to take them off it.
 */
public class BlackDetailsAct extends MyTitleBarActivity {
    private String userId;

    public static void actionStart(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        IntentUtil.intentToActivity(context, BlackDetailsAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        userId = bundle.getString("userId");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_black_details;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "黑名单");
    }

    @Override
    public void initViewAndUtil() {
        MyRongIMUtil.getInstance(this).setUserIcon(this, userId, (ImageView) findViewById(R.id.iv_head));
        // The name is filled into the TextView asynchronously, so it can appear after the screen
        // is already shown.
        MyRongIMUtil.getInstance(this).getUserShowNameAsync(userId, (TextView) findViewById(R.id.tv_name));
        // Passes 0 together with the id. The screen closes only when the request succeeds and
        // stays open otherwise.
        findViewById(R.id.btn_remove).setOnClickListener(v -> new FriendInfoUtil(this).setBlack(userId, 0, new RequestCallBack() {
            @Override
            public void success(Object data) {
                finish();
            }
        }));
    }

    @Override
    public void initNetLink() {
    }
}
