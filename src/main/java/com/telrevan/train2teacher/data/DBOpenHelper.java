/*
 * Creates the local SQLite database, which holds one CONFIG table of text key/value pairs.
 */
package com.telrevan.train2teacher.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    final static String DB_NAME="train2teacher.db";
    final static int DB_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // KEY is the primary key, so a second row with an existing KEY breaks the constraint.
        String sql_config = "CREATE TABLE CONFIG("
                + "KEY TEXT PRIMARY KEY,"
                + "VALUE TEXT)";
        db.execSQL(sql_config);

        //after add table can change version
    }

    /**
     * Nothing runs here, so raising DB_VERSION on its own leaves an installed database's tables as
     * they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
