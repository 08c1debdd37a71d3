/*
 * Gives the app one shared entry point to the per-account cache of friends, group members and
 * group details. init stores the context and app key once. Each data method calls
 * createDataBaseIfNeed, which opens a MyRongDatabaseDao for the current NimUIKit account and
 * reopens it with the new user id when the account changes. Calls are then passed to the dao
 * inside try blocks, so exceptions are printed and callers get an empty bean, an empty list or
 * nothing. The two bulk inserts run on new threads and return before their rows are written.
 */
package com.sy.shenyou.database;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.bean.SelectFriendListBean;

import java.util.ArrayList;
import java.util.List;

public class MyRongUserInfoManager {
    static public final int INSERT_ALL_FRIEND_BEAN = 1;

    private boolean mInitialized;
    private Context mContext;
    private String mAppKey;


    private MyRongDatabaseDao mRongDatabaseDao;

    /**
     * Holder-class idiom: the instance is built on the first call, and the JVM makes that
     * construction thread-safe.
     */
    static public MyRongUserInfoManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Only the first call is kept. The context and key must be set before any data method, because
     * the dao is opened with them.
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
     * The account whose data the dao currently has open; empty until a logged-in account is first
     * seen.
     */
    private String mUserId;
    /**
     * Synchronized on the manager, so a background batch that holds the same lock never sees the
     * dao reopened for another account partway through. A null account is rejected before
     * String.valueOf, which would otherwise turn it into the text "null". On a later switch, for
     * example from "a1" to "b2", the dao is closed and reopened with "b2".
     */
    private synchronized void createDataBaseIfNeed() {
        if (TextUtils.isEmpty(mUserId)) {
            if( NimUIKit.getAccount() == null || TextUtils.isEmpty(String.valueOf(NimUIKit.getAccount()))){
                return;
            }
            mUserId = String.valueOf(NimUIKit.getAccount());
            mRongDatabaseDao = new MyRongDatabaseDao();
            mRongDatabaseDao.open(mContext, mAppKey, mUserId);
        }else{
            if(NimUIKit.getAccount() != null && !mUserId.equals( String.valueOf(NimUIKit.getAccount()))){
                mUserId = String.valueOf(NimUIKit.getAccount());
                if (mRongDatabaseDao != null) {
                    mRongDatabaseDao.close();
                    mRongDatabaseDao.open(mContext, mAppKey, mUserId);
                }
            }
        }
    }

    /**
     * When no dao exists or the call throws, a new empty FriendBean is returned, so this path
     * never gives null.
     */
    public FriendBean getFriendBean(String userId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getFriendBean(userId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new FriendBean();
    }

    /**
     * A missing dao or a failure gives a fresh empty list, never null.
     */
    public List<FriendBean> getAllFriendBean() {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getAllFriendBean();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<FriendBean>();
    }

    public void insertFriendBean(FriendBean friendBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.insertFriendBean(friendBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the rows are written on a new thread. That thread holds the manager's lock
     * for the whole batch, so createDataBaseIfNeed waits until the batch ends. Beans are inserted
     * one at a time, and an exception stops the rest of the list. A null list throws inside the
     * thread and is only printed.
     */
    public void insertAllFriendBean(List<SelectFriendListBean> friendList) {
        try {
            // Opening on the calling thread first means the worker already finds the dao set when
            // an account is logged in.
            createDataBaseIfNeed();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (MyRongUserInfoManager.this) {
                        if (mRongDatabaseDao != null) {
                            try {
                                for (SelectFriendListBean selectFriendListBean : friendList) {
                                    mRongDatabaseDao.insertFriendBean(selectFriendListBean.getFriendBean());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateFriendBean(FriendBean friendBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateFriendBean(friendBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * key is a column name, for example "remark", and is set to value on the friend row for
     * ownerUserId.
     */
    public void updateFriendBeanOneField(String ownerUserId,String key,String value) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateFriendBeanOneField(ownerUserId,key,value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteFriendBean(String ownerUserId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteFriendBean(ownerUserId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteAllFriendBean() {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteAllFriendBean();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<GroupUsersBean> getGroupUserBeanList(String groupId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getGroupUserBeanList(groupId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<GroupUsersBean>();
    }

    /**
     * The group id and the whole list go to the dao in one call, on the calling thread.
     */
    public void updateGroupUserBeanList(String groupId,List<GroupUsersBean> groupUserList) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateGroupUserBeanList(groupId,groupUserList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also returns at once, but this worker does not take the manager's lock, so its writes are
     * not ordered against createDataBaseIfNeed.
     */
    public void insertGroupUserBeanList(String groupId,List<GroupUsersBean> groupUserList) {
        try {
            createDataBaseIfNeed();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mRongDatabaseDao != null) {
                        mRongDatabaseDao.insertGroupUserBeanList(groupId, groupUserList);
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes only the group id to the dao. The overload below also passes a user id.
     */
    public void deleteGroupUserBeanList(String groupId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteGroupUserBeanList(groupId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Has the same name as the one-argument form but calls deleteGroupUserBean with both ids, so
     * it targets one member of the group.
     */
    public void deleteGroupUserBeanList(String groupId,String userId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteGroupUserBean(groupId, userId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateGroupUserBean(String groupId,GroupUsersBean groupUsersBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateGroupUserBean(groupId, groupUsersBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Like getFriendBean, returns a new empty GroupDetailsBean instead of null when no dao exists
     * or the call throws.
     */
    public GroupDetailsBean getGroupDetailsBean(String groupId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                return mRongDatabaseDao.getGroupDetailsBean(groupId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new GroupDetailsBean();
    }

    public void insertGroupDetailsBean(GroupDetailsBean groupDetailsBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.insertGroupDetailsBean(groupDetailsBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateGroupDetailsBean(GroupDetailsBean groupDetailsBean) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.updateGroupDetailsBean(groupDetailsBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteGroupDetailsBean(String groupId) {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteGroupDetailsBean(groupId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteAllGroupDetailsBean() {
        try {
            createDataBaseIfNeed();
            if (mRongDatabaseDao != null) {
                mRongDatabaseDao.deleteAllGroupDetailsBean();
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
     * Its static field creates the singleton the first time getInstance touches this class.
     */
    private static class SingletonHolder {
        static MyRongUserInfoManager sInstance = new MyRongUserInfoManager();
    }

}
