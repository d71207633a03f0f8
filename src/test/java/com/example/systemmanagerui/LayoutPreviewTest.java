/*
 * Checks the layout preview screen opened through StartTest under the name "Layout preview". The
 * first test walks every row of its list: it clicks the row, takes the intent the click starts,
 * compares the intent's layout id with the matching entry, and then starts MainActivityDetail with
 * that same intent to see that it shows a view. The second test looks up the entry with a given
 * label and checks which layout it holds.
 */
package com.example.systemmanagerui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.sjgs.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layout preview lists the system manager's layouts; a tap opens the detail screen with one. */
@RunWith(RobolectricTestRunner.class)
public class LayoutPreviewTest {

    @Test
    public void everyEntryOpensItsLayout() {
        // setup() takes the activity through create, start and resume, so the list and its adapter
        // exist before the test reads them.
        MainActivity preview = Robolectric.buildActivity(MainActivity.class, StartTest.open("Layout preview")).setup().get();
        ListView list = (ListView) preview.findViewById(IdRes.app_list);
        // The list must hold exactly 30 entries. The loop below uses the adapter count, so every
        // one of them is checked.
        assertEquals(30, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row. Clicking it runs the same listener
            // a tap on the list would run.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            row.performClick();
            // getNextStartedActivity takes the intent off the shadow's queue. Each pass therefore
            // sees only the intent its own click started.
            Intent opened = shadowOf(preview).getNextStartedActivity();
            assertEquals(MainActivityDetail.class.getName(), opened.getComponent().getClassName());
            // The extra "rid" carries the layout id. If it is missing, the value is 0.
            int layout = opened.getIntExtra("rid", 0);
            // Position i in the adapter must match entries.get(i), so the list keeps the entries
            // in that order.
            assertEquals(preview.entries.get(i).layoutId, layout);
            // Starts the detail activity with the intent the click produced, so it works from the
            // same "rid".
            MainActivityDetail detail = Robolectric.buildActivity(MainActivityDetail.class, opened).setup().get();
            ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
            // The first child of android.R.id.content is null only when nothing was set as
            // content. The row text in the message shows which entry failed.
            assertNotNull(row.getText() + " shows nothing", content.getChildAt(0));
        }
    }

    @Test
    public void fontHelpEntryShowsTheFontHelp() {
        MainActivity preview = Robolectric.buildActivity(MainActivity.class, StartTest.open("Layout preview")).setup().get();
        for (AppEntry entry : preview.entries) {
            if (entry.label.equals("帮助说明字体")) {
                // Only the entry with exactly this label is checked, against
                // LayoutRes.sys_font_help.
                assertEquals(LayoutRes.sys_font_help, entry.layoutId);
            }
        }
    }
}
