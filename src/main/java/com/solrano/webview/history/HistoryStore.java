/*
 * Keeps browsing history in a SQLite table keyed by url; the constructor opens the writable
 * database at once, and saveHistory inserts or updates one row per visit.
 */
package com.solrano.webview.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser's history: one row a page (its url), with the latest title, the time of the last
 * visit and the number of visits.
 */
public class HistoryStore extends SQLiteOpenHelper {
	public static final String DB_NAME = "webhistory.db";
	public static final String TABLE = "history";
	private SQLiteDatabase db;

	public HistoryStore(Context context) {
		super(context, DB_NAME, null, 1);
		// Opening the database here runs onCreate on first use, so the table exists before
		// saveHistory can be called.
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, title TEXT, visittime INTEGER, visits INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean isOpen() {
		return db != null && db.isOpen();
	}

	/** Records a visit of the page. */
	public synchronized void saveHistory(String url, String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("visittime", System.currentTimeMillis());
		// The lookup and the update or insert that follows are separate statements; synchronized
		// keeps two calls on this instance from both inserting the same url.
		Cursor c = db.rawQuery("SELECT visits FROM " + TABLE + " WHERE url = ?", new String[] { url });
		try {
			if (c.moveToFirst()) {
				// A page seen 3 times is updated to 4 visits with the new title and time; an
				// unseen url is inserted with 1 visit.
				values.put("visits", c.getInt(0) + 1);
				db.update(TABLE, values, "url = ?", new String[] { url });
			} else {
				values.put("url", url);
				values.put("visits", 1);
				db.insert(TABLE, null, values);
			}
		} finally {
			// The cursor is closed even when the update or insert throws.
			c.close();
		}
	}
}
