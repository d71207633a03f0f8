/*
 * Tests SpecialMainAct, the topic page built from the widget list the server returns for a pageid.
 * topicFromList and open are shared with the other topic tests. topicFromList reaches a page
 * through the topic list, as a user does, and open builds the page and waits for the bottom bar,
 * which is added last. page fetches the same widget list directly from RemoteSpecialApi, and views
 * counts the views a built widget adds. Together they let a test compare the page's child count
 * with what its widgets should contribute.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.download.manager.DownloadManager;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;
import com.solrano.phoneacespecial.remote.RemoteSpecialApi;
import com.solrano.phoneacespecial.widget2.BaseItem;
import com.solrano.share.model.ShareContent;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.SpecialStub;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** A topic page: the widget list for its pageid built into the page, its theme, bottom links, long-press download. */
@RunWith(RobolectricTestRunner.class)
public class SpecialMainActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** Home screen, Topics, then the row at index: the intent the list starts. */
    static Intent topicFromList(int index) throws Exception {
        // A new list is built on each call, so every caller gets a fresh intent from its own list.
        final SpecialListAct list = Robolectric.buildActivity(SpecialListAct.class, StartTest.open("Topics")).setup().get();
        Pages.await("topic list", new Callable<Boolean>() {
            public Boolean call() {
                return list.items.size() > 0;
            }
        });
        ((ListView) list.findViewById(ViewIds.special_forum_item_comment_list_id)).performItemClick(null, index, index);
        // The row click only starts the page; the started intent is returned for open to build.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Builds the topic page and waits until its widgets and bottom bar are in. */
    static SpecialMainAct open(Intent intent) throws Exception {
        final SpecialMainAct act = Robolectric.buildActivity(SpecialMainAct.class, intent).setup().get();
        Pages.await("topic page", new Callable<Boolean>() {
            public Boolean call() {
                // The centre link is in the bottom bar, which is added after every widget, so
                // finding it means the page is complete.
                return act.contentLayout.findViewById(ViewIds.lx_special_centre_id) != null;
            }
        });
        return act;
    }

    static WidgetListPageBean page(int pageid) {
        // Returns the widget list directly, the same list the page was built from, so tests can
        // walk it entry by entry.
        return new RemoteSpecialApi(RuntimeEnvironment.getApplication()).fetchWidgetListPage(pageid, 0);
    }

    private static int views(BaseItem item) {
        // A widget with childViews adds each of them (three children count 3), one with only a
        // rootView adds 1, and null or an empty widget adds 0.
        return item == null ? 0 : item.childViews != null ? item.childViews.size() : item.rootView != null ? 1 : 0;
    }

    @Test
    public void pageBuildsEachWidgetTypeInItsTheme() throws Exception {
        Intent intent = topicFromList(3);
        // Row 3 of the list is topic 1003, whose themeid is 4.
        assertEquals(1003, intent.getIntExtra("pageid", 0));
        SpecialMainAct act = open(intent);

        assertEquals("专题1003", ((TextView) act.findViewById(ViewIds.lx_special_title_text_id)).getText().toString());
        // themeid 4 of topic 1003 is the gray theme, kept for the pages opened from here
        View titleBar = (View) act.findViewById(ViewIds.lx_special_title_text_id).getParent();
        assertEquals(0xFF7A7A7A, ((ColorDrawable) titleBar.getBackground()).getColor());
        // The page saves its themeid to default preferences, where the next pages read their
        // colour.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(act).getInt("themeid", 0));

        // every widget the server sent is on the page, then the bottom bar
        int expected = 0;
        for (WidgetsEntity e : page(1003).list) {
            // Each widget is built again only to count the views it yields.
            expected += views(act.createWidget(e));
        }
        assertEquals(SpecialStub.widgetTypes.size() + 1, page(1003).list.size());
        // Plus one for the bottom bar, which follows every widget view.
        assertEquals(expected + 1, act.contentLayout.getChildCount());
        // Some widgets add more than one view, so the view total exceeds the number of types.
        assertTrue(expected > SpecialStub.widgetTypes.size());
        // Child index expected is the first after all widget views, so it holds the bottom bar.
        View bottom = act.contentLayout.getChildAt(expected);
        assertNotNull(bottom.findViewById(ViewIds.lx_special_centre_id));
    }

    @Test
    public void eachBottomLinkShowsItsWordAndOpensItsPage() throws Exception {
        SpecialMainAct act = open(topicFromList(0));
        // Idling runs layout, so the links have a measured width.
        shadowOf(Looper.getMainLooper()).idle();
        int[] ids = { ViewIds.lx_special_solrano_id, ViewIds.lx_special_zone_id, ViewIds.lx_special_tribe_id,
                ViewIds.lx_special_phone_id, ViewIds.lx_special_navigation_id, ViewIds.lx_special_centre_id };
        String[] words = { "首页", "空间", "部落", "手机", "导航", "我的" };
        String[] pages = { "wap.portal.example/index.php", "zone.portal.example/zone/index.php", "bl.portal.example/index.aspx",
                "mobile.portal.example/vs2/index.aspx", "zone.portal.example/page/index.aspx?id=555",
                "mobile.portal.example/extra/myshow.aspx" };
        for (int i = 0; i < ids.length; i++) {
            TextView link = (TextView) act.contentLayout.findViewById(ids[i]);
            assertEquals(words[i], link.getText().toString());
            // A width above 0 shows the link was laid out, not just present in the tree.
            assertTrue(words[i], link.getWidth() > 0);
            link.performClick();
            // Each click starts an ACTION_VIEW intent whose data is the link's address.
            Intent view = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://" + pages[i], view.getDataString());
        }
    }

    @Test
    public void eachWidgetTypeIsBuiltByItsWidget() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialMainAct.class).putExtra("pageid", 854);
        SpecialMainAct act = open(intent);
        for (WidgetsEntity e : page(854).list) {
            BaseItem item = act.createWidget(e);
            // Type 1 builds no widget; it sets the title bar text instead.
            if (e.widgettype == 1) {
                assertNull(item);
                assertEquals(e.textcontent, ((TextView) act.findViewById(ViewIds.lx_special_title_text_id)).getText().toString());
            } else {
                assertTrue("type " + e.widgettype, views(item) > 0);
                // Each built widget keeps the entity it was built from.
                assertEquals(e, item.entity);
            }
        }
        // Entry 1 is reused with type 15, for which createWidget builds nothing and returns null.
        WidgetsEntity unknown = page(854).list.get(1);
        unknown.widgettype = 15;
        assertNull(act.createWidget(unknown));
        // without a themeid the page is blue
        View titleBar = (View) act.findViewById(ViewIds.lx_special_title_text_id).getParent();
        assertEquals(0xFF2B6CC4, ((ColorDrawable) titleBar.getBackground()).getColor());
    }

    @Test
    public void theTwoRowAppWidgetsShowEachOfTheirFourAppsOnce() throws Exception {
        SpecialMainAct act = open(new Intent(RuntimeEnvironment.getApplication(), SpecialMainAct.class).putExtra("pageid", 854));
        List<String> names = new ArrayList<String>();
        // App names sit in left and right slots, so both ids are gathered into one list.
        for (int id : new int[] {ViewIds.lx_special_item_app_name_left, ViewIds.lx_special_item_app_name_right}) {
            for (View v : Pages.all(act.contentLayout, id)) {
                names.add(((TextView) v).getText().toString());
            }
        }
        // the app grid (71), the app pairs (72) and the rated app pairs (73)
        for (int type = 71; type <= 73; type++) {
            for (int j = 1; j <= 4; j++) {
                // Titles are type times 10 plus j, so type 72's apps are 标题721 to 标题724. Each must
                // appear exactly once across both slots, neither missing nor repeated.
                assertEquals("type " + type + " app " + j, 1, Collections.frequency(names, "标题" + (type * 10 + j)));
            }
        }
    }

    @Test
    public void anUnknownTopicShowsTheServersMessage() throws Exception {
        // pageid 5 is a topic the server reports as missing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialMainAct.class).putExtra("pageid", 5);
        final SpecialMainAct act = Robolectric.buildActivity(SpecialMainAct.class, intent).setup().get();
        Pages.await("the message", new Callable<Boolean>() {
            public Boolean call() {
                return "专题不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Nothing is added to the page, neither widgets nor the bottom bar.
        assertEquals(0, act.contentLayout.getChildCount());
    }

    @Test
    public void theShareRowHandsTheTopicToTheShareScreen() throws Exception {
        SpecialMainAct act = open(new Intent(RuntimeEnvironment.getApplication(), SpecialMainAct.class).putExtra("pageid", 1002));
        // The share button starts ShareActivity with a ShareContent that carries the topic's
        // title, link and summary.
        act.findViewById(ViewIds.lx_special_share_btn_sina).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals("com.solrano.share.ShareActivity", share.getComponent().getClassName());
        ShareContent content = (ShareContent) share.getSerializableExtra("share");
        assertEquals("标题590", content.title);
        assertEquals("http://forum.app.example/bbs/topic.aspx?topicId=100790", content.targetUrl);
        assertEquals("内容590", content.summary);
    }

    @Test
    public void longPressOnAShownImageDownloadsIt() throws Exception {
        // the download engine set up the way its other callers do (nothing at start-up does)
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.init(app, null, app.getFilesDir().getPath() + "/");
        Intent intent = new Intent(app, SpecialMainAct.class).putExtra("pageid", 854);
        final SpecialMainAct act = open(intent);
        // a scroll that comes to rest loads the pictures in sight and makes them long-pressable
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP on the scroll view counts as the scroll coming to rest.
        act.findViewById(ViewIds.special_forum_main_scrollview_id)
                .dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        // An array so the anonymous Callable can hand back the image it finds, since it cannot
        // assign a captured local.
        final ImageView[] image = new ImageView[1];
        Pages.await("a long-pressable picture", new Callable<Boolean>() {
            public Boolean call() {
                for (com.solrano.phoneacespecial.databean.ImageBean b : act.imageBeans) {
                    if (b.imageView != null && b.imageView.isLongClickable()) {
                        image[0] = b.imageView;
                        return true;
                    }
                }
                return false;
            }
        });
        // The image's url is kept as a tag under sjgs_special_image_url_id, and it is the address
        // the download uses.
        String url = (String) image[0].getTag(ViewIds.sjgs_special_image_url_id);
        assertTrue(url, url.startsWith("http://api.example/sjztapp/pic/"));
        // performLongClick returns true only when a listener handled the press.
        assertTrue(image[0].performLongClick());
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        // findTaskId returns -1 when no task has this url.
        assertTrue(new DownloadTasks().findTaskId(app, url) != -1);
        Pages.awaitDownloadEnded(url);
    }
}
