/*
 * Serves the stored logged-in user from a single SQLite table to other components through content
 * URIs. The collection URI and the URI with a numeric id both map to the same t_user table, and
 * the id in the path is never used to pick a row. Insert empties the table first, so it holds at
 * most the latest saved user, while query and update pass the caller's selection through. The
 * database helper is created in onCreate before any other call.
 */
package com.solrano.login.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LoginContentprovider extends ContentProvider {
	/**
	 * Match code 2 is the user collection and 1 is user/ followed by a number; every method
	 * handles both the same way.
	 */
	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.solrano.contentprovider.loginuser", "user", 2);
		uriMatcher.addURI("com.solrano.contentprovider.loginuser", "user/#", 1);
	}
	
	private UserDbHelper dbHelper = null;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			switch (uriMatcher.match(uri)) {
			case 2:
			case 1:
				// Clears every row whatever the selection; an unknown URI throws inside the try
				// and is caught, so the caller gets -1 for it, as for any database failure.
				return db.delete("t_user", null, null);
			default:
				throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
			}
		} catch (Exception e) {
		}
		return -1;
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {
		case 2:
		case 1:
			return "vnd.android.cursor.item/user";
		default:
			throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (uriMatcher.match(uri)) {
		case 2:
		case 1:
			try {
				SQLiteDatabase db = this.dbHelper.getWritableDatabase();
				// Emptying the table first means only the newest user row is kept.
				db.execSQL("delete from t_user");
				// 记录保存时间
				long currentTime = System.currentTimeMillis();
				values.put("writetime", currentTime);
				// db.insert returns -1 when the row cannot be written, and the returned URI then
				// ends in -1.
				long id = db.insert("t_user", null, values);
				Uri insertUri = ContentUris.withAppendedId(uri, id);
				// Observers registered on the URI passed in are told the data changed; update and
				// delete send no such notice.
				getContext().getContentResolver().notifyChange(uri, null);
				return insertUri;
			} catch (Exception e) {
				throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
			}
		default:
			throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
		}
	}

	@Override
	public boolean onCreate() {
		this.dbHelper = new UserDbHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		switch (uriMatcher.match(uri)) {
		case 2:
		case 1:
			try {
				SQLiteDatabase db = dbHelper.getReadableDatabase();
				// The cursor is handed to the caller, who owns it and must close it.
				return db.query("t_user", projection, selection, selectionArgs,
						null, null, sortOrder);
			} catch (Exception e) {
				throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
			}
		default:
			throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		switch (uriMatcher.match(uri)) {
		case 2:
		case 1:
			try {
				SQLiteDatabase db = this.dbHelper.getWritableDatabase();
				return db.update("t_user", values, selection, selectionArgs);
			} catch (Exception e) {
				throw new IllegalArgumentException("Unkwon Uri:" + uri.toString()); 
			}
		default:
			throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
		}
	}
}
