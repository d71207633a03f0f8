/*
 * Splits a content uri into the table to query and the WHERE clause with its arguments.
 */
package com.solrano.message.friendlib.cache;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The table a FriendProvider uri names (content://authority/table[/rowid]) and the selection to
 * use: a row id in the uri selects that row (rowid) on its own.
 */
class UriInfo {
    final String table;
    final String selection;
    final String[] selectionArgs;

    UriInfo(Uri uri) {
        this(uri, null, null);
    }

    UriInfo(Uri uri, String where, String[] args) {
        // A uri with no path segments makes get(0) throw.
        table = uri.getPathSegments().get(0);
        if (uri.getPathSegments().size() > 1) {
            if (!TextUtils.isEmpty(where)) {
                throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
            }
            selection = "rowid=" + ContentUris.parseId(uri);
            selectionArgs = null;
        } else {
            selection = where;
            selectionArgs = args;
        }
    }
}
