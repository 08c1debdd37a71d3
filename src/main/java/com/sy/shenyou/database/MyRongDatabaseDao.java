/*
 * Caches a signed-in user's friends, group members and group details in three tables of a local
 * SQLite database, converting between bean objects and rows. open points the helper at a path
 * built from the context, token and app key, then keeps one writable handle that every other
 * method uses until close releases it. While that handle is null, each read and write returns
 * early with null, an empty list or nothing, so calls made before open or after close do no work.
 * Numbers are written as text with String.valueOf and flags as "1" or "0", and the readers parse
 * that text back, so a column holding anything else stops the read at that field.
 */
package com.sy.shenyou.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.sy.shenyou.bean.FriendBean;
import com.sy.shenyou.bean.GroupDetailsBean;
import com.sy.shenyou.bean.GroupUsersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every data method is synchronized on the instance, so reads and writes made through one object
 * run one at a time.
 */
public class MyRongDatabaseDao {
    /**
     * Null until open succeeds and again after close; every data method checks it first and
     * returns early when it is null.
     */
    private SQLiteDatabase db;//数据库操作对象
    /**
     * Friend rows are matched on the user_id column by every friend method here.
     */
    private final String friendlistTable = "FRIENDLISTTABLE";//好友列表缓存数据库
    /**
     * Group member rows are keyed by the pair of groupId and userId; no member method matches on
     * userId alone.
     */
    private final String groupuserlistTable = "GROUPUSERLISTTABLE";//群成员缓存数据库
    /**
     * Group detail rows are matched on the id column, which holds the bean's tid.
     */
    private final String grouplistTable = "GROUPLISTTABLE";//群列表缓存数据库
    private static final String TAG = "MyRongDatabaseDao";

    /**
     * Package-private, so instances are only created from within this package; the object does no
     * work until open is called.
     */
    MyRongDatabaseDao() {
    }

