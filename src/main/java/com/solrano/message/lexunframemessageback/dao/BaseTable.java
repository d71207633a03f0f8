/*
 * Abstract base for the SQLite table wrappers. Each subclass passes its table name to the
 * constructor and supplies its create statement through createTableSql. The shared methods use
 * that name to delete all rows or to drop the table.
 */
package com.solrano.message.lexunframemessageback.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public abstract class BaseTable {
	private String tableName;

	public final String addtimeColumn = "localAddtime";

	public BaseTable(String name) {
		tableName = "";
		tableName = name;
	}

	/**
	 * Hook that the subclass queries call before they touch the database. It is empty here, so it
	 * does nothing unless a subclass overrides it.
	 */
	protected void prepareDatabase(SQLiteDatabase database) {
	}

	/**
	 * The "create table if not exists" statement of the table.
	 */
	protected abstract String createTableSql();

	public final void clearTable(Context context) {
		// Returns without touching the database when the name is null or empty. Otherwise it
		// deletes every row but keeps the table.
		if (TextUtils.isEmpty(tableName) || tableName.length() == 0) {
			return;
		}
		SQLiteDatabase database = DatabaseManager.getInstance(
				context).getDatabase();
		database.execSQL("delete from " + tableName);
	}

	/**
	 * Unlike clearTable, this works on a database the caller supplies, and it does nothing when
	 * that database is null.
	 */
	public final void clearRows(SQLiteDatabase database) {
		if (database == null) {
			return;
		}
		database.execSQL("delete from " + tableName);
	}

	public final void dropTable(SQLiteDatabase database) {
		if (database == null) {
			return;
		}
		database.execSQL("drop table " + tableName);
	}
}
