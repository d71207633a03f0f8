/*
 * Single process-wide access point to the share SQLite database, created lazily under a lock on
 * the first getInstance and reused after that. It owns one ShareDbHelper and hands out writable or
 * readable databases from it. The context from the first call is kept and later contexts are
 * ignored; the helper reads that context when it creates the tables.
 */
package com.solrano.common.share;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ShareDatabase {
	
	// Singleton
    private static ShareDatabase instance = null;
    private static Object lock = new Object();
    private final ShareDbHelper helper;
    Context context;

    public static ShareDatabase getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ShareDatabase(context);
            }
            return instance;
        }
    }

    /** 获取可写的数据库 */
    public SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }

    /** 获取只读的数据库 */
    public SQLiteDatabase getReadableDb() {
        return helper.getReadableDatabase();
    }

    private ShareDatabase(Context context) {
        helper = new ShareDbHelper(this, context);
        this.context = context;
    }

	
}