    /**
     * 打开数据库
     */
    void open(final Context c, final String userToken, final String appKey) {
        // The path must be set before the helper is built, because the helper constructor takes
        // only the context and cannot receive the token or app key itself.
        MyRongUserCacheDatabaseHelper.setDbPath(c, userToken, appKey);
        try {
            MyRongUserCacheDatabaseHelper dbHelper = new MyRongUserCacheDatabaseHelper(c);
            // If opening fails, the exception is only printed and db is not assigned, so the data
            // methods keep treating the database as unavailable.
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * 关闭当前的数据库
     */
    void close() {
        if (db != null) {
            db.close();
            // Clearing the field makes later calls no-ops rather than calls on a closed handle,
            // and stops finalize from closing it a second time.
            db = null;
        }
    }

    /**
     * 确保数据库关闭
     */
    @Override
    protected void finalize() throws Throwable {
        // Runs only if close was never called; the field is left as it is because the object is
        // being collected.
        if (db != null) {
            db.close();
        }
        super.finalize();
    }
    //===========================================获取User===========================================

    /**
     * 根据id获取数据库中好友信息
     */
    synchronized FriendBean getFriendBean(String userId) {
        // An empty or null id returns null before the database is touched, the same result as an
        // id with no row.
        if (TextUtils.isEmpty(userId)) return null;
        if (db == null) return null;
        FriendBean friendBean = null;
        Cursor cursor = null;
        try {
            // Passing the id as a bound argument keeps it out of the SQL text; only the first
            // matching row is read.
            cursor = db.query(friendlistTable, null, "user_id = ?", new String[]{userId}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The bean exists before the numeric columns are parsed. If isBlack or userSex
                    // is null or not a number, the catch keeps the bean and it is returned with
                    // only the earlier fields set.
                    friendBean = new FriendBean();
                    String userAccid = cursor.getString(cursor.getColumnIndex("user_id"));
                    String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
                    String remark = cursor.getString(cursor.getColumnIndex("remark"));
                    String headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                    String isBlack = cursor.getString(cursor.getColumnIndex("isBlack"));
                    String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String userSex = cursor.getString(cursor.getColumnIndex("userSex"));
                    String userNo = cursor.getString(cursor.getColumnIndex("userNo"));
                    String isSeeMeTopic = cursor.getString(cursor.getColumnIndex("isSeeMeTopic"));
                    String isSeeHimTopic = cursor.getString(cursor.getColumnIndex("isSeeHimTopic"));
                    friendBean.setUserAccid(userAccid);
                    friendBean.setNick(nickName);
                    friendBean.setRemark(remark);
                    friendBean.setAvatar(headUrl);
                    friendBean.setIsBlack(Integer.valueOf(isBlack));
                    friendBean.setMobile(mobile);
                    friendBean.setSex(Integer.valueOf(userSex));
                    friendBean.setSyNumber(userNo);
                    // A flag counts as true when the stored text is "1" or any casing of "true",
                    // for example "1" and "TRUE" give true while "0", null or "yes" give false.
                    friendBean.setIsFansViewSelfDynamic("1".equals(isSeeMeTopic) || Boolean.parseBoolean(isSeeMeTopic));
                    friendBean.setIsViewFansDynamic("1".equals(isSeeHimTopic) || Boolean.parseBoolean(isSeeHimTopic));
                }
            }
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the cursor whether the row parsed fully, partly or not
            // at all.
            if (cursor != null) cursor.close();
        }
        return friendBean;
    }

    /**
     * 获取所有好友
     */
    synchronized List<FriendBean> getAllFriendBean() {
        // Returns an empty list rather than null when the database is closed, unlike the
        // single-row reader.
        if (db == null) return new ArrayList<>();
        List<FriendBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(friendlistTable, null, null, null, null, null, null);
            if (cursor != null) {
                // If a row throws while its numbers are parsed, the catch ends the whole loop:
                // with five rows and a bad third row, the list holds only the first two.
                while (cursor.moveToNext()) {
                    FriendBean friendBean = new FriendBean();
                    String userAccid = cursor.getString(cursor.getColumnIndex("user_id"));
                    String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
                    String remark = cursor.getString(cursor.getColumnIndex("remark"));
                    String headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
                    String isBlack = cursor.getString(cursor.getColumnIndex("isBlack"));
                    String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                    String userSex = cursor.getString(cursor.getColumnIndex("userSex"));
                    String userNo = cursor.getString(cursor.getColumnIndex("userNo"));
                    String isSeeMeTopic = cursor.getString(cursor.getColumnIndex("isSeeMeTopic"));
                    String isSeeHimTopic = cursor.getString(cursor.getColumnIndex("isSeeHimTopic"));
                    friendBean.setUserAccid(userAccid);
                    friendBean.setNick(nickName);
                    friendBean.setRemark(remark);
                    friendBean.setAvatar(headUrl);
                    // Integer.valueOf fails when the column holds null or text such as "null",
                    // which is what String.valueOf writes for a null Integer.
                    friendBean.setIsBlack(Integer.valueOf(isBlack));
                    friendBean.setMobile(mobile);
                    friendBean.setSex(Integer.valueOf(userSex));
                    friendBean.setSyNumber(userNo);
                    friendBean.setIsFansViewSelfDynamic("1".equals(isSeeMeTopic) || Boolean.parseBoolean(isSeeMeTopic));
                    friendBean.setIsViewFansDynamic("1".equals(isSeeHimTopic) || Boolean.parseBoolean(isSeeHimTopic));
                    list.add(friendBean);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /**
     * 添加好友到数据库
     */
    synchronized void insertFriendBean(FriendBean bean) {
        // A bean without a user id is ignored, so no friend row is ever written with a null
        // user_id by this method.
        if (bean == null || bean.getUserAccid() == null) return;
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("user_id", String.valueOf(bean.getUserAccid()));
        values.put("nickName", bean.getNick());
        values.put("remark", bean.getRemark());
        values.put("headUrl", bean.getAvatar());
        // Numeric fields are stored as their decimal text, for example sex 2 is written as "2",
        // matching what the readers parse back with Integer.valueOf.
        values.put("isBlack", String.valueOf(bean.getIsBlack()));
        values.put("mobile", bean.getMobile());
        values.put("userSex", String.valueOf(bean.getSex()));
        values.put("userNo", bean.getSyNumber());
        // Flags are written as "1" or "0" so the readers' "1".equals check picks them up.
        values.put("isSeeMeTopic", bean.getIsFansViewSelfDynamic() ? "1" : "0");
        values.put("isSeeHimTopic", bean.getIsViewFansDynamic() ? "1" : "0");
        // SQLiteDatabase.insert reports a failed insert by returning -1 instead of throwing, and
        // that result is ignored here, so a rejected row leaves no trace.
        db.insert(friendlistTable, null, values);
    }

    /**
     * 更新好友信息
     */
    synchronized void updateFriendBean(FriendBean bean) {
        // The same guards as insert apply; a bean with no user id is skipped.
        if (bean == null || bean.getUserAccid() == null) return ;
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("user_id", String.valueOf(bean.getUserAccid()));
        values.put("nickName", bean.getNick());
        values.put("remark", bean.getRemark());
        values.put("headUrl", bean.getAvatar());
        values.put("isBlack", String.valueOf(bean.getIsBlack()));
        values.put("mobile", bean.getMobile());
        values.put("userSex", String.valueOf(bean.getSex()));
        values.put("userNo", bean.getSyNumber());
        values.put("isSeeMeTopic", bean.getIsFansViewSelfDynamic() ? "1" : "0");
        values.put("isSeeHimTopic", bean.getIsViewFansDynamic() ? "1" : "0");
        // Only rows that already exist are changed; when no row has this user_id nothing is
        // written, so callers wanting a row created must use insert or putFriendBean.
        db.update(friendlistTable, values, "user_id = ?", new String[]{String.valueOf(bean.getUserAccid())});
    }

    /**
     * 保存/更新user信息到数据库
     */
    synchronized void putFriendBean(FriendBean bean) {
        // Writes one row in a single statement, choosing neither insert nor update beforehand.
        if (bean == null || bean.getUserAccid() == null) return;
        if (db == null) return;
        try {
            StringBuilder sql = new StringBuilder();
            // SQLite's REPLACE removes an existing row that clashes on a unique or primary key and
            // writes the new one; without such a constraint on user_id it simply adds another row.
            sql.append("replace into ").append(friendlistTable);
            // The column list and the bound array below must stay in the same order, because
            // values are matched by position: the ninth value goes to isSeeMeTopic and the tenth
            // to isSeeHimTopic.
            sql.append(" (user_id, nickName, remark, headUrl, isBlack, mobile, userSex, userNo, isSeeMeTopic, isSeeHimTopic) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            db.execSQL(sql.toString(),
                    new String[]{String.valueOf(bean.getUserAccid()), bean.getNick(), bean.getRemark(),
                            bean.getAvatar(), String.valueOf(bean.getIsBlack()), bean.getMobile(),
                            String.valueOf(bean.getSex()), bean.getSyNumber(),
                            bean.getIsFansViewSelfDynamic() ? "1" : "0", bean.getIsViewFansDynamic() ? "1" : "0"});
        } catch (SQLException e) {
        }
    }

    /**
     * 更新好友表中单独字段信息
     */
    synchronized void updateFriendBeanOneField(String userId, String key, String value) {
        // Neither userId nor key is checked, so the caller must pass a real column name of the
        // friend table.
        if (db == null) return;
        try {
            ContentValues values = new ContentValues();
            // The value is stored as text; for isBlack or userSex it must be numeric text such as
            // "1", or the friend readers stop parsing at that field.
            values.put(key, value);
            // String.valueOf turns a null id into the text "null", so the update then only matches
            // a row whose user_id is literally "null".
            db.update(friendlistTable, values, "user_id = ?", new String[]{String.valueOf(userId)});
        } catch (SQLException sql) {
            sql.printStackTrace();
        }
    }

    /**
     * 删除好友信息
     */
    synchronized void deleteFriendBean(String userId) {
        // An empty id returns without deleting, so this call never clears the whole table.
        if (TextUtils.isEmpty(userId)) return;
        if (db == null) return;
        db.delete(friendlistTable, "user_id = ?", new String[]{userId});
    }
    /**
     * 删除所有好友
     */
    synchronized void deleteAllFriendBean() {
        if (db == null) return;
        // A null where clause deletes every friend row; the table itself stays.
        db.delete(friendlistTable, null, null);
    }
    //===========================================获取GroupUsers===========================================

    /**
     * 根据群id获取群成员列表
     */
    synchronized List<GroupUsersBean> getGroupUserBeanList(String groupId) {
        // Returns null for an empty id or closed database but an empty list for a group with no
        // members, so callers must handle both.
        if (TextUtils.isEmpty(groupId)) return null;
        if (db == null) return null;
        List<GroupUsersBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only members of the given group are returned, in the order the query yields them.
            cursor = db.query(groupuserlistTable, null, "groupId = ?", new String[]{groupId}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    GroupUsersBean groupUsersBean = new GroupUsersBean();
                    String userId = cursor.getString(cursor.getColumnIndex("userId"));
                    String nick = cursor.getString(cursor.getColumnIndex("nick"));
                    String remark = cursor.getString(cursor.getColumnIndex("remark"));
                    String groupNick = cursor.getString(cursor.getColumnIndex("groupNick"));
                    String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                    String isAdmin = cursor.getString(cursor.getColumnIndex("isAdmin"));
                    String isSelect = cursor.getString(cursor.getColumnIndex("isSelect"));
                    String isGagRed = cursor.getString(cursor.getColumnIndex("isGagRed"));
                    groupUsersBean.setUserId(userId);
                    groupUsersBean.setNick(nick);
                    groupUsersBean.setRemark(remark);
                    groupUsersBean.setGroupNick(groupNick);
                    groupUsersBean.setAvatar(avatar);
                    // isAdmin and isGagRed must hold integer text; a null or non-numeric value
                    // throws here and the catch keeps only the members read before this one.
                    groupUsersBean.setIsAdmin(Integer.valueOf(isAdmin));
                    // Calling equals on the column value means a null isSelect throws as well;
                    // only the stored text "1" gives a selected member.
                    groupUsersBean.setSelect(isSelect.equals("1"));
                    groupUsersBean.setIsGagRed(Integer.valueOf(isGagRed));
                    list.add(groupUsersBean);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    /**
     * 更新群成员信息
     */
    synchronized void updateGroupUserBeanList(String groupId, List<GroupUsersBean> list) {
        // A null or empty list writes nothing.
        if (list == null || list.size() == 0) return;
        if (db == null) return;
        // Each bean is a separate update with no enclosing transaction, so a failure part way
        // leaves the earlier members already changed.
        for (GroupUsersBean bean : list) {
            ContentValues values = new ContentValues();
            values.put("groupId", groupId);
            values.put("userId", String.valueOf(bean.getUserId()));
            values.put("nick", bean.getNick());
            values.put("remark", bean.getRemark());
            values.put("groupNick", bean.getGroupNick());
            // The avatar must be non-null, because toString is called on it and this method has no
            // catch.
            values.put("avatar", bean.getAvatar().toString());
            values.put("isAdmin", String.valueOf(bean.getIsAdmin()));
            values.put("isSelect", bean.isSelect() ? "1" : "0");
            values.put("isGagRed", String.valueOf(bean.getIsGagRed()));
            // A member with no existing row for this group is not added; this only rewrites rows
            // already present.
            db.update(groupuserlistTable, values, "groupId=? and userId=?", new String[]{groupId, String.valueOf(bean.getUserId())});
        }
    }

    /**
     * 添加列表群成员
     */
    synchronized void insertGroupUserBeanList(String groupId, List<GroupUsersBean> list) {
        // A null or empty list inserts nothing; groupId is not checked and is written as given.
        if (list == null || list.size() == 0) return;
        if (db == null) return;
        try {
            // The size is read once before the loop, so the list must not change size while it is
            // being inserted.
            for (int i = 0, len = list.size(); i < len; i++) {
                GroupUsersBean bean = list.get(i);
                ContentValues values = new ContentValues();
                values.put("groupId", groupId);
                values.put("userId", String.valueOf(bean.getUserId()));
                values.put("nick", bean.getNick());
                values.put("remark", bean.getRemark());
                values.put("groupNick", bean.getGroupNick());
                // A null avatar throws here; the catch below stops the loop, leaving the members
                // before it inserted and the rest missing.
                values.put("avatar", bean.getAvatar().toString());
                values.put("isAdmin", String.valueOf(bean.getIsAdmin()));
                values.put("isSelect", bean.isSelect() ? "1" : "0");
                values.put("isGagRed", String.valueOf(bean.getIsGagRed()));
                // Each insert commits alone with no transaction, and a row the table rejects only
                // makes insert return -1, so the loop goes on.
                db.insert(groupuserlistTable, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改群成员信息
     */
    synchronized void updateGroupUserBean(String groupId, GroupUsersBean bean) {
        // Only the bean is checked; groupId may be null or empty and is bound into the where
        // clause as given.
        if (bean == null) return;
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("groupId", groupId);
        values.put("userId", String.valueOf(bean.getUserId()));
        values.put("nick", bean.getNick());
        values.put("remark", bean.getRemark());
        values.put("groupNick", bean.getGroupNick());
        // Like the list methods, a null avatar makes toString throw and the exception leaves this
        // method unhandled.
        values.put("avatar", bean.getAvatar().toString());
        values.put("isAdmin", String.valueOf(bean.getIsAdmin()));
        values.put("isSelect", bean.isSelect() ? "1" : "0");
        values.put("isGagRed", String.valueOf(bean.getIsGagRed()));
        // The row is matched on both ids; when the member is not cached for this group nothing
        // changes.
        db.update(groupuserlistTable, values, "groupId=? and userId=?", new String[]{groupId, String.valueOf(bean.getUserId())});
    }

    /**
     * 删除群成员
     */
    synchronized void deleteGroupUserBean(String groupId, String userId) {
        // Only the group id is checked; the user id is passed straight into the where clause.
        if (TextUtils.isEmpty(groupId)) return;
        if (db == null) return;
        db.delete(groupuserlistTable, "groupId=? and userId=?", new String[]{groupId, userId});
    }

    /**
     * 删除该群所有群成员
     */
    synchronized void deleteGroupUserBeanList(String groupId) {
        if (TextUtils.isEmpty(groupId)) return;
        if (db == null) return;
        // Removes every cached member of one group, for example before the list is inserted again
        // from fresh data.
        db.delete(groupuserlistTable, "groupId = ?", new String[]{groupId});
    }


    //================================================================获取单独群（扩展）信息=====================================================================================

    /**
     * 根据群id 获取群信息
     */
    synchronized GroupDetailsBean getGroupDetailsBean(String groupId) {
        // Like the friend reader, this returns null both for a bad id and for an id with no cached
        // row.
        if (TextUtils.isEmpty(groupId)) return null;
        if (db == null) return null;
        GroupDetailsBean groupDetailsBean = null;
        Cursor cursor = null;
        try {
            // The group id is matched against the id column, which insert and update fill from
            // getTid.
            cursor = db.query(grouplistTable, null, "id = ?", new String[]{groupId}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The bean is created before any field is parsed, so a parse failure below
                    // returns it with only the fields set up to that point.
                    groupDetailsBean = new GroupDetailsBean();
                    String id  = cursor.getString(cursor.getColumnIndex("id"));
                    String name  = cursor.getString(cursor.getColumnIndex("name"));
                    String userId = cursor.getString(cursor.getColumnIndex("userId"));
                    String isCanLive = cursor.getString(cursor.getColumnIndex("isCanLive"));
                    String image  = cursor.getString(cursor.getColumnIndex("image"));
                    String redCoinCode = cursor.getString(cursor.getColumnIndex("redCoinCode"));
                    String num  = cursor.getString(cursor.getColumnIndex("num"));
                    String gagUsers  = cursor.getString(cursor.getColumnIndex("gagUsers"));
                    String label  = cursor.getString(cursor.getColumnIndex("label"));
                    String sort  = cursor.getString(cursor.getColumnIndex("sort"));
                    String isAdmin  = cursor.getString(cursor.getColumnIndex("isAdmin"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String isSign  = cursor.getString(cursor.getColumnIndex("isSign"));
                    String redNum  = cursor.getString(cursor.getColumnIndex("redNum"));
                    String createTime  = cursor.getString(cursor.getColumnIndex("createTime"));
                    String isMaster  = cursor.getString(cursor.getColumnIndex("isMaster"));
                    String isOpenTimes  = cursor.getString(cursor.getColumnIndex("isOpenTimes"));
                    String redCount  = cursor.getString(cursor.getColumnIndex("redCount"));
                    String signAward  = cursor.getString(cursor.getColumnIndex("signAward"));
                    String redCoinId  = cursor.getString(cursor.getColumnIndex("redCoinId"));
                    String notice  = cursor.getString(cursor.getColumnIndex("notice"));
                    String updateTime  = cursor.getString(cursor.getColumnIndex("updateTime"));
                    String gagType  = cursor.getString(cursor.getColumnIndex("gagType"));
                    String isOpen  = cursor.getString(cursor.getColumnIndex("isOpen"));
                    String isShield  = cursor.getString(cursor.getColumnIndex("isShield"));
                    String isScreenshots  = cursor.getString(cursor.getColumnIndex("isScreenshots"));
                    String showNick  = cursor.getString(cursor.getColumnIndex("showNick"));
                    String groupNick  = cursor.getString(cursor.getColumnIndex("groupNick"));
                    String timeType  = cursor.getString(cursor.getColumnIndex("timeType"));
                    String isBlack  = cursor.getString(cursor.getColumnIndex("isBlack"));
                    String isDestruction  = cursor.getString(cursor.getColumnIndex("isDestruction"));
                    String expirationTime  = cursor.getString(cursor.getColumnIndex("expirationTime"));
                    String state  = cursor.getString(cursor.getColumnIndex("state"));
                    String userState  = cursor.getString(cursor.getColumnIndex("userState"));
                    String todayIsAlive  = cursor.getString(cursor.getColumnIndex("todayIsAlive"));
                    String infoAvatar = cursor.getString(cursor.getColumnIndex("infoAvatar"));
                    String infoNick = cursor.getString(cursor.getColumnIndex("infoNick"));
                    groupDetailsBean.setTid(id);
                    groupDetailsBean.setName(name);
                    groupDetailsBean.setUserId(userId);
                    // isCanLive becomes 1 only for the stored text "1"; any other text, including
                    // "2", becomes 0.
                    groupDetailsBean.setIsCanLive(isCanLive.equals("1") ? 1 : 0);
                    groupDetailsBean.setImage(image);
                    groupDetailsBean.setRedCoinCode(redCoinCode);
                    // num, sort, type and the other integer columns go through Integer.valueOf, so
                    // a null or non-numeric value throws and ends the read here.
                    groupDetailsBean.setNum(Integer.valueOf(num));
                    groupDetailsBean.setGagUsers(gagUsers);
                    // label is parsed as a long and redCount below as a double, matching how they
                    // were written with String.valueOf.
                    groupDetailsBean.setLabel(Long.valueOf(label));
                    groupDetailsBean.setSort(Integer.valueOf(sort));
                    groupDetailsBean.setAdmin(isAdmin.equals("1"));
                    groupDetailsBean.setType(Integer.valueOf(type));
                    groupDetailsBean.setIsSign(Integer.valueOf(isSign));
                    groupDetailsBean.setRedNum(Integer.valueOf(redNum));
                    groupDetailsBean.setCreateTime(createTime);
                    groupDetailsBean.setMaster(isMaster.equals("1"));
                    groupDetailsBean.setIsOpenTimes(Integer.valueOf(isOpenTimes));
                    groupDetailsBean.setRedCount(Double.valueOf(redCount));
                    groupDetailsBean.setSignAward(Integer.valueOf(signAward));
                    groupDetailsBean.setRedCoinId(redCoinId);
                    groupDetailsBean.setNotice(notice);
                    groupDetailsBean.setUpdateTime(updateTime);
                    groupDetailsBean.setGagType(Integer.valueOf(gagType));
                    // The isOpen column holds the join mode, so this read and the writes below
                    // must keep that column paired with getJoinMode.
                    groupDetailsBean.setJoinMode(Integer.valueOf(isOpen));
                    groupDetailsBean.setIsShield(Integer.valueOf(isShield));
                    groupDetailsBean.setIsScreenshots(Integer.valueOf(isScreenshots));
                    groupDetailsBean.setShowNick(Integer.valueOf(showNick));
                    groupDetailsBean.setGroupNick(groupNick);
                    groupDetailsBean.setTimeType(Integer.valueOf(timeType));
                    groupDetailsBean.setIsBlack(Integer.valueOf(isBlack));
                    groupDetailsBean.setIsDestruction(Integer.valueOf(isDestruction));
                    groupDetailsBean.setExpirationTime(expirationTime);
                    groupDetailsBean.setState(Integer.valueOf(state));
                    groupDetailsBean.setUserState(Integer.valueOf(userState));
                    groupDetailsBean.setTodayIsAlive(todayIsAlive.equals("1"));
                    // Info is an inner class, so building it needs an outer instance; this spare
                    // bean only provides that instance and is then discarded, while the info is
                    // set on the returned bean.
                    GroupDetailsBean detailsBean = new GroupDetailsBean();
                    GroupDetailsBean.Info info = detailsBean.new Info();
                    info.setAvatar(infoAvatar);
                    info.setNick(infoNick);
                    groupDetailsBean.setInfo(info);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return groupDetailsBean;
    }

    /**
     * 存储到数据库中
     */
    synchronized void insertGroupDetailsBean(GroupDetailsBean groupDetailsBean) {
        // A tid equal to zero is treated as no group and nothing is written.
        if (groupDetailsBean == null || Long.valueOf(groupDetailsBean.getTid()) == 0) return;
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("id", String.valueOf(groupDetailsBean.getTid()));
        values.put("name", groupDetailsBean.getName());
        values.put("userId", String.valueOf(groupDetailsBean.getUserId()));
        values.put("isCanLive", String.valueOf(groupDetailsBean.getIsCanLive()));
        // image, redCoinCode, redCoinId and getInfo must be non-null, because toString or
        // getAvatar is called on them and this method has no catch.
        values.put("image", groupDetailsBean.getImage().toString());
        values.put("redCoinCode", groupDetailsBean.getRedCoinCode().toString());
        values.put("num", String.valueOf(groupDetailsBean.getNum()));
        values.put("gagUsers", String.valueOf(groupDetailsBean.getGagUsers()));
        values.put("label", String.valueOf(groupDetailsBean.getLabel()));
        values.put("sort", String.valueOf(groupDetailsBean.getSort()));
        values.put("isAdmin", groupDetailsBean.isAdmin() ? "1" : "0");
        values.put("type", String.valueOf(groupDetailsBean.getType()));
        values.put("isSign", String.valueOf(groupDetailsBean.getIsSign()));
        values.put("redNum", String.valueOf(groupDetailsBean.getRedNum()));
        values.put("createTime", groupDetailsBean.getCreateTime());
        values.put("isMaster", groupDetailsBean.isMaster() ? "1" : "0");
        values.put("isOpenTimes", String.valueOf(groupDetailsBean.getIsOpenTimes()));
        values.put("redCount", String.valueOf(groupDetailsBean.getRedCount()));
        values.put("signAward", String.valueOf(groupDetailsBean.getSignAward()));
        values.put("redCoinId", groupDetailsBean.getRedCoinId().toString());
        values.put("notice", groupDetailsBean.getNotice());
        values.put("updateTime", groupDetailsBean.getUpdateTime());
        values.put("gagType", String.valueOf(groupDetailsBean.getGagType()));
        // The join mode is stored under the isOpen column, the one getGroupDetailsBean reads it
        // from.
        values.put("isOpen", String.valueOf(groupDetailsBean.getJoinMode()));
        values.put("isShield", String.valueOf(groupDetailsBean.getIsShield()));
        values.put("isScreenshots", String.valueOf(groupDetailsBean.getIsScreenshots()));
        values.put("showNick", String.valueOf(groupDetailsBean.getShowNick()));
        values.put("groupNick", groupDetailsBean.getGroupNick());
        values.put("timeType", String.valueOf(groupDetailsBean.getTimeType()));
        values.put("isBlack", String.valueOf(groupDetailsBean.getIsBlack()));
        values.put("isDestruction", String.valueOf(groupDetailsBean.getIsDestruction()));
        values.put("expirationTime", groupDetailsBean.getExpirationTime());
        values.put("state", String.valueOf(groupDetailsBean.getState()));
        values.put("userState", String.valueOf(groupDetailsBean.getUserState()));
        values.put("todayIsAlive", groupDetailsBean.isTodayIsAlive() ? "1" : "0");
        // The nested info object is flattened into two columns, infoAvatar and infoNick, which the
        // reader rebuilds into an Info.
        values.put("infoAvatar", groupDetailsBean.getInfo().getAvatar());
        values.put("infoNick", groupDetailsBean.getInfo().getNick());
        // A row the table refuses only makes insert return -1, which is ignored, so the caller
        // cannot tell the group was not stored.
        db.insert(grouplistTable, null, values);
    }
    /**
     * 更新群详细信息
     */
    synchronized void updateGroupDetailsBean(GroupDetailsBean groupDetailsBean) {
        // Same guard as insert: a tid of zero or a null bean writes nothing.
        if (groupDetailsBean == null || Long.valueOf(groupDetailsBean.getTid()) == 0) return;
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("id", String.valueOf(groupDetailsBean.getTid()));
        values.put("name", groupDetailsBean.getName());
        values.put("userId", String.valueOf(groupDetailsBean.getUserId()));
        values.put("isCanLive", String.valueOf(groupDetailsBean.getIsCanLive()));
        // Non-null image, redCoinCode, redCoinId and info are required here too, or the call
        // throws before the update runs.
        values.put("image", groupDetailsBean.getImage().toString());
        values.put("redCoinCode", groupDetailsBean.getRedCoinCode().toString());
        values.put("num", String.valueOf(groupDetailsBean.getNum()));
        values.put("gagUsers", String.valueOf(groupDetailsBean.getGagUsers()));
        values.put("label", String.valueOf(groupDetailsBean.getLabel()));
        values.put("sort", String.valueOf(groupDetailsBean.getSort()));
        values.put("isAdmin", groupDetailsBean.isAdmin() ? "1" : "0");
        values.put("type", String.valueOf(groupDetailsBean.getType()));
        values.put("isSign", String.valueOf(groupDetailsBean.getIsSign()));
        values.put("redNum", String.valueOf(groupDetailsBean.getRedNum()));
        values.put("createTime", groupDetailsBean.getCreateTime());
        values.put("isMaster", groupDetailsBean.isMaster() ? "1" : "0");
        values.put("isOpenTimes", String.valueOf(groupDetailsBean.getIsOpenTimes()));
        values.put("redCount", String.valueOf(groupDetailsBean.getRedCount()));
        values.put("signAward", String.valueOf(groupDetailsBean.getSignAward()));
        values.put("redCoinId", groupDetailsBean.getRedCoinId().toString());
        values.put("notice", groupDetailsBean.getNotice());
        values.put("updateTime", groupDetailsBean.getUpdateTime());
        values.put("gagType", String.valueOf(groupDetailsBean.getGagType()));
        values.put("isOpen", String.valueOf(groupDetailsBean.getJoinMode()));
        values.put("isShield", String.valueOf(groupDetailsBean.getIsShield()));
        values.put("isScreenshots", String.valueOf(groupDetailsBean.getIsScreenshots()));
        values.put("showNick", String.valueOf(groupDetailsBean.getShowNick()));
        values.put("groupNick", groupDetailsBean.getGroupNick());
        values.put("timeType", String.valueOf(groupDetailsBean.getTimeType()));
        values.put("isBlack", String.valueOf(groupDetailsBean.getIsBlack()));
        values.put("isDestruction", String.valueOf(groupDetailsBean.getIsDestruction()));
        values.put("expirationTime", groupDetailsBean.getExpirationTime());
        values.put("state", String.valueOf(groupDetailsBean.getState()));
        values.put("userState", String.valueOf(groupDetailsBean.getUserState()));
        values.put("todayIsAlive", groupDetailsBean.isTodayIsAlive() ? "1" : "0");
        values.put("infoAvatar", groupDetailsBean.getInfo().getAvatar());
        values.put("infoNick", groupDetailsBean.getInfo().getNick());
        // Only an existing row with this id changes; for an uncached group nothing is written, so
        // insert is needed to create it.
        db.update(grouplistTable, values, "id = ?", new String[]{String.valueOf(groupDetailsBean.getTid())});
    }



    /**
     * 删除 指定组信息
     */
    synchronized void deleteGroupDetailsBean(String groupId) {
        // An empty id returns early, so this never becomes a delete of all groups.
        if (TextUtils.isEmpty(groupId)) return ;
        if (db == null) return;
        db.delete(grouplistTable, "id = ?", new String[]{groupId});
    }

    /**
     * 删除所有群
     */
    synchronized void deleteAllGroupDetailsBean() {
        if (db == null) return;
        // A null where clause removes every cached group row; members and friends are kept in
        // their own tables and are not touched.
        db.delete(grouplistTable, null, null);
    }

}
