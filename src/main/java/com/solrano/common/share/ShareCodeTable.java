/*
 * Stores string values keyed by a share parameter in the t_sharecode table of the shared SQLite
 * database. saveCode looks for a row with that parameter, then inserts a new row or updates its
 * value, stamping writetime with the current millis. queryCodeValue returns the first stored value
 * or null. Every access calls onBeforeAccess first, and ShareDbHelper runs createTable when the
 * database file is first created.
 */
package com.solrano.common.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ShareCodeTable extends BaseShareTable {

	private static String TABLE_NAME = "t_sharecode";
	private Context context = null;
	public final String localAddtimeColumn = "localAddtime";
	public ShareCodeTable(Context context) {
		super(TABLE_NAME);
		this.context = context;
	}

	// INSERT Database
	private long insertCode(String shareParam, String shareValue) {

		// A null or empty parameter or value is left out of the row, so that column stays NULL;
		// writetime is always set.
		ContentValues values = new ContentValues();
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		long time = -1;

		values.clear();
 
		if (shareParam != null && !shareParam.isEmpty()) {
			values.put("dbshareparam", shareParam);
		}

		if (shareValue != null && !shareValue.isEmpty()) {
			values.put("dbsharevalue", shareValue);
		}

		values.put("writetime", System.currentTimeMillis());
		this.onBeforeAccess(db);

		try {
			// insert returns the new row id, or -1 on failure; an exception also leaves -1, and
			// saveCode returns that value unchanged.
			time = db.insert(TABLE_NAME, null, values);

		} catch (Exception e) {

		}
		return time;
	}

	// Update
	private int updateCode(String shareParam, String shareValue) {

		ContentValues values = new ContentValues();
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		int updateData = -1;

		values.clear();

		// A null or empty value keeps the stored value and only refreshes writetime.
		if (shareValue != null && !shareValue.isEmpty()) {
			values.put("dbsharevalue", shareValue);
		}
 

		values.put("writetime", System.currentTimeMillis());

		this.onBeforeAccess(db);

		try {

			// Updates every row with this parameter and returns how many changed, or -1 after an
			// exception. A null parameter is bound as the text "null", just as in saveCode's
			// lookup.
			updateData = db.update(TABLE_NAME, values,
					"dbshareparam=?", new String[] { ""
							+ shareParam 
							});

		} catch (Exception e) {

		}
		return updateData;
	}

	public long saveCode(String shareParam, String shareValue) {
		Cursor c = null;
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getWritableDb();

		long time = 0;

		this.onBeforeAccess(db);
		try {
			String sql = "select rid from " + TABLE_NAME
					+ " where dbshareparam=?" ;
			c = db.rawQuery(sql, new String[] { "" + shareParam });

			// With no matching row the result is the new row id; otherwise it is the updated row
			// count. Any exception gives 0.
			if (c == null || c.getCount() == 0) {
				time =insertCode(shareParam, shareValue);
			} else {
				time = updateCode(shareParam, shareValue);
			}
		} catch (Exception e) {
			return 0;
		} finally {
			if (c != null)
				c.close();
		}
		return time;
	}

	public String queryCodeValue(String shareParam) {
		SQLiteDatabase db = ShareDatabase.getInstance(context)
				.getReadableDb();
		Cursor c = null;
		String value = null;
		this.onBeforeAccess(db);
		try {
			String sql = "select dbsharevalue from " + TABLE_NAME
					+ " where dbshareparam=?" ;
			c = db.rawQuery(sql, new String[] { "" + shareParam });

			// Only the first matching row's value is read. No match, or any exception, gives null.
			int idx = c.getColumnIndexOrThrow("dbsharevalue");
			if (c != null) {
				while (c.moveToNext()) {
					value = c.getString(idx);
					break;
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null)
				c.close();
		}

		return value;
	}

	/**
	 * Share Code 表格
	 */

	protected void createTable(SQLiteDatabase db) {
		// "if not exists" makes repeated calls harmless. writetime is declared VARCHAR but
		// receives millisecond longs.
		StringBuilder sb = new StringBuilder("create table if not exists ");
		sb.append(TABLE_NAME);
		sb.append(" (");
		sb.append("rid").append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,");
		sb.append("dbshareparam").append(" VARCHAR,");//  分享的机型码
		sb.append("dbsharevalue").append(" VARCHAR,");//  机型码对应的查询参数
		sb.append("writetime").append(" VARCHAR");
		sb.append(");");
		db.execSQL(sb.toString());
	}

}
