/*
 * Keeps one share address per user and share type in the t_share table, keyed by AppConfig.userId
 * as read at each call. saveShare looks for a row with that user and type, then inserts or updates
 * it with the address and a millisecond writetime. queryShareAddress returns the first matching
 * address or null. Each access calls onBeforeAccess first, and ShareDbHelper calls createTable
 * when the database is first created.
 */
package com.solrano.common.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrano.common.config.AppConfig;

public class ShareTable extends BaseShareTable {

	private static String TABLE_NAME = "t_share";
	private Context context = null;
	public final String localAddtimeColumn = "localAddtime";
	public ShareTable(Context context) {
		super(TABLE_NAME);
		this.context = context;
	}

	// INSERT Database
	private long insertShare(String userShareAddress, int shareType) {

		ContentValues values = new ContentValues();
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		long time = -1;

		values.clear();
		// userid is read from AppConfig at call time, so a different AppConfig.userId reads and
		// writes different rows.
		values.put("userid", AppConfig.userId);
		// A null or empty address is left out, which leaves shareaddress NULL.
		if (userShareAddress != null && !userShareAddress.isEmpty()) {
			values.put("shareaddress", userShareAddress);
		}
		values.put("sharetype", shareType);
		values.put("writetime", System.currentTimeMillis());
		this.onBeforeAccess(db);

		try {
			// Returns the new row id, or -1 on failure or after an exception.
			time = db.insert(TABLE_NAME, null, values);

		} catch (Exception e) {

		}
		return time;
	}

	// Update
	private int updateShare(String userShareAddress, int shareType) {

		ContentValues values = new ContentValues();
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		int updateData = -1;

		values.clear();

		// A null or empty address keeps the old address and only refreshes writetime.
		if (userShareAddress != null && !userShareAddress.isEmpty()) {
			values.put("shareaddress", userShareAddress);
		}

		values.put("writetime", System.currentTimeMillis());

		this.onBeforeAccess(db);

		try {

			// Updates every row with this user and type, returning the count, or -1 after an
			// exception.
			updateData = db.update(TABLE_NAME, values,
					"userid=? and sharetype=?", new String[] {
							"" + AppConfig.userId, "" + shareType });

		} catch (Exception e) {

		}
		return updateData;
	}

	public long saveShare(String userShareAddress, int shareType) {
		Cursor c = null;
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		long time = 0;

		this.onBeforeAccess(db);
		try {
			// The numbers go into the query text itself, e.g. user 5 and type 2 select rows where
			// userid=5 and sharetype = 2.
			String sql = "select rid from " + TABLE_NAME
					+ " where userid=" + AppConfig.userId + " and sharetype = " + shareType;
			c = db.rawQuery(sql, null);

			// With no row the result is the inserted row id; otherwise it is the update's row
			// count. Any exception gives 0.
			if (c == null || c.getCount() == 0) {
				time = insertShare(userShareAddress, shareType);
			} else {
				time = updateShare(userShareAddress, shareType);
			}
		} catch (Exception e) {
			return 0;
		} finally {
			if (c != null)
				c.close();
		}
		return time;
	}

	public String queryShareAddress(int shareType) {
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getReadableDb();
		Cursor c = null;
		String address = null;
		this.onBeforeAccess(db);
		try {
			String sql = "select shareaddress from " + TABLE_NAME
					+ " where userid= " + AppConfig.userId + " and sharetype = " + shareType;
			c = db.rawQuery(sql, null);

			// Only the first matching row is read. No row, or any exception, gives null, which
			// getShareUrl treats as a cache miss.
			int idx = c.getColumnIndexOrThrow("shareaddress");
			if (c != null) {
				while (c.moveToNext()) {
					address = c.getString(idx);
					break;
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null)
				c.close();
		}

		return address;
	}

	/**
	 * Share 表格
	 */
	protected void createTable(SQLiteDatabase db) {
		// rid is the autoincrement key; userid and sharetype together pick a row but have no
		// unique constraint.
		StringBuilder sb = new StringBuilder("create table if not exists ");
		sb.append(TABLE_NAME);
		sb.append(" (");
		sb.append("rid").append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
		sb.append("userid").append(" INTEGER,");
		sb.append("sharetype").append(" INTEGER,");
		sb.append("shareaddress").append(" VARCHAR,");
		sb.append("writetime").append(" VARCHAR");
		sb.append(");");
		db.execSQL(sb.toString());
	}
}
