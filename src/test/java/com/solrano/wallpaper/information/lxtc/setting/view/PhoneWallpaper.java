/*
 * Shadows WallpaperManager for the wallpaper tests. setStream decodes the stream and hands it to
 * setBitmap, which keeps the bitmap and counts the calls in static fields that get and sets expose
 * to the tests. The resetter clears both fields between tests.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * The phone's wallpaper for these tests. Robolectric 4.18.1's own WallpaperManager shadow names
 * a class that SDK 35 lacks (android.app.wallpaper.WallpaperDescription), so WallpaperManager
 * cannot load with it; this shadow keeps what is set, as that one does.
 */
@Implements(WallpaperManager.class)
public class PhoneWallpaper {
    /**
     * Static, so the value outlives any one manager instance until the resetter clears it.
     */
    private static Bitmap wallpaper;
    private static int sets;

    /** The wallpaper last set, or null. */
    static Bitmap get() {
        return wallpaper;
    }

    /** How many times a wallpaper was set. */
    static int sets() {
        return sets;
    }

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        // A stream that cannot be decoded gives a null bitmap, which is still stored and counted.
        return setBitmap(BitmapFactory.decodeStream(data), visibleCropHint, allowBackup, which);
    }

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = fullImage;
        sets++;
        // Returns the new count, so the first set returns 1.
        return sets;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        // Reports zero for both desired sizes, so the code under test gets no minimum to scale to.
        return 0;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return 0;
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
        sets = 0;
    }
}
