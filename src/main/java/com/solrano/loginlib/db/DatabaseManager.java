/*
 * Lazily creates one process-wide manager holding a single DatabaseHelper, so every DAO and task
 * works on the same database.
 */
package com.solrano.loginlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库管理
 * 
 */
public class DatabaseManager {
	private final DatabaseHelper helper;
	private static DatabaseManager instance;
	private static Object lock = new Object();
	private Context context;

	private DatabaseManager(Context context) {
		this.context = context;
		this.helper = new DatabaseHelper(this, this.context);
	}

	/**
	 * 获得单例，线程安全
	 */
	public static DatabaseManager getInstance(Context context) {
		// The first caller's context is kept; contexts passed on later calls are ignored.
		synchronized (lock) {
			if (instance == null) {
				instance = new DatabaseManager(context);
			}
			return instance;
		}
	}

	public SQLiteDatabase getWritableDb() {
		return helper.getWritableDatabase();
	}

	public SQLiteDatabase getReadableDb() {
		return helper.getReadableDatabase();
	}

}
