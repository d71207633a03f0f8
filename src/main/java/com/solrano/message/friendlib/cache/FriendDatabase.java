/*
 * Manages one shared SQLite handle to lexunfriend.db under DataPaths.databaseDir, given out
 * through a process-wide singleton. openDatabase reuses the cached handle while the file still
 * exists and the handle is open. Otherwise it closes the handle, tells the service side, reopens
 * the file and checks the stored schema version. If the version is below dbVersion, it drops the
 * five tables, recreates them from FriendSql and stamps the new version. Every public method is
 * synchronized on the single instance, so opening, closing and notifying never interleave.
 */
package com.solrano.message.friendlib.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.message.lexunframeservice.control.DataPaths;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.message.lexunframeservice.control.ProcessNameUtil;

import java.io.File;

/**
 * 数据库管理器
 */
public class FriendDatabase {

    private static FriendDatabase instance;
    private Context context;
    private SQLiteDatabase db;
    private final int dbVersion = 2;// 数据库版本，低于此版本时删表重建

    private FriendDatabase(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call and ignores contexts passed later.
     */
    public static synchronized FriendDatabase getInstance(Context context) {
        if (FriendDatabase.instance == null) {
            FriendDatabase.instance = new FriendDatabase(context);
        }
        return FriendDatabase.instance;
    }

    /**
     * 关闭数据库，并通知服务进程对应的数据库不能用了
     */
    private synchronized void notifyServiceState() {
        try {
            close();
            // The package name matches the current process name only in the app's main process, so
            // that comparison chooses between the direct call and the cross-process broadcast;
            // both paths carry the same value 3.
            String pname = ProcessNameUtil.getCurrentProcessName(context);
            // 如果当前进程是服务进程，则进程内部之间处理，否则走进程间通讯
            if (context.getPackageName().equals(pname)) {
                MsgServiceControl.getInstance(context).removeSessionAndSync(3);
            } else {
                MsgCallbackManager
                        .getInstance(context)
                        .broadcast(11, "3");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public synchronized SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public synchronized SQLiteDatabase openDatabase() {
        File path = new File(DataPaths.databaseDir);
        File databaseFile = new File(DataPaths.databaseDir + File.separator
                + "lexunfriend.db");
        if (db != null) {// 验证是否能用，不能用要通知服务进程
            // The file may have been deleted, or the handle closed elsewhere, since it was cached;
            // in either case the stale handle is dropped and the service is told before the file
            // is reopened below.
            if (!databaseFile.exists() || !db.isOpen()) {
                notifyServiceState();
            } else {
                return db;
            }
        }

        if (!path.exists()) {
            path.mkdirs();
        }

        try {
            if (databaseFile.exists()) {// 验证数据库版本
                db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
                if (db != null) {
                    int oldversion = db.getVersion();
                    if (oldversion >= dbVersion) {// 已经升级了，就返回吧
                        return db;
                    } else {// 老版本，删表
                        // The stored version is an int below 2 here, so this branch always runs; a
                        // fresh openOrCreate database reports 0. If any drop throws, the catch
                        // skips the remaining drops.
                        if (oldversion <= 1) {
                            db.execSQL("drop table t_friend");
                            db.execSQL("drop table t_friend_temp");
                            db.execSQL("drop table t_friend_black");
                            db.execSQL("drop table t_friend_type");
                            db.execSQL("drop table t_myinfo");
                        }
                    }
                }
            } else {// 若文件未存在，则创建之
                // Creates an empty file, and the block below opens it and creates the tables.
                databaseFile.createNewFile();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            if (databaseFile.exists()) {
                // Reopens only when the first block left no open handle, for example for a newly
                // created file or after an exception.
                if (db == null || !db.isOpen()) {
                    db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
                }

                // 创建表
                if (db != null) {
                    // If any statement throws, the remaining ones are skipped and the version is
                    // left unset, so the next open drops and recreates the tables again.
                    db.execSQL(FriendSql.createFriendTableSql());
                    db.execSQL(FriendSql.createTempTableSql());
                    db.execSQL(FriendSql.createBlackTableSql());
                    db.execSQL(FriendSql.createTypeTableSql());
                    db.execSQL(FriendSql.createMyInfoTableSql());
                    // Stamping version 2 makes the next open return early at the version check.
                    db.setVersion(dbVersion);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Returns null if the file could not be created or opened; callers check for null and
        // isOpen.
        return db;
    }

    public synchronized void close() {
        try {
            // The field is cleared even when closing throws, so the next openDatabase opens the
            // file again.
            db.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        db = null;
    }
}
