/*
 * Holds a single shared UploadDbHelper, so every caller gets handles on the same upload database.
 */
package com.solrano.socketuploadfile.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Sqlite数据库管理类
 */
public class DbManager {
    private static DbManager instance;
    private final UploadDbHelper helper ;
    private static Object lock = new Object();
    private DbManager(Context context) {
        helper = new UploadDbHelper(this, context);
    }

    /**
     * The check and creation happen under lock, so concurrent first calls build one instance; the
     * context of the first call is kept and later contexts are ignored.
     */
    public static DbManager getInstance(Context context){
        synchronized (lock) {
            if (null == instance) {
                instance = new DbManager(context);
            }
            return instance;
        }
    }

    public SQLiteDatabase getWritableDb(){
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDb(){
        return helper.getReadableDatabase();
    }
}
