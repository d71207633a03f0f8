/*
 * Helpers shared by the wallpaper tests. reset brings the stub, the shadowed phone wallpaper and
 * the storage state back to their start. await and settle drive Robolectric's main looper while
 * the background loads run on real threads. lastList reads the requests the stub recorded. grid
 * and scrollToEnd reach and move a page's GridView, and saveDownload writes a stub picture to the
 * path the app reads downloads from.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.solrano.parts.ViewIds;
import com.solrano.stubs.WallpaperStub;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.util.BaseRefreshView;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Test support: the stub's starting pictures, pictures saved as downloads, waiting on background work. */
final class Wallpapers {
    private Wallpapers() {
    }

    /** The stub's starting pictures, a phone with its card in and no wallpaper set yet. */
    static void reset() {
        WallpaperStub.reset();
        // Robolectric calls the resetters of its own shadows only
        PhoneWallpaper.reset();
        // The storage state is set to mounted on every reset, so no test depends on a state an
        // earlier test left behind.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The last list request (piclist or picclass) the stub answered. */
    static String lastList() {
        String last = null;
        // The list is locked while it is read, because the stub adds requests from its own
        // threads.
        synchronized (WallpaperStub.requests) {
            for (String r : WallpaperStub.requests) {
                // Only /client/json/ requests count, so picture downloads that come after do not
                // hide the last list request. The result is null when no list request has come.
                if (r.startsWith("/client/json/")) {
                    last = r;
                }
            }
        }
        return last;
    }

    /** Runs the main looper, its clock moving on with the real one, until cond holds; fails after 20 s. */
    static void await(String what, Callable<Boolean> cond) throws Exception {
        // The deadline is measured in real time because the loads run on real threads. Each round
        // moves the looper clock by 100 ms and then sleeps 50 ms, so those threads can answer.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the AsyncTasks started so far (they run one at a time) and runs their answers on the main looper. */
    static void settle() throws Exception {
        // An empty task is queued behind everything already on the serial executor. When get
        // returns, the background part of every earlier AsyncTask has run, or get throws after 20
        // s.
        FutureTask<Void> mark = new FutureTask<Void>(new Runnable() {
            public void run() {
            }
        }, null);
        AsyncTask.SERIAL_EXECUTOR.execute(mark);
        mark.get(20, TimeUnit.SECONDS);
        // idle then runs the results those tasks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GridView grid(BaseRefreshView page) {
        return (GridView) page.contentView.findViewById(ViewIds.gridtv);
    }

    /** Scrolls the grid to its end and lets it stop there, as a fling to the bottom does. */
    static void scrollToEnd(GridView grid) {
        // setSelection alone does not move the visible rows. Measuring and laying out again at the
        // grid's present size does, so the last item is on screen when the idle state is sent.
        grid.setSelection(grid.getCount() - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // Robolectric sends no scroll state changes by itself, so the idle state is passed to the
        // grid's own listener by hand.
        shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Saves the stub's picture picid as a finished download of its screen mode and returns the file. */
    static File saveDownload(int picid) throws Exception {
        WallpaperStub.Picture pic = WallpaperStub.find(picid);
        // PathUtil builds the file path from the picture's address and its typeid, the same call
        // the app makes, so the app's screens find the file as a finished download.
        File file = new File(PathUtil.getWallpaperPath(pic.acturl(), pic.typeid));
        FileOutputStream out = new FileOutputStream(file);
        out.write(WallpaperStub.image(pic, true));
        out.close();
        return file;
    }
}
