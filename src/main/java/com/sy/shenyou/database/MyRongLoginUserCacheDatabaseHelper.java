/*
 * Creates and opens the SQLite database that caches login accounts, with one table keyed by userId
 * that holds nickname, avatar URL, number and password. The database has the fixed name
 * MyLoginUserInfoCache at version 2. onCreate builds the table and an index on userId the first
 * time the file is created.
 */
package com.sy.shenyou.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class MyRongLoginUserCacheDatabaseHelper extends SQLiteOpenHelper {
    private static String dbPath;
    private static final String DB_NAME = "MyLoginUserInfoCache";// 数据库名称
    private static final int DB_VERSION = 2;

    public MyRongLoginUserCacheDatabaseHelper(Context context){
        this(context, DB_NAME, null, DB_VERSION);
    }

    private MyRongLoginUserCacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Builds <filesDir>/<appKey>/loginUser into the static dbPath; for example, appKey "k" gives
     * .../files/k/loginUser.
     */
    static public void setDbPath(Context context, String appKey) {
        dbPath = context.getFilesDir().getAbsolutePath();
        dbPath = dbPath + File.separator + appKey + File.separator + "loginUser";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//创建数据库表
        // userId is the primary key and NOT NULL, so a second row with the same id, or a row with
        // no id, is rejected instead of added.
        db.execSQL("CREATE TABLE FRIENDLISTTABLE ("
                + "userId TEXT PRIMARY KEY NOT NULL UNIQUE, "
                + "nickName TEXT, "
                + "headUrl TEXT,"
                + "syNumber TEXT, "
                + "password TEXT)"
        );
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_friends_userid ON FRIENDLISTTABLE"
                + "(userId)");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
