/*
 * Starts the app under Robolectric and reads its home screen, which is a list of entry labels.
 * home builds HomeActivity and takes the list from the content view. open taps the entry whose
 * label matches and returns the intent that tap started; other tests use it to reach screens
 * through the home list. appStartsOnTheHomeScreen also prints every entry.
 */
package com.solrano.sjgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solrano.common.app.LXApplication;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: its Application, then the home screen with one entry a part. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** Opens the home screen and returns its list. */
    public static ListView home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The list is found as the first child under android.R.id.content, so no view id is
        // needed.
        return (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the home entry with this label and returns the intent it started. */
    public static Intent open(String label) {
        ListView list = home();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by equals against the adapter item itself, so each item is its
            // label.
            if (label.equals(list.getAdapter().getItem(i))) {
                // No row view is passed; position and id are both i.
                list.performItemClick(null, i, i);
                // The application shadow records activities started from any context, so the
                // intent is read from it.
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no home entry " + label);
    }

    @Test
    public void appStartsOnTheHomeScreen() {
        // The app's singleton must be the same Application instance that Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), LXApplication.getInstance());
        ListView list = home();
        StringBuilder screen = new StringBuilder("Home screen:\n");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            screen.append("  ").append(list.getAdapter().getItem(i)).append('\n');
        }
        System.out.print(screen);
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void webEntryOpensThePortalPage() {
        Intent intent = open("Web page");
        assertEquals("com.app.common.SimpleWebViewAct", intent.getComponent().getClassName());
        assertEquals("http://wap.portal.example/", intent.getStringExtra("url"));
    }
}
