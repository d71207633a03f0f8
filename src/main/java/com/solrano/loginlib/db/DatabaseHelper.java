/*
 * Opens the login database and defines its two tables, the login-record table and the t_type
 * table. Both creation statements use "if not exists", so onCreate can run again on an existing
 * database without error, and onUpgrade relies on that by simply calling it.
 */
package com.solrano.loginlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrano.common.util.ConsoleLog;

class DatabaseHelper extends SQLiteOpenHelper {

	final DatabaseManager manager;

	public DatabaseHelper(DatabaseManager manager, Context context) {
		// Database file name and schema version 2; raising the version makes the framework call
		// onUpgrade on the next open.
		super(context, "loginrecord.db", null, 2);
		this.manager = manager;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		ConsoleLog.println("create a Database");
		{
			StringBuffer sb = new StringBuffer();
			sb.append("create table if not exists ");
			sb.append(LoginRecordsTableSchema.TABLE_NAME);
			sb.append("(");
			sb.append(LoginRecordsTableSchema.COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
			sb.append(LoginRecordsTableSchema.COLUMN_USERID).append(" INTEGER,");
			sb.append(LoginRecordsTableSchema.COLUMN_PASSWORD).append(" VARCHAR(64),");
			sb.append(LoginRecordsTableSchema.COLUMN_NICK).append(" VARCHAR(64),");
			sb.append(LoginRecordsTableSchema.COLUMN_LXT).append(" VARCHAR(64),");
			sb.append(LoginRecordsTableSchema.COLUMN_AVATAR).append(" BLOB,");
			sb.append(LoginRecordsTableSchema.COLUMN_AVATAR_BIG).append(" BLOB,");
			sb.append(LoginRecordsTableSchema.COLUMN_LASTLOGINTIME).append(" BIGINT");
			sb.append(")");
			db.execSQL(sb.toString());
		}
		{
			db.execSQL(TypeTableSchema.buildCreateTableSql());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		ConsoleLog.println("update a Database");
		try{
			// Creates only the tables still missing; existing tables keep their columns and rows
			// unchanged.
			onCreate(db);
		}catch(Exception e){}
	}

}
