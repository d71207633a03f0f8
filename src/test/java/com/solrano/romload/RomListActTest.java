/*
 * Exercises the ROM list screen and what it opens: the type and sort filter popup, paging at the
 * end of the list, pull to refresh, falling back to a default phone's ROMs, name search in
 * RomListSearchAct, and the download buttons in search rows and in RomToolsAct. Lists are opened
 * through openList, so closeScreens can take every one down after the test and its static filters
 * do not reach the next. Expected rows are worked out from RomStub.roms, and tests that add to
 * that shared list remove their entries in a finally block. RomStub.requests, the log of requested
 * URLs, is used to check which query and page the list sent.
 */
package com.solrano.romload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.RomDetailAct;
import com.solrano.romload.information.lxtc.view.RomListAct;
import com.solrano.romload.information.lxtc.view.RomListSearchAct;
import com.solrano.romload.information.lxtc.view.RomToolsAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.RomStub;
import com.solrano.stubs.Stubs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The ROM list from the home screen: filters, paging, refresh, search and the tools. */
@RunWith(RobolectricTestRunner.class)
public class RomListActTest {
    /**
     * Row title id shared by the ROM list, the search results and the tools list.
     */
    static final int TITLE = ViewIds.lexunrom_search_result_title_text1_id;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void phone() throws Exception {
        RomTests.phone();
    }

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** The list keeps its filters in static fields until the screen is closed: close it after each test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Each screen goes through pause and stop before destroy, the order a real activity
            // follows.
            c.pause().stop().destroy();
        }
    }

    RomListAct openList(Intent intent) {
        ActivityController<RomListAct> c = Robolectric.buildActivity(RomListAct.class, intent).setup();
        // Recorded before anything can fail, so closeScreens still tears the screen down when an
        // assertion fails.
        opened.add(c);
        return c.get();
    }

    /** The stub's ROM of class classid that was downloaded most. */
    static RomStub.Rom mostDownloaded(int classid) {
        // Only a strictly higher downcount replaces best, so on a tie the ROM earlier in
        // RomStub.roms wins; if no ROM has this classid the result is null.
        RomStub.Rom best = null;
        for (RomStub.Rom r : RomStub.roms) {
            if (r.classid == classid && (best == null || r.downcount > best.downcount)) {
                best = r;
            }
        }
        return best;
    }

    @Test
    public void listsTheRomsAndFiltersThem() throws Exception {
        final RomListAct act = openList(StartTest.open("ROMs"));
        final ListView list = RomTests.list(act, ViewIds.lexunrom_romlist_listview);
        RomTests.waitForRows(list, 15);
        // Without a filter ROM 20 is the first row.
        assertEquals(RomStub.rom(20).romname, RomTests.text(list, 0, TITLE));

        act.findViewById(ViewIds.lexunrom_romresource_tab_llyt_type_id).performClick();
        assertEquals(View.VISIBLE, act.findViewById(ViewIds.lexunron_tab_pop).getVisibility());
        ListView filters = (ListView) act.findViewById(ViewIds.lexunrom_romziyuan_tab_listview);
        // The type popup offers three choices; choice 1 is picked below.
        assertEquals(3, filters.getAdapter().getCount());
        assertEquals("全部", RomTests.text(filters, 0, ViewIds.lexunrom_romresource_tv_sort));
        assertEquals("官方ROM", RomTests.text(filters, 1, ViewIds.lexunrom_romresource_tv_sort));
        // Picking a choice hides the popup at once and reloads the list, which then holds 10 rows
        // starting with ROM 19.
        filters.performItemClick(null, 1, 1);
        assertEquals(View.GONE, act.findViewById(ViewIds.lexunron_tab_pop).getVisibility());
        RomTests.waitForRows(list, 10);
        assertEquals(RomStub.rom(19).romname, RomTests.text(list, 0, TITLE));

        // The sort tab refills the same filters ListView with the sort choices.
        act.findViewById(ViewIds.lexunrom_romresource_tab_llyt_paixu_id).performClick();
        assertEquals("最热", RomTests.text(filters, 1, ViewIds.lexunrom_romresource_tv_sort));
        filters.performItemClick(null, 1, 1);
        // The expected top row is computed, not fixed: the class 1 ROM with the highest downcount.
        RomTests.waitFor("the most downloaded first", new Callable<Boolean>() {
            public Boolean call() {
                return mostDownloaded(1).romname.equals(RomTests.text(list, 0, TITLE));
            }
        });
        // The last request must carry both filters and start again at page 1; each key is matched
        // with its trailing "&", so for example "classid=10&" would not pass as "classid=1&". The
        // URL is the failure message.
        String last = RomStub.requests.get(RomStub.requests.size() - 1);
        assertTrue(last, last.startsWith("romlist.aspx?") && last.contains("classid=1&") && last.contains("sort=2&")
                && last.contains("p=1&"));
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilTheLast() throws Exception {
        RomListAct act = openList(StartTest.open("ROMs"));
        ListView list = RomTests.list(act, ViewIds.lexunrom_romlist_listview);
        // Pages hold 15 rows: the second brings the total to 20, and ROM 5 in row 15 is its first.
        RomTests.waitForRows(list, 15);
        RomTests.scrollToEnd(list);
        RomTests.waitForRows(list, 20);
        assertEquals(RomStub.rom(5).romname, RomTests.text(list, 15, TITLE));
        // Request count before the extra scroll: a scroll at the last page must not add a request.
        int asked = RomStub.requests.size();
        RomTests.scrollToEnd(list);
        // The sleep leaves time for any background request before the looper is drained and the
        // count compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no page after the last", asked, RomStub.requests.size());
        // The last request made was for page 2, so the list stopped after it.
        assertTrue(RomStub.requests.get(asked - 1).contains("p=2&"));
    }

    @Test
    public void pullToRefreshShowsARomAddedMeanwhile() throws Exception {
        RomListAct act = openList(StartTest.open("ROMs"));
        final ListView list = RomTests.list(act, ViewIds.lexunrom_romlist_listview);
        RomTests.waitForRows(list, 15);
        // A ROM 21 of phone 1 is added to the shared list for this test only.
        RomStub.Rom added = new RomStub.Rom();
        added.romid = 21;
        added.phoneid = 1;
        added.romname = "新出炉的 ROM";
        added.writetime = "7/1/2014 10:00:00";
        RomStub.roms.add(added);
        try {
            // The drag is sent to the PullToRefreshListView wrapper, not to its inner list.
            RomTests.pullDown((PullToRefreshListView) act.findViewById(ViewIds.lexunrom_romlist_listview));
            RomTests.waitFor("the new ROM on top", new Callable<Boolean>() {
                public Boolean call() {
                    // The count stays 15: the refresh reloads the first page with the new ROM on
                    // top instead of adding rows.
                    return RomTests.rows(list) == 15 && "新出炉的 ROM".equals(RomTests.text(list, 0, TITLE));
                }
            });
        } finally {
            // Removed in finally so later tests see RomStub.roms as it was, even if the wait
            // fails.
            RomStub.roms.remove(added);
        }
    }

    @Test
    public void aPhoneWithoutRomsShowsTheDefaultPhonesRoms() throws Exception {
        // Phone 99 is asked for with default_pid 2; the list is expected to fill with 5 of phone
        // 2's ROMs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RomListAct.class)
                .putExtra("pid", 99).putExtra("default_pid", 2);
        RomListAct act = openList(intent);
        ListView list = RomTests.list(act, ViewIds.lexunrom_romlist_listview);
        RomTests.waitForRows(list, 5);
        for (int i = 0; i < 5; i++) {
            String name = RomTests.text(list, i, TITLE);
            boolean ofPhone2 = false;
            for (RomStub.Rom r : RomStub.roms) {
                // A row passes only if some ROM in RomStub.roms has its name and belongs to phone
                // 2.
                ofPhone2 |= r.phoneid == 2 && r.romname.equals(name);
            }
            assertTrue(name, ofPhone2);
        }
    }

    @Test
    public void theDefaultPhonesRomsGoOnToTheirNextPage() throws Exception {
        List<RomStub.Rom> added = new ArrayList<RomStub.Rom>();
        for (int i = 0; i < 26; i++) { // phone 2 gets 31 ROMs: three pages
            RomStub.Rom rom = new RomStub.Rom();
            rom.romid = 30 + i;
            rom.phoneid = 2;
            rom.romname = "第二页的 ROM " + i;
            rom.writetime = "1/1/2013 10:00:00";
            added.add(rom);
        }
        RomStub.roms.addAll(added);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RomListAct.class)
                    .putExtra("pid", 99).putExtra("default_pid", 2);
            ListView list = RomTests.list(openList(intent), ViewIds.lexunrom_romlist_listview);
            RomTests.waitForRows(list, 15);
            RomTests.scrollToEnd(list);
            // With 15 per page, 31 ROMs give 15, then 30, then 31 rows, so each later page must be
            // asked for phone 2's ROMs.
            RomTests.waitForRows(list, 30);
            RomTests.scrollToEnd(list);
            RomTests.waitForRows(list, 31);
        } finally {
            RomStub.roms.removeAll(added);
        }
    }

    @Test
    public void searchFindsRomsByName() throws Exception {
        RomListAct list = openList(StartTest.open("ROMs"));
        // The search button starts RomListSearchAct; its intent is taken from the shadow and built
        // into a new activity.
        list.findViewById(ViewIds.lexunrom_romlist_search_ibtn_id).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        final RomListSearchAct act = Robolectric.buildActivity(RomListSearchAct.class, intent).setup().get();
        ListView rows = RomTests.list(act, ViewIds.lexunrom_search_romlist_listview);
        ((EditText) act.findViewById(ViewIds.lexunrom_search_head_results_id)).setText("MIUI");
        act.findViewById(ViewIds.lexunrom_search_btn_search_id).performClick();
        // "MIUI" matches 5 ROMs, and every title must contain the word.
        RomTests.waitForRows(rows, 5);
        for (int i = 0; i < 5; i++) {
            assertTrue(RomTests.text(rows, i, TITLE).contains("MIUI"));
        }
        Intent detail = RomTests.tapRow(act, rows, 0);
        assertEquals(RomDetailAct.class.getName(), detail.getComponent().getClassName());
        // Titles end with a space and the romid, so the romid handed to RomDetailAct must be the
        // one in the tapped row's title.
        assertTrue(RomTests.text(rows, 0, TITLE).endsWith(" " + detail.getIntExtra("romid", 0)));

        ((EditText) act.findViewById(ViewIds.lexunrom_search_head_results_id)).setText("没有这种");
        act.findViewById(ViewIds.lexunrom_search_btn_search_id).performClick();
        // A search without matches shows a message in the error status view.
        RomTests.waitFor("the no-match text", new Callable<Boolean>() {
            public Boolean call() {
                return "没有对应的rom".contentEquals(((TextView) act.findViewById(ViewIds.show_error_status_text)).getText());
            }
        });
    }

    @Test
    public void aSearchRowDownloadsItsRom() throws Exception {
        RomListAct list = openList(StartTest.open("ROMs"));
        list.findViewById(ViewIds.lexunrom_romlist_search_ibtn_id).performClick();
        RomListSearchAct act = Robolectric.buildActivity(RomListSearchAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ListView rows = RomTests.list(act, ViewIds.lexunrom_search_romlist_listview);
        ((EditText) act.findViewById(ViewIds.lexunrom_search_head_results_id)).setText("夜间版 7");
        act.findViewById(ViewIds.lexunrom_search_btn_search_id).performClick();
        RomTests.waitForRows(rows, 1);
        // Draining the looper lets the list lay out its rows, so getChildAt finds a child view.
        shadowOf(Looper.getMainLooper()).idle();
        // Child index is header count minus first visible position: with one header and position 0
        // on top, child 1 is the first ROM row.
        rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition())
                .findViewById(ViewIds.lexunrom_btn_downland_id).performClick();
        // The row's own button downloads ROM 7, served at /rom/7.zip and saved as 7.zip.
        RomTests.awaitDownloaded("7.zip", "/rom/7.zip");
    }

    @Test
    public void toolsFromTheMenuDownload() throws Exception {
        RomListAct list = openList(StartTest.open("ROMs"));
        // This button opens a popup menu, found as the application's latest popup window.
        list.findViewById(ViewIds.lexunrom_romresource_btn_jiaocheng_id).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(ViewIds.lexunrom_to_rom_tool).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        RomToolsAct act = Robolectric.buildActivity(RomToolsAct.class, intent).setup().get();
        ListView rows = RomTests.list(act, ViewIds.lexunrom_rom_tools_listview);
        RomTests.waitForRows(rows, 15);
        // Tool rows follow the order of RomStub.tools.
        assertEquals(RomStub.tools.get(0).name, RomTests.text(rows, 0, TITLE));

        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        row.findViewById(ViewIds.lexunrom_sjjl_btn_xiazai_id).performClick();
        // The first tool's button downloads /tool/1.apk as 1.apk.
        RomTests.awaitDownloaded("1.apk", "/tool/1.apk");
    }
}
