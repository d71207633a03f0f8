package com.solrano.romload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.Callable;

/** Test support for the ROM screens: waiting on background work, reading and tapping list rows. */
final class RomTests {
    private RomTests() {
    }

    /** Idles the main looper until cond holds, failing after 20 s. */
    static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ListView list(Activity act, int ptrId) {
        return ((PullToRefreshListView) act.findViewById(ptrId)).getRefreshableView();
    }

    /** The rows the adapter holds, without the list's header and footer. */
    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    static void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == count;
            }
        });
    }

    /** Taps row i (counted from 0 below the list's header) and returns the screen it starts. */
    static Intent tapRow(Activity act, ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(null, position, position);
        return shadowOf(act).getNextStartedActivity();
    }
}
