/*
 * Drives the attachment-management screen end to end against the forum stub. A topic with one
 * attachment is posted through TopicService, and its attachment list is fetched with
 * TopicManageApi and handed to ManagerAttachmentAct in the launching intent. The test then taps
 * the first row's hide and delete buttons. The screen's requests finish off the main thread, so
 * waitFor keeps draining the main looper and rebuilding the row until its label changes. The test
 * ends by reading the stub's own record to confirm both flags reached the forum.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.parts.ViewIds;
import com.solrano.sjgslib.api.TopicManageApi;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.bean.TopicExBean;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/** The author hides and deletes a posted topic's attachments on the management screen. */
@RunWith(RobolectricTestRunner.class)
public class ManageAttachmentsTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /** Waits for the row's label to read text. */
    static void waitFor(ListView list, int labelId, String text) throws Exception {
        // Polls for up to 20 seconds, every 50 ms; the last label read becomes the failure
        // message.
        long until = System.currentTimeMillis() + 20000;
        String shown = null;
        while (System.currentTimeMillis() < until) {
            // Runs queued main-thread work so that a finished request can update the adapter
            // before the row is read.
            WriteTopicTest.idle();
            // A fresh row is built from the adapter on each pass, so the label reflects the
            // adapter's current data rather than a view drawn earlier.
            shown = ((TextView) list.getAdapter().getView(0, null, list).findViewById(labelId)).getText().toString();
            if (text.equals(shown)) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(shown);
    }

    @Test
    public void anAttachmentIsHiddenThenDeletedOnTheForum() throws Exception {
        // A new random user for each run, so this test does not share an identity with other
        // tests.
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        // Each comma-terminated field describes the one attachment, id 7001. The returned topic id
        // keys both the screen's extras and the stub's record.
        int topicid = new TopicService(RuntimeEnvironment.getApplication()).addTopicWithAttachments(1001, 0, 1,
                "With a file", "see the file", "7001,", "http://files.example/upload/7001/s_a.jpg,",
                "http://files.example/upload/7001/a.jpg,", "jpg,", "2048,", "a.jpg,", ",", "", "", "", "").topic.topicid;
        ArrayList<TopicExBean> exlist = new ArrayList<TopicExBean>(
                new TopicManageApi(RuntimeEnvironment.getApplication()).loadTopicManage(topicid).topicexlist);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerAttachmentAct.class)
                .putExtra("topicId", topicid).putExtra("topicexlist", exlist);
        ManagerAttachmentAct screen = Robolectric.buildActivity(ManagerAttachmentAct.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(ViewIds.phone_ace_list_manage_resources);
        View row = list.getAdapter().getView(0, null, list);
        // Before any click the label reads 隐藏 (hide). After hiding it switches to 公开 (public),
        // offering the reverse action.
        assertEquals("隐藏", ((TextView) row.findViewById(ViewIds.ace_post_annex_hidden_id_text)).getText().toString());
        row.findViewById(ViewIds.ace_post_annex_hidden_id).performClick();
        waitFor(list, ViewIds.ace_post_annex_hidden_id_text, "公开");
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.ace_post_annex_dele_id).performClick();
        waitFor(list, ViewIds.ace_post_annex_dele_id_text, "已删除");

        // The stub still holds the first attachment after deletion, with both its flags set to 1.
        Map<String, Object> ex = ForumStub.topics.get(topicid).exlist.get(0);
        assertEquals(1, ex.get("ishide"));
        assertEquals(1, ex.get("isdel"));
    }
}
