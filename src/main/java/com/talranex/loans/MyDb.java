/*
 * SQLite helper for the file MyDb.db at schema version 1, creating one Student table whose single
 * text column holds phone numbers.
 */
package com.talranex.loans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDb extends SQLiteOpenHelper {

    public MyDb(Context context) {
        super(context, "MyDb.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Student(phone text)");
    }

    /**
     * Empty, so a higher version number leaves the existing table untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
