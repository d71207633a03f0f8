/*
 * Runs the post editor the way a user would: the screen is opened from its home entry, the fields
 * are filled and the send button is tapped. The SendService the screen asked to start is then
 * built and run by hand. runServiceUntilPosted polls the forum stub for a new topic with the
 * expected title and waits for the app's outbox to empty. The picture test walks the album flow
 * through PhotoListAct and PhotoMulSelectAct, passing each screen's result back by hand, and
 * checks the upload stub against the posted attachment. idle and open are also used by other test
 * classes.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.send.SendService;
import com.solrano.sjgs.StartTest;
import com.solrano.sjgslib.cache.TopicDraftDao;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;
import com.solrano.stubs.UploadStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The "Write a post" screen: a topic is composed, saved as a draft and posted by SendService. */
@RunWith(RobolectricTestRunner.class)
public class WriteTopicTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() {
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4242;
        // SendService and SendingActivity keep their queues in static fields; without clearing
        // them, an earlier test's articles would still be waiting here.
        SendService.pendingArticles.clear();
        SendingActivity.outboxList.clear();
        SendingActivity.outboxMap.clear();
        MediaImages.pictures.clear(); // this test's phone has none of an earlier test's pictures
    }

    static void idle() {
        // Runs every task queued on the main looper; results posted there from background work
        // only take effect after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home entry and shows the editor with its fragment in place. */
    static WriteTopicActivity open() {
        // setup takes the activity through create, start and resume. The idle afterwards lets
        // posted work, such as attaching the fragment, finish.
        ActivityController<WriteTopicActivity> c = Robolectric.buildActivity(WriteTopicActivity.class,
                StartTest.open("Write a post")).setup();
        idle();
        return c.get();
    }

    static void type(WriteTopicActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs the service the screen started, as Android would, and waits until the topic titled
     * title is on the forum and the app has taken the reply (its outbox is empty again).
     */
    static ForumStub.Topic runServiceUntilPosted(String title) throws Exception {
        Set<Integer> earlier;
        synchronized (ForumStub.class) {
            // Topics already on the stub are excluded, so a topic with the same title from another
            // test cannot end the wait.
            earlier = new HashSet<Integer>(ForumStub.topics.keySet()); // other tests' topics
        }
        // Robolectric only records startService calls, so the service has to be built and started
        // here, with flags 0 and start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(SendService.class, started).create().startCommand(0, 1);
        // Waits up to 60 seconds, polling every 50 ms, then fails naming the missing title.
        long until = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < until) {
            idle();
            synchronized (ForumStub.class) {
                for (Map.Entry<Integer, ForumStub.Topic> e : ForumStub.topics.entrySet()) {
                    ForumStub.Topic t = e.getValue();
                    if (!earlier.contains(e.getKey()) && title.equals(t.bean.get("title"))
                            && SendingActivity.outboxList.isEmpty()) {
                        idle();
                        return t;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no topic " + title);
    }

    @Test
    public void aTextTopicReachesTheForumWithItsTitleAndBody() throws Exception {
        WriteTopicActivity a = open();
        type(a, ViewIds.post_edit_title_content_id, "Hello forum");
        type(a, ViewIds.ace_post_edit_content_id, "first line\nsecond line");
        a.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        idle();
        // The screen finishing right after the tap shows that posting continues in the service,
        // not in this screen.
        assertTrue(a.isFinishing());

        ForumStub.Topic t = runServiceUntilPosted("Hello forum");
        assertEquals("first line\nsecond line", t.content);
        // The test never sets the forum id or cid, yet the posted topic carries 1001 and 1.
        assertEquals(1001, t.bean.get("forumid"));
        assertEquals(1, t.bean.get("cid"));
    }

    @Test
    public void aPictureIsPickedUploadedAndPostedWithItsServerPath() throws Exception {
        // Marked as mounted so the external storage directory counts as available before the
        // picture is written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaImages.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p1.jpg"), 600, 800);
        WriteTopicActivity a = open();
        type(a, ViewIds.post_edit_title_content_id, "My photo");
        type(a, ViewIds.ace_post_edit_content_id, "taken this morning");

        // picture button, then "from the album" in its popup
        a.findViewById(ViewIds.ace_post_imgbt_pic_id).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(ViewIds.pic_from_gallery_id).performClick();
        // The popup's album choice starts the folder list for a result; Robolectric records the
        // intent without opening the screen.
        ShadowActivity.IntentForResult toList = shadowOf(a).getNextStartedActivityForResult();

        // the folder list, filled from the media store, opens the folder's grid
        PhotoListAct list = Robolectric.buildActivity(PhotoListAct.class, toList.intent).setup().get();
        ListView folders = (ListView) list.findViewById(ViewIds.ace_list_photo_gallery_id);
        long until = System.currentTimeMillis() + 20000;
        // The folder list fills after the screen is set up, so the test polls up to 20 seconds for
        // its first row.
        while (folders.getAdapter().getCount() == 0 && System.currentTimeMillis() < until) {
            idle();
            Thread.sleep(50);
        }
        folders.getAdapter().getView(0, null, folders).findViewById(ViewIds.phone_ace_layout_switch_id).performClick();
        ShadowActivity.IntentForResult toGrid = shadowOf(list).getNextStartedActivityForResult();

        PhotoMulSelectAct grid = Robolectric.buildActivity(PhotoMulSelectAct.class, toGrid.intent).setup().get();
        GridView cells = (GridView) grid.findViewById(ViewIds.phone_ace_gridview_chose_phonts_id);
        cells.getAdapter().getView(0, null, cells).performClick();
        grid.findViewById(ViewIds.ace_btn_chose_photos_yes_id).performClick();
        // Results are delivered by hand in reverse order, grid to list and then list to editor,
        // each to the intent that started it. Without these calls the editor never learns of the
        // chosen picture.
        shadowOf(list).receiveResult(toGrid.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        shadowOf(a).receiveResult(toList.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();

        a.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        idle();
        ForumStub.Topic t = runServiceUntilPosted("My photo");
        UploadStub.StoredFile stored = null;
        for (UploadStub.StoredFile f : UploadStub.files.values()) {
            // Keeps the last .jpg uploaded by user 4242, in the map's iteration order. If there is
            // no such upload, stored stays null and the next line fails.
            stored = f.userid == 4242 && f.filename.endsWith(".jpg") ? f : stored;
        }
        // The upload must be whole, and the topic's single attachment must point to that stored
        // path and id.
        assertTrue(stored.whole);
        assertEquals(1, t.exlist.size());
        assertEquals(stored.actpath, t.exlist.get(0).get("actpath"));
        assertEquals(stored.exrid, t.exlist.get(0).get("exid"));
        assertEquals("taken this morning", t.content);
    }

    @Test
    public void aPictureOfTheThumbnailsOwnSizeGetsAThumbnailThatCanBeDrawn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File p = MediaImages.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/square.jpg"), 200, 200);
        // the size the editor's picture row asks for
        Bitmap thumb = BitmapCache.getThumbnail("WriteTopicActivity", p.getAbsolutePath(), 200, 200);
        assertFalse(thumb.isRecycled());
    }

    @Test
    public void aTopicWithoutATitleIsRefusedAndNeitherKeptNorQueued() {
        // A user of its own, so the draft count below sees only this test's drafts.
        AppConfig.userId = 4646;
        WriteTopicActivity a = open();
        type(a, ViewIds.ace_post_edit_content_id, "a body that has no title");
        a.findViewById(ViewIds.phone_act_head_imbtn_right_id).performClick();
        idle();
        // The refusal shows the len_title_3 string as a toast and leaves the editor open.
        assertEquals(a.getString(StringResources.len_title_3), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(SendService.pendingArticles.isEmpty());
        // No draft with status 0 was stored, and nothing waits in the send queue.
        assertEquals(0, new TopicDraftDao(a).getDraftList(4646, 0).size());
    }
}
