/*
 * Helpers shared by the ROM screen tests, all running on Robolectric's main looper. phone()
 * prepares each test: mounted external storage with room, the picture folders, and the download
 * engine's static state and DatabaseManager singleton cleared. The waiting helpers idle the looper
 * until a condition holds, and the list helpers count and read rows through the adapter, so they
 * work whether or not the rows are laid out on screen.
 */
package com.solrano.romload;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.download.manager.dao.DatabaseManager;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.lexungallery.storage.StorageInit;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.stubs.RomStub;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Test support for the ROM screens: a phone with an SD card, waiting, list rows. */
final class RomTests {
    private RomTests() {
    }

    /** A mounted SD card with room, and a download engine that forgets earlier tests' apps. */
    static void phone() throws Exception {
        // Storage is marked mounted and given free blocks, so checks for a card with room pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        StorageInit.initPaths(StoragePaths.appName); // the picture viewer's folders on this test's card
        // A pool left by an earlier test is shut down, which interrupts its running tasks instead
        // of leaving them running into this test.
        if (AppConfig.executor != null) {
            AppConfig.executor.shutdownNow();
        }
        // Clearing these static fields leaves nothing from the previous test's application
        // referenced.
        AppConfig.executor = null;
        AppConfig.downloadedAdapter = null;
        AppConfig.downloadEngine = null;
        AppConfig.app = null;
        // DatabaseManager keeps its single instance in a private static field named instance;
        // reflection clears it so the previous test's object is dropped.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until cond holds, failing after 20 s. */
    static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        // Delegates to MessageTests.await, the same wait the message tests use.
        com.solrano.message.message.MessageTests.await(what, cond);
    }

    /** Waits until the file the stub serves at path is downloaded whole as name, then for the downloads to end. */
    static void awaitDownloaded(String name, String path) throws Exception {
        // Downloads land under AppConfig.prefix; the expected bytes come from RomStub.files under
        // the path the server serves.
        final File file = new File(AppConfig.prefix, name);
        final byte[] served = RomStub.files.get(path);
        waitFor(name + " downloaded", new Callable<Boolean>() {
            public Boolean call() {
                // Length reaching the served size ends the wait; the bytes are compared afterwards
                // so a wrong file fails too.
                return file.length() == served.length;
            }
        });
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        waitForDownloadsEnded();
    }

    /** Waits until the download engine has ended its downloads: their end is handled in this test, not the next. */
    static void waitForDownloadsEnded() throws Exception {
        waitFor("the downloads ended", new Callable<Boolean>() {
            public Boolean call() {
                // No active downloads left in the engine means each one has ended inside this
                // test.
                return AppConfig.downloadEngine.getCount() == 0;
            }
        });
    }

    static ListView list(Activity act, int ptrId) {
        // The screens wrap their lists in a PullToRefreshListView; the inner ListView holds the
        // adapter and rows.
        return ((PullToRefreshListView) act.findViewById(ptrId)).getRefreshableView();
    }

    /** The rows the adapter holds, without the list's header and footer. */
    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // With headers or footers the list wraps the adapter, so the wrapped one is counted to
        // leave them out.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // A list with no adapter yet has 0 rows.
        return adapter == null ? 0 : adapter.getCount();
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            public Boolean call() {
                // An exact count, not a minimum: a page added twice would never match.
                return rows(list) == count;
            }
        });
    }

    /** The text of the view with this id in row i (counted from 0 below the header). */
    static String text(ListView list, int i, int id) {
        // Headers come first in the list's adapter, so row 0 is at getHeaderViewsCount().
        int position = i + list.getHeaderViewsCount();
        // getView with no convert view builds a fresh row, so its bound text is read without the
        // row being on screen.
        TextView view = (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
        return view.getText().toString();
    }

    /** A finger pulls the list down from its top and lets go; the header's animation runs frame by frame. */
    static void pullDown(PullToRefreshListView ptr) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at y 20, moves 40 px every 40 ms in 16 steps to y 640, then lifts at
        // 700 ms.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 640; y += 40) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 640, 0));
        frames();
    }

    /** Runs the main looper frame by frame (animations that post themselves), for at most 3 s. */
    static void frames() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 200 steps of 16 ms cap the run at 3.2 s of simulated time; it stops early once nothing
        // is queued.
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            // The clock moves before each task, so frames posted with a delay come due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            looper.runOneTask();
        }
    }

    /** Lays the list out on a screen tall enough for every row and lets a scroll come to rest. */
    static void scrollToEnd(ListView list) {
        // An exact height of 20000 px lets every row be laid out, so the last row counts as shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        // The idle state goes straight to the list's own scroll listener, as if a scroll had just
        // come to rest.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps row i (counted from 0 below the header) and returns the screen it starts. */
    static Intent tapRow(Activity act, ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        // The position doubles as the row id; getNextStartedActivity hands back the intent started
        // and takes it off the queue.
        list.performItemClick(null, position, position);
        return shadowOf(act).getNextStartedActivity();
    }
}
