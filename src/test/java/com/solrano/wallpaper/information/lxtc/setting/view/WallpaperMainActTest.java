/*
 * Tests the Wallpapers screen's tabs against WallpaperStub: the hot tab's sorting and paging, the
 * latest tab's order and query, the category tab opening WallpaperClassAct, a retry after a failed
 * first page, and dropping a stale page after an orientation switch. The helpers open the screen,
 * fetch a tab's PicGridPage by pager index and build wait conditions. Wallpapers.lastList gives
 * the last list request as text, so the tests check query parameters with contains. The stubs
 * start once for the class, and Wallpapers.reset runs before each test; WallpaperStub.down and
 * WallpaperStub.requests carry the stub's state that the tests change and read.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.Stubs;
import com.solrano.stubs.WallpaperStub;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.thumbnail.WallpaperPagerAdapter;
import com.solrano.wallpaper.information.lxtc.setting.util.PicGridPage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** The Wallpapers screen: its hot, latest, local and category tabs. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperMainActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() {
        Wallpapers.reset();
    }

    /**
     * setup runs the activity through create, start and resume, so the tabs have started loading
     * by the time this returns.
     */
    private static WallpaperMainAct open() {
        Intent intent = StartTest.open("Wallpapers");
        return Robolectric.buildActivity(WallpaperMainAct.class, intent).setup().get();
    }

    /**
     * Index 0 is hot, 1 latest, 2 local and 3 categories, in the tests' own use.
     */
    private static PicGridPage page(WallpaperMainAct act, int index) {
        return (PicGridPage) ((WallpaperPagerAdapter) act.viewPager.getAdapter()).getItemBean(index);
    }

    /**
     * True only when both the page's bean list and the grid adapter hold count items, so a wait
     * ends after the data has reached the adapter and not just the list.
     */
    private static Callable<Boolean> listed(final PicGridPage page, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return page.picList.size() == count && Wallpapers.grid(page).getCount() == count;
            }
        };
    }

    @Test
    public void hotAndLatestTabsListTheStubsWallpapersAndPageOn() throws Exception {
        WallpaperMainAct act = open();
        PicGridPage hot = page(act, 0);
        Wallpapers.await("the first hot page", listed(hot, 12));
        List<PicListBean> pics = hot.picList;
        // Every hot wallpaper must have typeid 1, and hot must not rise from one item to the next,
        // with the first item skipped since it has nothing before it.
        for (int i = 0; i < pics.size(); i++) {
            assertEquals(1, pics.get(i).typeid);
            assertTrue(i == 0 || pics.get(i - 1).hot >= pics.get(i).hot);
        }
        assertEquals(12, Wallpapers.grid(hot).getCount());
        final GridView grid = Wallpapers.grid(hot);
        final String firstThumb = pics.get(0).prevurl;
        // The first cell must show the exact bitmap instance that BitmapCache holds under that
        // wallpaper's prevurl.
        Wallpapers.await("the first thumbnail", new Callable<Boolean>() {
            public Boolean call() {
                Drawable shown = ((ImageView) grid.getChildAt(0).findViewById(ViewIds.imageview_pic)).getDrawable();
                return BitmapCache.get(firstThumb) != null && shown instanceof BitmapDrawable
                        && ((BitmapDrawable) shown).getBitmap() == BitmapCache.get(firstThumb);
            }
        });

        // Scrolling to the end loads page 2 with three more items, 12 becoming 15, and the request
        // must say page=2.
        Wallpapers.scrollToEnd(Wallpapers.grid(hot));
        Wallpapers.await("the second hot page", listed(hot, 15));
        assertTrue(Wallpapers.lastList().contains("page=2"));
        // past the last page the answer is empty: the list stays and the same page is asked again
        for (int i = 0; i < 2; i++) {
            // From the second pass on, lastList already contains page=3, so only a higher request
            // count proves that a new request was sent.
            final int before = WallpaperStub.requests.size();
            Wallpapers.scrollToEnd(Wallpapers.grid(hot));
            Wallpapers.await("the page past the end", new Callable<Boolean>() {
                public Boolean call() {
                    return Wallpapers.lastList().contains("page=3") && WallpaperStub.requests.size() > before;
                }
            });
            // the stub has the request; its empty answer must be handled before the next scroll counts
            Wallpapers.settle();
            // The empty answer must leave the 15 items already listed.
            assertEquals(15, hot.picList.size());
        }

        // The latest tab must become currentIndex 1, send orid=1, and list picid 15 first and
        // picid 4 twelfth.
        act.findViewById(ViewIds.lexunwallpaper_tab_zuixin_text_id).performClick();
        PicGridPage latest = page(act, 1);
        Wallpapers.await("the first latest page", listed(latest, 12));
        assertEquals(1, act.currentIndex);
        assertEquals(15, latest.picList.get(0).picid);
        assertEquals(4, latest.picList.get(11).picid);
        assertTrue(Wallpapers.lastList().contains("orid=1"));
    }

    @Test
    public void categoryTabListsTheCategoriesAndOneOpensWithItsWallpapers() throws Exception {
        WallpaperMainAct act = open();
        // The category tab is page 3, and the wait needs three categories both counted and laid
        // out.
        act.findViewById(ViewIds.lexunwallpaper_tab_fenlei_text_id).performClick();
        final GridView classes = Wallpapers.grid(page(act, 3));
        Wallpapers.await("the categories", new Callable<Boolean>() {
            public Boolean call() {
                return classes.getCount() == 3 && classes.getChildCount() == 3;
            }
        });
        TextView first = (TextView) classes.getChildAt(0).findViewById(ViewIds.fenlei_class_name);
        assertEquals("风景", first.getText().toString());

        first.performClick();
        // Tapping a category starts WallpaperClassAct, whose header must repeat the category name.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WallpaperClassAct category = Robolectric.buildActivity(WallpaperClassAct.class, intent).setup().get();
        assertEquals("风景", ((TextView) category.findViewById(ViewIds.lexunwallpaper_head_title_text_id)).getText().toString());
        PicGridPage hot = (PicGridPage) ((WallpaperPagerAdapter) category.viewPager.getAdapter()).getItemBean(0);
        // The category's hot tab lists five wallpapers, each with classid 1 and typeid 1, and its
        // request carries classid=1.
        Wallpapers.await("the category's hot wallpapers", listed(hot, 5));
        for (PicListBean pic : hot.picList) {
            assertEquals(1, pic.classid);
            assertEquals(1, pic.typeid);
        }
        assertTrue(Wallpapers.lastList().contains("classid=1"));

        // The category's latest tab lists five with picid 13 first and sets pageIndex to 1.
        category.findViewById(ViewIds.lexunwallpaper_tab_zuixin_text_id).performClick();
        PicGridPage latest = (PicGridPage) ((WallpaperPagerAdapter) category.viewPager.getAdapter()).getItemBean(1);
        Wallpapers.await("the category's latest wallpapers", listed(latest, 5));
        assertEquals(13, latest.picList.get(0).picid);
        assertEquals(1, category.pageIndex);
    }

    @Test
    public void aFailedFirstPageOffersARetry() throws Exception {
        // With down set, the stub fails the first page, and the hot tab must show its empty layout
        // with the retry message and make the layout clickable.
        WallpaperStub.down = true;
        WallpaperMainAct act = open();
        PicGridPage hot = page(act, 0);
        final View empty = hot.contentView.findViewById(ViewIds.lexunwallpaper_empty_total_layout);
        final TextView message = (TextView) hot.contentView.findViewById(ViewIds.lexunwallpaper_show_error_status_text);
        Wallpapers.await("the retry offer", new Callable<Boolean>() {
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE && message.getText().toString().equals("加载失败，点击重试");
            }
        });
        assertTrue(empty.isClickable());

        // With the stub back up, clicking the empty layout reloads the first page, and the layout
        // is hidden once 12 items arrive.
        WallpaperStub.down = false;
        empty.performClick();
        Wallpapers.await("the first hot page", listed(hot, 12));
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * Choosing upright wallpapers while the latest tab's first page is still on its way: that page,
     * dropped by the switch, is not shown, and the hot tab shows the upright page.
     */
    @Test
    public void switchingToUprightWhileAnotherTabLoadsDropsItsOldPage() throws Exception {
        WallpaperMainAct act = open();
        PicGridPage hot = page(act, 0);
        Wallpapers.await("the first hot page", listed(hot, 12));
        // A task blocked on this latch holds AsyncTask.SERIAL_EXECUTOR, so tasks queued behind it
        // run only after countDown, which keeps the latest tab's first page in flight during the
        // switch.
        final CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                }
            }
        });
        // Latest starts its first page behind the blocked task, hot is chosen again, and the
        // menu's upright button switches the orientation.
        act.findViewById(ViewIds.lexunwallpaper_tab_zuixin_text_id).performClick();
        act.findViewById(ViewIds.lexunwallpaper_tab_hotdoor_text_id).performClick();
        act.findViewById(ViewIds.popupwindow_btn).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(ViewIds.lexunwallpaper_set_verical_paper_btn).performClick();
        // Releasing the latch lets the queued tasks run, and settle waits for their results to be
        // handled.
        hold.countDown();
        Wallpapers.settle();
        // The latest tab's old page must not be shown, the last request is for page 1, and the hot
        // tab shows the upright page's 12 items.
        assertEquals(0, Wallpapers.grid(page(act, 1)).getCount());
        assertTrue(Wallpapers.lastList().contains("page=1"));
        assertEquals(12, Wallpapers.grid(hot).getCount());
    }
}
