/*
 * Tests the picture viewer when the server has no such picture, and holds the swipe and wait
 * helpers other viewer tests reuse. Before each test Robolectric reports a mounted external card
 * with free space, and StorageInit sets up the viewer's folders on it, since the viewer caches
 * pictures there. open packs the photo list and the start position into the extras the viewer
 * reads. swipeLeft feeds a whole touch gesture and then steps the main looper frame by frame so
 * the gallery's fling can finish.
 */
package com.solrano.lexungallery;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.cache.ImageDownloader;
import com.solrano.lexungallery.model.PhotoItem;
import com.solrano.lexungallery.storage.StorageInit;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.stubs.RomStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The picture viewer with a picture the server lacks (RomDetailActTest opens the viewer from the
 * home screen and pages, saves and shows a GIF); its swipe and wait helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetilActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** a phone with a mounted SD card that has room */
    @Before
    public void sdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 total, free and available blocks for the card's root, so free-space
        // checks on the card pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        StorageInit.initPaths(StoragePaths.appName); // the viewer's folders on this test's card
    }

    /** Idles the main looper until cond holds (background threads do the work meanwhile). */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        // Delegates to MessageTests.await; what names the condition being waited for.
        com.solrano.message.message.MessageTests.await(what, cond);
    }

    /** A finger sweeps from right to left across the gallery; its fling then runs frame by frame. */
    public static void swipeLeft(View gallery) {
        // Every event shares the down time t, and event times step 20 ms apart, so the finger
        // moves 220 px in about 120 ms, quick enough to fling.
        long t = SystemClock.uptimeMillis();
        // Points from right to left along a fixed y of 200.
        float[] xs = {260, 220, 160, 100, 40};
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 200, 0));
        for (int i = 1; i < xs.length; i++) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], 200, 0));
        }
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 40, 200, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 200 frames of 16 ms, about 3.2 s of simulated time; the loop stops as soon as
        // the looper is idle, and the cap ends it if the animation keeps posting.
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
    }

    static PhotoDetilActivity open(ArrayList<PhotoItem> items, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetilActivity.class);
        // The cast picks the Serializable overload of putExtra; ArrayList implements Serializable.
        intent.putExtra("RESULT_LIST", (Serializable) items);
        intent.putExtra("POSITION", position);
        return Robolectric.buildActivity(PhotoDetilActivity.class, intent).setup().get();
    }

    @Test
    public void aPictureTheServerLacksSaysSo() throws Exception {
        ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
        // A URL on the rom stub's host whose path the stub does not serve.
        items.add(new PhotoItem(0, "http://" + RomStub.HOST + "/pic/gone.png", "gone"));
        final PhotoDetilActivity act = open(items, 0);
        waitFor("the missing picture's message", new Callable<Boolean>() {
            public Boolean call() {
                // Passes only once the selected page's first child is a TextView with the
                // missing-picture message.
                View page = act.gallery.getSelectedView();
                return page instanceof ViewGroup && ((ViewGroup) page).getChildAt(0) instanceof TextView
                        && "图片资源不存在".equals(((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
            }
        });
        // The failed download must leave no cached file behind.
        assertFalse(new File(ImageDownloader.getCachedFilePath(items.get(0).path)).exists());
    }
}
