/*
 * Lazily creates one process-wide DatabaseManager under a static lock and hands out writable
 * databases from its single DatabaseHelper.
 */
package com.solrano.download.manager.dao;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
	/**
	 * 线程模式
	 * */
	private static Object lock = new Object();
	private static DatabaseManager instance = null;
	private final DatabaseHelper helper;

	private DatabaseManager(Application context) {
		helper = new DatabaseHelper(this, context);
	}

	/**
	 * Only the first caller's Application is used; later arguments are ignored once the instance
	 * exists.
	 */
	public static DatabaseManager getInstance(Application context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new DatabaseManager(context);
			}
			return instance;
		}
	}

	/**
	 * 
	 * to use sqlite3 data db: sqlite3 lexundownload.db .tables .schema
	 */
	public SQLiteDatabase getDatabase() {
		// The helper opens or creates the database on first use, running onCreate or onUpgrade as
		// needed.
		return helper.getWritableDatabase();
	}
}
