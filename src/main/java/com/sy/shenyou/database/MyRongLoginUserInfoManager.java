/*
 * Gives the app one shared entry point to the login-account cache. init stores the context and app
 * key once. Each data method then calls createDataBaseIfNeed, which opens a
 * MyRongLoginUserDatabaseDao the first time a NimUIKit account is present and reopens it when the
 * account changes. The call is then passed to the dao inside a try block, so exceptions are
 * printed and the caller gets null, an empty list or nothing.
 */
package com.sy.shenyou.database;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.shenyou.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.List;

public class MyRongLoginUserInfoManager {
    static public final int INSERT_ALL_FRIEND_BEAN = 1;

    private boolean mInitialized;
    private Context mContext;
    private String mAppKey;


    private MyRongLoginUserDatabaseDao mRongDatabaseDao;

    /**
     * The holder class is loaded on first use, so the instance is created lazily, and the JVM
     * makes that creation thread-safe.
     */
    static public MyRongLoginUserInfoManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Only the first call takes effect; later calls with another context or key are ignored. It
     * must run before any data method, because opening the database needs the stored context.
     */
    public void init(Context context, String appKey) {
        if (mInitialized) {
            return;
        }
        mContext = context;
        mAppKey = appKey;

        mInitialized = true;
    }

    /**
     * The account the dao was last opened for; empty until an account is first seen.
     */
    private String mUserId;
    /**
     * On first use with a logged-in account, it creates and opens the dao. After that, if NimUIKit
     * reports a different account, it closes and reopens the same dao. The login helper's database
     * name does not include the user, so the reopen opens the same database file.
     */
    private void createDataBaseIfNeed() {
        if (TextUtils.isEmpty(mUserId)) {
            if( TextUtils.isEmpty(String.valueOf(NimUIKit.getAccount()))){
                return;
            }
            mUserId = String.valueOf(NimUIKit.getAccount());
            mRongDatabaseDao = new MyRongLoginUserDatabaseDao();
            mRongDatabaseDao.open(mContext, mAppKey);
        }else{
            if(!mUserId.equals( String.valueOf(NimUIKit.getAccount()))){
                mUserId = String.valueOf(NimUIKit.getAccount());
                if (mRongDatabaseDao != null) {
                    mRongDatabaseDao.close();
                    mRongDatabaseDao.open(mContext, mAppKey);
                }
            }
        }
    }

    /**
     * Returns null when no dao exists, when the dao finds no row, or when anything throws.
     */
    public LoginUserBean getLoginUserBean(String accid) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getLoginUserBean(accid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null: a missing dao or a failure gives a fresh empty list.
     */
    public List<LoginUserBean> getAllLoginUserBean() {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getAllLoginUserBean();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<LoginUserBean>();
    }

    public void insertLoginUserBean(LoginUserBean loginUserBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.insertLoginUserBean(loginUserBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateLoginUserBean(LoginUserBean loginUserBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateLoginUserBean(loginUserBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateLoginUserBeanOneField(String ownerUserId, String key, String value) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateLoginUserBeanOneField(ownerUserId, key, value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteLoginUserBean(String accid) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteLoginUserBean(accid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteAllLoginUserBean() {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteAllLoginUserBean();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }






    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };


    /**
     * The singleton is created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        static MyRongLoginUserInfoManager sInstance = new MyRongLoginUserInfoManager();
    }

}
