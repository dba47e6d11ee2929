/*
 * SQLite helper for the local file temp.db at schema version 1. On first creation it builds a
 * records table with an auto-incrementing id and a name column declared varchar(200), a length
 * SQLite does not enforce.
 */
package com.lorbetro.mzqk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TempDatabaseHelper extends SQLiteOpenHelper {
    private static String databaseName = "temp.db";
    private static Integer databaseVersion = 1;

    public TempDatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table records(id integer primary key autoincrement,name varchar(200))";
        db.execSQL(sql);
    }

    /**
     * Empty body, so raising databaseVersion leaves the existing records table and its rows as
     * they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
