/*
 * Opens SingleLayoutAct for pageid 1003 and checks that it builds only the title and one
 * introduction view. It then checks, for each saved themeid from 0 to 7, that a freshly built
 * WebViewAct resolves lx_special_title_color to that theme's colour. Stubs.start runs once before
 * both tests. The page content is awaited because it arrives after setup returns.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The one-layout page (widget types 1 and 2 only) and the theme a page leaves for the next. */
@RunWith(RobolectricTestRunner.class)
public class SingleLayoutActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Test
    public void onlyTheTitleAndTheIntroductionAreBuilt() throws Exception {
        Intent intent = new Intent().setClassName("com.solrano.sjgs", SingleLayoutAct.class.getName()).putExtra("pageid", 1003);
        final SingleLayoutAct act = Robolectric.buildActivity(SingleLayoutAct.class, intent).setup().get();
        // mainLayout is filled after the load finishes, so the test waits for its first child
        // before counting.
        Pages.await("the page", new Callable<Boolean>() {
            public Boolean call() {
                return act.mainLayout.getChildCount() > 0;
            }
        });
        assertEquals("专题1003", ((TextView) act.findViewById(ViewIds.lx_special_title_text_id)).getText().toString());
        // The title goes into the title bar, not mainLayout, so the introduction is the only child
        // here.
        assertEquals(1, act.mainLayout.getChildCount());
        TextView intro = (TextView) act.mainLayout.findViewById(ViewIds.special_forum_item_introduction_mid_text_id);
        assertNotNull(intro);
        assertEquals("内容20", intro.getText().toString());
    }

    @Test
    public void theSavedThemeColoursTheNextPages() {
        // The index is the themeid; themes 0, 1 and 7 resolve to the same colour.
        int[] colours = {0xFF2B6CC4, 0xFF2B6CC4, 0xFFE0609A, 0xFFF08A24, 0xFF7A7A7A, 0xFF3A9D4A, 0xFFD23A3A, 0xFF2B6CC4};
        for (int theme = 0; theme <= 7; theme++) {
            // commit writes the value synchronously, so it is saved before the next activity reads
            // it.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("themeid", theme).commit();
            // A new activity on each pass shows that the theme is read from the saved value when
            // the page is created.
            Intent intent = new Intent().setClassName("com.solrano.sjgs", WebViewAct.class.getName()).putExtra("url", "http://wap.portal.example/");
            WebViewAct act = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
            TypedValue v = new TypedValue();
            // With resolveRefs true, references are followed, so v.data holds the final colour
            // value.
            act.getTheme().resolveAttribute(com.solrano.parts.R.attr.lx_special_title_color, v, true);
            assertEquals("theme " + theme, colours[theme], v.data);
        }
    }
}
