/*
 * Opens the upload database at version 2 and creates its two tables: uploadlog maps a file path to
 * a sourceid, and uploadkey maps a sourceid to keys. The framework calls onCreate for a new
 * database and onUpgrade when the stored version is older.
 */
package com.solrano.socketuploadfile.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class UploadDbHelper extends SQLiteOpenHelper {

    final DbManager manager;

    /** 数据库版本 */
    private static final int DATABASE_VERSION = 2;

    /** 数据库名称 */
    private static final String DATABASE_NAME = "lexunuploadsocket.db";

    public UploadDbHelper(DbManager manager, Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.manager = manager;
    }

    // 建立上传日志表
    private void createLogTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE if not exists uploadlog " +
        		"(_id integer primary key autoincrement, " +
        		"uploadfilepath varchar(200), " +
        		"sourceid varchar(200))";
        db.execSQL(sql);
    }

    // 建立上传key表
    private void createKeyTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE if not exists uploadkey " +
        		"(_id integer primary key autoincrement, " +
        		"sourceid varchar(200), " +
        		"key varchar(200))";
        db.execSQL(sql);
    }
        @Override
    public void onCreate(SQLiteDatabase db) {
        createLogTable(db);
        createKeyTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version-1 database gains only the uploadkey table here; "if not exists" keeps a
        // repeated call harmless, and for any other oldVersion nothing runs.
        if (oldVersion==1){
            createKeyTable(db);
        }
    }


}
