/*
 * Answers media-store queries from a static list of JPEG files that the tests write themselves.
 * picture creates a solid-colour image, registers this provider under MediaStore.AUTHORITY through
 * Robolectric and appends the file to the list. query turns that list into a MatrixCursor holding
 * only the requested columns. The list is shared by every test in the JVM, so a test that needs an
 * empty store clears it first; insert, update and delete change nothing.
 */
package com.solrano.sendtopic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: the pictures a test put on storage, queried by the
 * columns asked for, with a "_data like ?" selection.
 */
public class MediaImages extends ContentProvider {
    /**
     * Order matters: a file's index plus one is the _ID that query reports for it.
     */
    static final List<File> pictures = new ArrayList<File>();

    /** Writes a JPEG of the given size to file and registers it as a picture. */
    static File picture(File file, int w, int h) throws Exception {
        // Parent folders such as DCIM/Camera are created first, because FileOutputStream fails
        // when the parent is missing.
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Installing here means a test only has to call picture for the store to answer queries.
        install();
        pictures.add(file);
        return file;
    }

    static void install() {
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(projection);
        // Only the first selection argument is used, with every % removed: "/sdcard/DCIM/%"
        // becomes the prefix "/sdcard/DCIM/". The selection text itself is never parsed, and with
        // no selection or no arguments every picture is returned.
        String prefix = selection != null && args != null && args.length > 0 ? args[0].replace("%", "") : null;
        for (int i = 0; i < pictures.size(); i++) {
            File f = pictures.get(i);
            if (prefix != null && !f.getAbsolutePath().startsWith(prefix)) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                String col = projection[k];
                // Any column other than _ID, DATA and SIZE gets the modification time in whole
                // seconds; for example, 5123 ms gives 5.
                row[k] = col.equals(MediaStore.MediaColumns._ID) ? (Object) (i + 1)
                        : col.equals(MediaStore.MediaColumns.DATA) ? f.getAbsolutePath()
                        : col.equals(MediaStore.MediaColumns.SIZE) ? (Object) f.length()
                        : (Object) (f.lastModified() / 1000);
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
