/*
 * Reads and writes login-account rows in FRIENDLISTTABLE through one SQLiteDatabase handle kept in
 * db. open must run first: it builds the helper and opens the database for writing, and close
 * releases the handle and clears db. Every query and write checks db first, so after a failed open
 * or after close they return null, an empty list or nothing. The data methods are synchronized on
 * the instance, so calls from different threads run one at a time against the shared handle.
 */
package com.sy.shenyou.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.sy.shenyou.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.List;

public class MyRongLoginUserDatabaseDao {
    private final String friendlistTable = "FRIENDLISTTABLE";

    private static final String TAG = "MyRongLoginUserDatabaseDao";
    private SQLiteDatabase db;

    /**
     * Package-private, so only classes in this package can create it.
     */
    MyRongLoginUserDatabaseDao(){}

    /**
     * If opening throws SQLiteException, the error is printed and db keeps its old value, which is
     * null for a fresh instance; later calls then do nothing.
     */
    void open(Context context, String appKey) {


        MyRongLoginUserCacheDatabaseHelper.setDbPath(context, appKey);
        try {
            MyRongLoginUserCacheDatabaseHelper myCacheDatabaseHelper = new MyRongLoginUserCacheDatabaseHelper(context);
            db = myCacheDatabaseHelper.getWritableDatabase();
        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Clearing db after closing makes later calls return early instead of using a closed handle,
     * and lets open be called again.
     */
    void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Closes a handle that is still open when the object is collected; db is not cleared because
     * the object is being discarded.
     */
    protected void finalize() throws Throwable {
        if (db != null)
            db.close();
        super.finalize();
    }

    /**
     * Returns null for an empty id, a closed database, no matching row or any exception while
     * reading. Otherwise it returns a bean filled from the row whose userId equals accid.
     */
    synchronized LoginUserBean getLoginUserBean(String accid) {
        if(TextUtils.isEmpty(accid)){
            return null;
        }
        if (db == null) {
            return null;
        }

        Cursor cursor = null;
        LoginUserBean loginUserBean = null;
        try {
            cursor = db.query(MyRongLoginUserDatabaseDao.this
                            .friendlistTable, null, "userId = ?",
                    new String[] { accid }, null, null, null);
            if(cursor!=null){
                // Only the first row is read; the primary key allows at most one.
                if (cursor.moveToFirst()) {
                    loginUserBean = new LoginUserBean();
                    // Columns are looked up by name, so their order in the table does not matter.
                    String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
                    String avatarUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                    String syNumber = cursor.getString(cursor.getColumnIndex("syNumber"));
                    String password = cursor.getString(cursor.getColumnIndex("password"));

                    // The accid argument is used as the id instead of reading userId back; the
                    // where clause guarantees they are equal.
                    loginUserBean.setAccid(accid);
                    loginUserBean.setNick(nickName);
                    loginUserBean.setAvatar(avatarUrl);
                    loginUserBean.setSyNumber(syNumber);
                    loginUserBean.setPassword(password);
                }
            }
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return loginUserBean;
    }

    /**
     * Returns every cached login account. The list is never null: it is empty when db is closed,
     * and if an exception occurs partway, the rows read before it are kept.
     */
    synchronized List<LoginUserBean> getAllLoginUserBean() {
        if (db == null) {
            return new ArrayList<>();
        }

        Cursor cursor = null;
        List<LoginUserBean> friendBeans = new ArrayList<>();
        try {
            cursor = db.query(MyRongLoginUserDatabaseDao.this
                    .friendlistTable, null, null, null, null, null, null);
            if(cursor!=null) {
                // The cursor starts before the first row, so an empty table skips the loop.
                while (cursor.moveToNext()) {
                    LoginUserBean loginUserBean = new LoginUserBean();
                    String accid = cursor.getString(cursor.getColumnIndex("userId"));
                    String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
                    String avatarUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                    String syNumber = cursor.getString(cursor.getColumnIndex("syNumber"));
                    String password = cursor.getString(cursor.getColumnIndex("password"));

                    loginUserBean.setAccid(accid);
                    loginUserBean.setNick(nickName);
                    loginUserBean.setAvatar(avatarUrl);
                    loginUserBean.setSyNumber(syNumber);
                    loginUserBean.setPassword(password);

                    friendBeans.add(loginUserBean);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return friendBeans;
    }

    /**
     * Inserts one row from the bean's fields and ignores a null bean or a closed database.
     * SQLiteDatabase.insert returns -1 instead of throwing when the userId already exists or is
     * null, so an existing row stays unchanged; use updateLoginUserBean to change it.
     */
    synchronized void insertLoginUserBean(LoginUserBean loginUserBean) {
        if(loginUserBean==null){
            return;
        }
        if (db == null) {
            return;
        }
        ContentValues newValues = new ContentValues();
        newValues.put("userId", loginUserBean.getAccid());
        newValues.put("nickName", loginUserBean.getNick());
        newValues.put("headUrl", loginUserBean.getAvatar());
        newValues.put("syNumber", loginUserBean.getSyNumber());
        newValues.put("password", loginUserBean.getPassword());


        db.insert(friendlistTable, null, newValues);
    }

    /**
     * Rewrites all five columns of the row whose userId matches the bean's id. userId is written
     * with the same value, so the key does not change. No row is added when none matches.
     */
    synchronized void updateLoginUserBean(LoginUserBean loginUserBean) {
        if(loginUserBean==null){
            return;
        }
        if (db == null) {
            return;
        }
        ContentValues newValues = new ContentValues();
        newValues.put("userId", loginUserBean.getAccid());
        newValues.put("nickName", loginUserBean.getNick());
        newValues.put("headUrl", loginUserBean.getAvatar());
        newValues.put("syNumber", loginUserBean.getSyNumber());
        newValues.put("password", loginUserBean.getPassword());

        db.update(friendlistTable, newValues,
                "userId = ?", new String[]{String.valueOf(loginUserBean.getAccid())});
    }

    /**
     * Sets only the column named by key on the row for ownerUserId, for example key "nickName"
     * with value "Ann". A key that is not a column makes update throw SQLException, which is
     * caught and printed here.
     */
    synchronized void updateLoginUserBeanOneField(String ownerUserId, String key, String value) {
        if (db == null) {
            return;
        }
        try {
            ContentValues newValues = new ContentValues();
            newValues.put(key, value);

            db.update(friendlistTable, newValues,
                    "userId = ?", new String[]{String.valueOf(ownerUserId)});
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the row for accid. An empty id is ignored and never reaches the where clause.
     */
    synchronized void deleteLoginUserBean(String accid) {
        if(TextUtils.isEmpty(accid)){
            return;
        }
        if (db == null) {
            return;
        }
        db.delete(friendlistTable, "userId = ?", new String[]{accid});
    }

    /**
     * A null where clause deletes every row in the table.
     */
    synchronized void deleteAllLoginUserBean() {
        if (db == null) {
            return;
        }
        db.delete(friendlistTable, null, null);
    }

}
