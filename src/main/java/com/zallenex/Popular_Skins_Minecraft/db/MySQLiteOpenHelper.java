/*
 * Opens the SQLite file Demo.db at schema version 1 and, when the file is first created, builds
 * the Favourites table from SQLDemoContract's statement.
 */
package com.zallenex.Popular_Skins_Minecraft.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Demo.db";
    private static final int DATABASE_VERSION = 1;


    public MySQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet; the statement makes _ID a TEXT primary key.
        db.execSQL(SQLDemoContract.commands.StudentEntry.SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
