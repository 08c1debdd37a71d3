/*
 * Contact page that only inflates activity_service_contact. It sets no title, loads nothing and
 * binds no views, and actionStart launches it with an empty Bundle.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;

import com.sy.api.util.IntentUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

/**
 * 联系我们
 */
public class ServiceContactAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_service_contact;
    }

    /**
     * Left empty, so the title bar gets no text from this screen.
     */
    @Override
    protected void initTitle() {

    }



    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context,ServiceContactAct.class,bundle);
    }

}
