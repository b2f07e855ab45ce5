/*
 * SQLite helper for the file MyDb2.db at schema version 1, creating one Student2 table whose
 * single text column holds passwords.
 */
package com.talranex.loans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDb2 extends SQLiteOpenHelper {

    public MyDb2(Context context) {
        super(context, "MyDb2.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Student2(password text)");
    }

    /**
     * Empty, so a higher version number leaves the existing table untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
