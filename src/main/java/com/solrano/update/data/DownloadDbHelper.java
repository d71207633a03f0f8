/*
 * Opens the download.db SQLite database at version 1 and creates the info table, with one row per
 * (path, thid) pair holding the bytes done and the status.
 */
package com.solrano.update.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE info(path VARCHAR(1024), thid INTEGER, done INTEGER, statu INTEGER,PRIMARY KEY(path, thid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
