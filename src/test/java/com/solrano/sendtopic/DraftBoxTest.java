/*
 * Drives one topic through the draft path from start to end. The editor is filled and closed, and
 * the dialog's left button stores the topic as a draft with status 0. The outbox screen's draft
 * tab then lists it, and its repost button moves it into the outbox. Finally the send service
 * posts it to ForumStub. The article passes between these steps through static collections on
 * SendingActivity and SendService, so every test empties them first.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.send.SendService;
import com.solrano.sjgslib.bean.TopicDraftBean;
import com.solrano.sjgslib.cache.TopicDraftDao;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

/** Leaving the editor keeps the topic as a draft; the outbox screen sends it later. */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class, so every test here talks to the same running Stubs.
        Stubs.start();
    }

    @Before
    public void signIn() {
        // appType gets a random suffix on every run, so no two tests share a value. userId 4343 is
        // the owner whose drafts are read back later.
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4343;
        // These static queue, list and map fields outlive a test. The size checks below count on
        // them starting empty.
        SendService.pendingArticles.clear();
        SendingActivity.draftList.clear();
        SendingActivity.draftMap.clear();
        SendingActivity.outboxList.clear();
        SendingActivity.outboxMap.clear();
    }

    @Test
    public void aDraftSavedOnLeavingIsResentFromTheDraftBox() throws Exception {
        WriteTopicActivity a = WriteTopicTest.open();
        WriteTopicTest.type(a, ViewIds.post_edit_title_content_id, "Kept for later");
        WriteTopicTest.type(a, ViewIds.ace_post_edit_content_id, "written on the bus");
        a.findViewById(ViewIds.phone_act_head_imbtn_wrong_id).performClick();
        WriteTopicTest.idle();
        // The close button raises a dialog fragment tagged "dialog", and its left button is the
        // one that stores the draft.
        View dialog = a.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        dialog.findViewById(ViewIds.ace_post_tips_btn_left_id).performClick(); // save the draft
        WriteTopicTest.idle();
        assertTrue(a.isFinishing());
        // The drafts are read back for user 4343, the id set in signIn. A status of 0 is what the
        // stored draft carries before it is resent.
        List<TopicDraftBean> stored = new TopicDraftDao(RuntimeEnvironment.getApplication()).getDraftList(4343, 0);
        assertEquals(1, stored.size());
        assertEquals("Kept for later", stored.get(0).title);
        assertEquals(0, stored.get(0).status);

        // The outbox screen starts from the intent StartTest.open builds for "Outbox". Idling lets
        // it load the stored draft before the draft tab is chosen.
        SendingActivity box = Robolectric.buildActivity(SendingActivity.class, StartTest.open("Outbox")).setup().get();
        WriteTopicTest.idle();
        box.findViewById(ViewIds.id_resources_radbtn_caogao).performClick();
        ListView drafts = (ListView) box.findViewById(ViewIds.ace_post_list_out_box_id_caogao);
        assertEquals(1, drafts.getAdapter().getCount());
        // The row is built straight from the adapter, so its repost button is clicked without the
        // list being laid out. After the click the draft has moved from draftList to outboxList.
        drafts.getAdapter().getView(0, null, drafts).findViewById(ViewIds.ace_outbox_btn_repost_id).performClick();
        WriteTopicTest.idle();
        assertEquals(0, SendingActivity.draftList.size());
        assertEquals(1, SendingActivity.outboxList.size());

        // The returned topic is the one ForumStub received under this title, so the body checked
        // next is what was actually sent.
        ForumStub.Topic t = WriteTopicTest.runServiceUntilPosted("Kept for later");
        assertEquals("written on the bus", t.content);
        assertEquals(0, SendingActivity.outboxList.size());
        TopicDraftDao dao = new TopicDraftDao(RuntimeEnvironment.getApplication());
        // the send thread deletes the draft just after it empties the outbox
        for (long until = System.currentTimeMillis() + 10000; dao.getDraftList(4343, 0).size() > 0
                && System.currentTimeMillis() < until; ) {
            // Polls every 50 ms for up to 10 seconds, so the final assert fails only if the draft
            // outlives that window.
            Thread.sleep(50);
        }
        assertEquals(0, dao.getDraftList(4343, 0).size());
    }
}
