/*
 * Creates a topic through TopicService on the forum stub, then replies to it with
 * ReplyAttachmentTask carrying two attachments. It checks the order of the stored reply's content
 * list: the text first, then the attachment given by setAttachment, then the extra one. The
 * callback writes into a one-element array that LoginTests.waitFor polls until it is filled.
 */
package com.solrano.parts.attach;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solrano.common.config.AppConfig;
import com.solrano.login.LoginTests;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.pagebean.WriteRlyPageBean;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;
import com.solrano.stubs.ForumStub;
import com.solrano.stubs.Stubs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** A reply with its attachments, through the forum library's reply call. */
@RunWith(RobolectricTestRunner.class)
public class ReplyAttachmentTaskTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * The attachments differ only in exrid and file name; their url is what the stored content is
     * checked against.
     */
    private static TopicAttachmentBean picture(int exrid, String name) {
        TopicAttachmentBean a = new TopicAttachmentBean();
        a.exrid = exrid;
        a.httpprevurl = "http://files.example/prev/" + name;
        a.httpurl = "http://files.example/file/" + name;
        a.exfiletype = "jpg";
        a.filesize = 1000;
        return a;
    }

    @Test
    public void aReplyCarriesBothAttachments() throws Exception {
        // A random suffix gives AppConfig.appType a value that no earlier run used.
        AppConfig.appType = "replier-" + UUID.randomUUID();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes whichever forum id the stub's map yields first; next() throws if the stub holds no
        // forums.
        int forumid = ForumStub.forums.keySet().iterator().next();
        WriteTopicPageBean topic = new TopicService(activity).addTopicWithAttachments(forumid, 0, 0, "求助", "手机黑屏",
                "", "", "", "", "", "", "", "", "", "", "");
        // A one-element array, because the anonymous callback can only write through a final
        // variable.
        final WriteRlyPageBean[] result = new WriteRlyPageBean[1];
        ReplyAttachmentTask task = new ReplyAttachmentTask(activity).setContext(activity)
                .setTopicId(topic.topic.topicid).setContent("截图如下")
                .setExtraAttachment(picture(12, "b.jpg"))
                .setCallback(new ResultCallback() {
                    public void onResult(WriteRlyPageBean r) {
                        result[0] = r;
                    }
                });
        // Set after the extra attachment, yet the assertions below expect a.jpg at index 1 and
        // b.jpg at index 2.
        task.setAttachment(picture(11, "a.jpg"));
        task.execute();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        // errortype 0 counts as success, and msg is shown if the assertion fails.
        assertEquals(result[0].msg, 0, result[0].errortype);
        // The first reply the stub stored on the new topic.
        Map<String, Object> reply = ForumStub.topics.get(topic.topic.topicid).replies.get(0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> content = (List<Map<String, Object>>) reply.get("contentlist");
        assertEquals("截图如下", content.get(0).get("msg"));
        assertEquals("http://files.example/file/a.jpg", content.get(1).get("url"));
        assertEquals("http://files.example/file/b.jpg", content.get(2).get("url"));
    }
}
