/*
 * Answers picker result URIs in tests. uriFor packs a file path into the URI's path query
 * parameter, and query returns a one-row cursor whose MediaStore DATA column holds that path,
 * which is how a caller resolves the URI back to a file. Every other operation does nothing, and
 * the provider must be registered under AUTHORITY before such a URI is resolved.
 */
package com.solrano.message.message;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The gallery as the picker answers: a content URI whose _data column is the picture's file. */
public class GalleryProvider extends ContentProvider {
    public static final String AUTHORITY = "test.gallery";

    /** The content URI the picker returns for the file at path. */
    public static Uri uriFor(String path) {
        // Uri.encode escapes slashes and other reserved characters, so the whole path survives as
        // one query parameter. For example, /c/a.jpg becomes %2Fc%2Fa.jpg, and getQueryParameter
        // decodes it back.
        return Uri.parse("content://" + AUTHORITY + "/image?path=" + Uri.encode(path));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Projection, selection and sort are ignored: every query yields exactly one row with only
        // the DATA column.
        MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
        c.addRow(new Object[] { uri.getQueryParameter("path") });
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
