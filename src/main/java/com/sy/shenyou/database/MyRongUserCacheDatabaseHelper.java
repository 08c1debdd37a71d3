/*
 * Creates the per-account SQLite cache for friends, group members and group details. setDbPath
 * should run before the constructor: it builds <filesDir>/<appKey>/<userId> and creates that
 * directory, and the constructor then names the database by that full path. Before any setDbPath
 * call, the plain name My1UserInfoCache is used. dbPath is static, so the most recent setDbPath
 * call decides where every later helper opens. onCreate builds all three tables when the file is
 * first created, and every column is stored as TEXT.
 */
package com.sy.shenyou.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class MyRongUserCacheDatabaseHelper extends SQLiteOpenHelper {
    private static String dbPath;
    private static final String DB_NAME = "My1UserInfoCache";// 数据库名称
    private static final int DB_VERSION = 2;

    public MyRongUserCacheDatabaseHelper(Context context){
        // Example: files dir /data/x/files, appKey "k" and userId "u1" give
        // /data/x/files/k/u1/My1UserInfoCache.
        this(context, dbPath == null ? DB_NAME : dbPath + File.separator + DB_NAME, null, DB_VERSION);
    }

    private MyRongUserCacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    static public void setDbPath(Context context, String appKey, String userId) {
        dbPath = context.getFilesDir().getAbsolutePath();
        dbPath = dbPath + File.separator + appKey + File.separator + userId;
        // mkdirs creates the missing account folder so SQLite can create the file inside it; it
        // does nothing when the folder already exists.
        new File(dbPath).mkdirs();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//创建数据库表
        // Friend rows are keyed by user_id, so each friend is stored once.
        db.execSQL("CREATE TABLE FRIENDLISTTABLE ("
                        + "user_id TEXT PRIMARY KEY NOT NULL UNIQUE, "
                        + "nickName TEXT, "
                        + "remark TEXT, "
                        + "headUrl TEXT, "
                        + "isBlack TEXT, "
                        + "mobile TEXT, "
                        + "userSex TEXT, "
                        + "userNo TEXT, "
                        + "isSeeMeTopic TEXT, "
                        + "isSeeHimTopic TEXT)"
        );
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_friends_userid ON FRIENDLISTTABLE"
                + "(user_id)");
        // Group members have no primary key, so nothing in the schema stops the same groupId and
        // userId pair from being stored twice.
        db.execSQL("CREATE TABLE GROUPUSERLISTTABLE ("
                + "groupId TEXT NOT NULL,"
                + "userId TEXT NOT NULL,"
                + "nick TEXT,"
                + "remark TEXT,"
                + "groupNick TEXT,"
                + "avatar TEXT,"
                + "isAdmin TEXT,"
                + "isSelect TEXT,"
                + "isGagRed TEXT)"
        );
        // Group details are keyed by id. Flags, counts and times are all kept as text, so they
        // come back as strings.
        db.execSQL("CREATE TABLE GROUPLISTTABLE ("
                + "id TEXT PRIMARY KEY NOT NULL UNIQUE,"
                + "name TEXT,"
                + "userId TEXT,"
                + "isCanLive TEXT,"
                + "image TEXT,"
                + "redCoinCode TEXT,"
                + "num TEXT,"
                + "gagUsers TEXT,"
                + "label TEXT,"
                + "sort TEXT,"
                + "isAdmin TEXT,"
                + "type TEXT,"
                + "isSign TEXT,"
                + "redNum TEXT,"
                + "createTime TEXT,"
                + "isMaster TEXT,"
                + "isOpenTimes TEXT,"
                + "redCount TEXT,"
                + "signAward TEXT,"
                + "redCoinId TEXT,"
                + "notice TEXT,"
                + "updateTime TEXT,"
                + "gagType TEXT,"
                + "isOpen TEXT,"
                + "isShield TEXT,"
                + "isScreenshots TEXT,"
                + "showNick TEXT,"
                + "groupNick TEXT,"
                + "timeType TEXT,"
                + "isBlack TEXT,"
                + "isDestruction TEXT,"
                + "expirationTime TEXT,"
                + "state TEXT,"
                + "userState TEXT,"
                + "todayIsAlive TEXT,"
                + "infoAvatar TEXT,"
                + "infoNick TEXT" // 群头像、群昵称
                + ")"
        );

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
