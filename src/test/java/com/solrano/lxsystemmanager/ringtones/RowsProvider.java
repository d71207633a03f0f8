/*
 * Serves every row a test adds, whatever the URI, selection, arguments or sort order, and records
 * each insert and update for the assertions. Tests fill columns and rows before the code under
 * test queries.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A content provider serving the rows a test gives it and keeping what is inserted and updated. */
public class RowsProvider extends ContentProvider {
    /**
     * Column names for each position of a row in rows; must be set before the first query.
     */
    String[] columns;
    final List<Object[]> rows = new ArrayList<Object[]>();
    final List<ContentValues> inserted = new ArrayList<ContentValues>();
    final List<Uri> updatedUris = new ArrayList<Uri>();
    final List<ContentValues> updated = new ArrayList<ContentValues>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A projection is required: it names the cursor's columns and sizes each output row.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            // Projection columns that are not in columns stay null; if a name appears twice in
            // columns, the later position wins.
            Object[] picked = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                for (int c = 0; c < columns.length; c++) {
                    if (columns[c].equals(projection[i])) {
                        picked[i] = row[c];
                    }
                }
            }
            cursor.addRow(picked);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/x-wav";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        // IDs count inserts from 1, so a test can predict the URI of the nth saved file.
        return ContentUris.withAppendedId(uri, inserted.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        updatedUris.add(uri);
        updated.add(values);
        // Reports one row changed whatever the URI or selection.
        return 1;
    }
}
