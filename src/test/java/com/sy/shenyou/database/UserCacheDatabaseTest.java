package com.sy.shenyou.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserCacheDatabaseTest {

    @Test
    public void friendRowsAreKeyedByUserId() {
        SQLiteDatabase db = new MyRongUserCacheDatabaseHelper(RuntimeEnvironment.getApplication())
                .getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("user_id", "u1");
        row.put("nickName", "first");
        db.insertWithOnConflict("FRIENDLISTTABLE", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        row.put("nickName", "second");
        db.insertWithOnConflict("FRIENDLISTTABLE", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        try (Cursor c = db.rawQuery("SELECT nickName FROM FRIENDLISTTABLE WHERE user_id = ?", new String[]{"u1"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("second", c.getString(0));
        }
    }
}
