/*
 * Creates and upgrades the SQLite file behind the login user content provider; the file holds one
 * t_user table.
 */
package com.solrano.login.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户数据库帮助类
 */
public class UserDbHelper extends SQLiteOpenHelper {
	public UserDbHelper(Context context) {
		super(context, "lexunloginprovider.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String sql = "create table if not exists t_user (";
		sql = sql + "rid" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,";
		sql = sql + "userid" + " INTEGER,";
		sql = sql + "nick" + " VARCHAR,";
		sql = sql + "userface" + " VARCHAR,";
		sql = sql + "lxt" + " VARCHAR,";
		sql = sql + "isKeepAccount INTEGER,";
		// writetime holds the time in milliseconds that the provider stamps on each insert.
		sql = sql + "writetime" + " LONG";
		sql = sql + ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, discarding the saved user, and builds it again
		// empty.
		db.execSQL("DROP TABLE IF EXISTS t_user");
		onCreate(db);
	}
}
