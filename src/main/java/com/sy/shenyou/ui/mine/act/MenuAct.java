/*
 * Opens a screen with the activity_menu layout and a back-enabled title; it loads no data and sets
 * up no views or network calls.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

public class MenuAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_menu;
    }


    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.menu_act_title));
    }

    /**
     * The bundle is empty because the screen reads no extras.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MenuAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {

    }



}
