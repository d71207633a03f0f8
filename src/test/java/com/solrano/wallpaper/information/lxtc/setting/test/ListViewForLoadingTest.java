/*
 * Opens the loading-list screen, moves its list to the last row, and pumps the main looper until a
 * background load adds rows. It then tears the screen down and waits for any LoadMoreThread to
 * end, so nothing the load posts runs during a later test.
 */
package com.solrano.wallpaper.information.lxtc.setting.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.solrano.sjgs.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The loading-list screen starts with ten rows and shows ten more each time its end is reached. */
@RunWith(RobolectricTestRunner.class)
public class ListViewForLoadingTest {
    @Test
    public void startsAndLoadsMoreRowsAtTheEnd() throws Exception {
        ActivityController<ListViewForLoading> screen = Robolectric.buildActivity(ListViewForLoading.class,
                StartTest.open("Loading list")).setup();
        ListViewForLoading act = screen.get();
        assertEquals(10, act.adapter.getCount());
        // The list view counts one row more than the adapter's ten data rows.
        assertEquals(11, act.listView.getCount());

        // Measuring and laying out at the current size applies the selection, so the last row is
        // placed and the list reaches its end.
        act.listView.setSelection(act.listView.getCount() - 1);
        act.listView.measure(View.MeasureSpec.makeMeasureSpec(act.listView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(act.listView.getHeight(), View.MeasureSpec.EXACTLY));
        act.listView.layout(act.listView.getLeft(), act.listView.getTop(), act.listView.getRight(), act.listView.getBottom());
        long end = System.currentTimeMillis() + 10000;
        // The added rows arrive through the main looper, so each pass sleeps and then runs what
        // was queued; after 10 seconds the test fails.
        while (act.adapter.getCount() == 10) {
            if (System.currentTimeMillis() > end) {
                fail("no more rows");
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, act.adapter.getCount());

        // The screen goes, and a load it started ends in this test: its rows and toast would
        // otherwise come up in the next test.
        screen.pause().stop().destroy();
        // Each loading thread still alive gets up to 5 seconds to end, and idle then runs whatever
        // it posted.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof LoadMoreThread) {
                t.join(5000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
