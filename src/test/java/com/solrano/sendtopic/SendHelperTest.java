/*
 * Exercises SendHelper directly, without the editor. One test checks the markup and the
 * comma-joined attachment fields built from an Article. The other tests call sendArticle against
 * the forum stub, then read back the draft table and the broadcasts the application recorded. Each
 * test signs in as user 4545 with a fresh random appType. broadcasts reduces recorded intents to
 * "what:msg" strings, which is how results are compared.
 */
package com.solrano.sendtopic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solrano.common.config.AppConfig;
import com.solrano.sendtopic.article.ArticleManager;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.send.SendHelper;
import com.solrano.sjgslib.bean.TopicAttachmentBean;
import com.solrano.sjgslib.cache.TopicDraftDao;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** How SendHelper writes a topic for the forum and what it does with the forum's answers. */
@RunWith(RobolectricTestRunner.class)
public class SendHelperTest {
    Application app;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.appType = "lxt-" + UUID.randomUUID();
        AppConfig.userId = 4545;
    }

    /**
     * Builds an attachment as if it were already uploaded. The preview URL swaps "/a" for "/s_a",
     * so …/up/a1.jpg becomes …/up/s_a1.jpg. The size is 100 plus the id (101 for id 1), and the
     * title is the last path segment (p.jpg).
     */
    static TopicAttachmentBean uploaded(String local, String url, int exrid) {
        TopicAttachmentBean t = new TopicAttachmentBean();
        t.localurl = local;
        t.httpurl = url;
        t.httpprevurl = url.replace("/a", "/s_a");
        t.exrid = exrid;
        t.filesize = 100 + exrid;
        t.title = local.substring(local.lastIndexOf('/') + 1);
        return t;
    }

    List<String> broadcasts(String action) {
        List<String> found = new ArrayList<String>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                // A missing what extra reads as -1 and a missing msg as null in the summary.
                found.add(i.getIntExtra("what", -1) + ":" + i.getStringExtra("msg"));
            }
        }
        return found;
    }

    @Test
    public void newlinesPicturesAndFilesAreWrittenInTheForumsMarkup() {
        Article article = new Article(4545, 1001, "Samsung", 7);
        article.topicBean.content = "one\ntwo";
        article.add(uploaded("/sdcard/DCIM/p.jpg", "http://files.example/up/a1.jpg", 1));
        article.add(uploaded("/sdcard/Download/tool.zip", "http://files.example/up/a2.zip", 2));
        // An attachment with no server URL; the assertions show it is left out of both the markup
        // and every field.
        TopicAttachmentBean pending = new TopicAttachmentBean();
        pending.localurl = "/sdcard/Download/not-sent.apk";
        article.add(pending);

        // Newlines become ///, a picture becomes (img/)url(/img) and any other file becomes
        // (url=url)name(/url). Each attachment is followed by ///.
        assertEquals("one///two///(img/)http://files.example/up/a1.jpg(/img)///"
                + "(url=http://files.example/up/a2.zip)tool.zip(/url)///", SendHelper.buildUbbContent(article));
        // Each field joins one value per uploaded attachment, each followed by a comma. The zip's
        // preview URL also gets the s_a rewrite, because uploaded applies it to every URL.
        assertArrayEquals(new String[] { "1,2,", "http://files.example/up/s_a1.jpg,http://files.example/up/s_a2.zip,",
                "http://files.example/up/a1.jpg,http://files.example/up/a2.zip,", "jpg,zip,", "101,102,",
                "p.jpg,tool.zip,", "p.jpg,tool.zip,", "0,0," }, SendHelper.buildAttachmentFields(article));
    }

    @Test
    public void aRefusedTopicStaysAsAFailedDraftAndTheRefusalIsBroadcast() {
        Article article = new Article(4545, 999999, "nowhere", 1);
        article.topicBean.title = "No such forum";
        article.topicBean.content = "nobody will read this";
        // Saved first so that a draft exists for the refused send to be recorded against.
        new ArticleManager(app).saveArticle(article);

        SendHelper.sendArticle(app, article, 0, null);
        assertEquals(Article.STATE_SEND_FAIL, article.state);
        assertEquals("No such forum", new TopicDraftDao(app).getDraftList(4545, Article.STATE_SEND_FAIL).get(0).title);
        // The forum's refusal, code 12 with its message 版块不存在 (forum does not exist), is
        // rebroadcast unchanged.
        assertEquals("[12:版块不存在]", broadcasts("com.solrano.action.broad.result").toString());
    }

    @Test
    public void withNoAnswerTheTopicIsTriedFiveTimesMoreThenFails() {
        Article article = new Article(4545, 1001, "Samsung", 999); // no posting call answers this type
        article.topicBean.title = "Unanswered";
        long start = System.currentTimeMillis();
        SendHelper.sendArticle(app, article, 0, null);
        long waited = System.currentTimeMillis() - start;

        // Six broadcasts are expected, a first try and five more, taking at least 25 seconds in
        // all, which averages 5 seconds per retry. This test therefore runs for at least that
        // long.
        assertEquals(6, broadcasts("com.solrano.action.broadcast").size());
        // With no answer, the result still carries code 12 but an empty message.
        assertEquals("[12:]", broadcasts("com.solrano.action.broad.result").toString());
        assertEquals(true, waited >= 25000);
        assertEquals(Article.STATE_SEND_FAIL, article.state);
    }
}
