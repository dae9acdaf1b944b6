/*
 * Opens one SQLite database on first use and writes JSON text into a two-column table whose key
 * column is text.
 */
package com.torvavio.wisdomnf.mem.manager.dbmanager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.torvavio.wisdomnf.mem.MyApplication;

/**
 * A small key/value cache in the app's database: each value is kept as its JSON text under its
 * key, a later save replacing an earlier one.
 */
public class DBTools {
    private static final String DB_NAME = "dbtools.db";
    private static final String TABLE_TEMP = "temp";
    /**
     * Created once inside the synchronized getDatabase, so concurrent first calls share a single
     * helper.
     */
    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // Version 1 with an empty onUpgrade, so the table is made only when the database file
            // is first created.
            helper = new SQLiteOpenHelper(MyApplication.applicationContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // key is the primary key, which is what lets CONFLICT_REPLACE in saveTemp
                    // overwrite the old row.
                    db.execSQL("CREATE TABLE " + TABLE_TEMP + " (key TEXT PRIMARY KEY, value TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static void saveTemp(String key, Object value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        // fastjson serializes the value; for example, a list of 1 and 2 is stored as "[1,2]".
        values.put("value", JSON.toJSONString(value));
        getDatabase().insertWithOnConflict(TABLE_TEMP, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
