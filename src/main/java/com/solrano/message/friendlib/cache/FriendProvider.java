/*
 * Exposes the friend database tables through a ContentProvider. Each operation gets the shared
 * handle from FriendDatabase and turns the URI, selection and arguments into a table and filter
 * through UriInfo. Writes that change rows send a change notification unless the URI opts out.
 * onCreate must initialise the data paths and the authority, because opening the database and
 * building table URIs both read them.
 */
package com.solrano.message.friendlib.cache;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.message.lexunframeservice.control.DataPaths;

public class FriendProvider extends ContentProvider {
    private UriInfo uriInfo;

    /**
     * A notify parameter that is missing or exactly "true" sends the notification; any other
     * value, such as "?notify=false", suppresses it.
     */
    private void notifyChanged(Uri uri) {
        String notify = uri.getQueryParameter("notify");
        if (notify == null || "true".equals(notify))
            getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int numValues = 0;
        SQLiteDatabase db = FriendDatabase.getInstance(getContext())
                .getDatabase();
        if (db != null && db.isOpen()) {
            db.beginTransaction();
            try {
                final int numInserted = values.length;
                UriInfo uriInfo = new UriInfo(uri);
                for (int i = 0; i < numInserted; i++) {
                    if (db.insert(uriInfo.table, null, values[i]) < 0) {
                        return 0;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            notifyChanged(uri);
            numValues = values.length;
        }
        return numValues;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int affectedRows = 0;
        SQLiteDatabase db = FriendDatabase.getInstance(getContext())
                .getDatabase();
        if (db != null && db.isOpen()) {
            UriInfo uriInfo = new UriInfo(uri, selection, selectionArgs);
            affectedRows = db.delete(uriInfo.table, uriInfo.selection,
                    uriInfo.selectionArgs);
            // Notifies only when at least one row was removed.
            if (affectedRows > 0) {
                notifyChanged(uri);
            }
        }
        return affectedRows;
    }

    @Override
    public String getType(Uri uri) {
        // Because the selection passed in is null, the item type is returned only when UriInfo
        // derives a selection from the URI itself. The result is stored in the uriInfo field,
        // while the other methods use a local instance.
        uriInfo = new UriInfo(uri, null, null);
        return TextUtils.isEmpty(uriInfo.selection) ? "vnd.android.cursor.dir/"
                + uriInfo.table
                : "vnd.android.cursor.item/" + uriInfo.table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = FriendDatabase.getInstance(getContext())
                .getDatabase();
        if (db != null && db.isOpen()) {
            UriInfo uriInfo = new UriInfo(uri);
            long rowId = db.insert(uriInfo.table, null, values);
            // The row id is -1 when the insert fails. On success, the notification goes to the URI
            // with the id appended, and that URI is returned.
            if (rowId > 0) {
                uri = ContentUris.withAppendedId(uri, rowId);
                notifyChanged(uri);
                return uri;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Log.d("friend FriendProvider", "--------create friend provider---------");
        // Both must run before any database access or table URI use: openDatabase reads
        // DataPaths.databaseDir, and each table class builds its static contentUri from
        // FriendSql.authority.
        DataPaths.init(getContext());
        FriendSql.initAuthority(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        SQLiteDatabase db = FriendDatabase.getInstance(getContext())
                .getDatabase();
        if (db != null && db.isOpen()) {
            UriInfo uriInfo = new UriInfo(uri, selection, selectionArgs);
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(uriInfo.table);
            try {
                cursor = qb.query(db, projection, uriInfo.selection,
                        uriInfo.selectionArgs, null, null, sortOrder);
                // Registers the request URI so that notifyChange on it, including the calls made
                // by the write methods here, lets observers reload this cursor.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        // Null when the database is unavailable or the query threw.
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int affectedRows = 0;
        SQLiteDatabase db = FriendDatabase.getInstance(getContext())
                .getDatabase();
        if (db != null && db.isOpen()) {
            UriInfo uriInfo = new UriInfo(uri, selection, selectionArgs);
            affectedRows = db.update(uriInfo.table, values, uriInfo.selection,
                    uriInfo.selectionArgs);
            if (affectedRows > 0)
                notifyChanged(uri);
        }
        return affectedRows;
    }
}
