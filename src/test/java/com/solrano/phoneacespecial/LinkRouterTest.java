/*
 * Checks LinkRouter against a bare Activity. route passes a URL to handleUrl and returns the next
 * intent Robolectric recorded from startActivity, so each call consumes one started intent. Known
 * link patterns with numeric ids map to app actions or screens, with the id as an extra. Any other
 * link goes out as ACTION_VIEW carrying the URL unchanged.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.solrano.download.manager.DownloadManager;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.phoneacespecial.util.LinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The URL router the widgets call: which link opens which screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh activity and
     * router with no started intents.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinkRouter router = new LinkRouter(act);

    private Intent route(String url) {
        router.handleUrl(url);
        // Returns null when nothing was started, so the assertions that follow would then fail
        // with a NullPointerException.
        return shadowOf(act).getNextStartedActivity();
    }

    private void opensOutside(String url) {
        Intent i = route(url);
        assertEquals(url, Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void linksGoToTheirScreens() {
        Intent topic = route("http://forum.app.example/bbs/topic.aspx?topicId=55");
        // The numeric topicId of 55 arrives as the int extra "topicid".
        assertEquals(LinkRouter.topicDetailAction, topic.getAction());
        assertEquals(55, topic.getIntExtra("topicid", 0));
        assertEquals(LinkRouter.topicDetailAction, route("http://www.app.example/source/a.aspx?topicId=56").getAction());
        Intent news = route("http://news.app.example/touch/a.aspx?Textid=7");
        assertEquals(LinkRouter.informationDetailAction, news.getAction());
        assertEquals(7, news.getIntExtra("textid", 0));
        // pageid 100 opens SpecialMainAct through an explicit component, while the same page with
        // pageid 99 below goes outside.
        Intent special = route("http://events.app.example/sjzt/index.aspx?pageid=100");
        assertEquals(SpecialMainAct.class.getName(), special.getComponent().getClassName());
        assertEquals(100, special.getIntExtra("pageid", 0));

        opensOutside("http://events.app.example/sjzt/index.aspx?pageid=99");
        // A non-numeric topicId, id in place of topicId, a different host using lowercase topicid,
        // and an unknown host all fall back to the browser intent.
        opensOutside("http://forum.app.example/bbs/topic.aspx?topicId=x");
        opensOutside("http://www.app.example/source/a.aspx?id=56");
        opensOutside("http://club.app.example/topic.aspx?topicid=5");
        opensOutside("http://mobile.portal.example/vs2/index.aspx");
    }

    @Test
    public void userPagesAndDownloadLinks() throws Exception {
        Bundle tag = new Bundle();
        // The router reads the Bundle's "type" int as the userid extra, so 42 becomes userid 42.
        tag.putInt("type", 42);
        tag.putString("nick", "n42");
        router.openUserPage(tag);
        Intent user = shadowOf(act).getNextStartedActivity();
        assertEquals(LinkRouter.personalPageAction, user.getAction());
        assertEquals(42, user.getIntExtra("userid", 0));
        assertEquals("n42", user.getStringExtra("nick"));

        // a download link goes to the download manager, or outside when there is no application
        Application app = RuntimeEnvironment.getApplication();
        // A "/" is appended to the files directory path passed to the download manager.
        DownloadManager.init(app, null, app.getFilesDir().getPath() + "/");
        router.openWithFallback(app, act, "http://files.example/special/app2.apk");
        // findTaskId returns -1 when no task exists for the URL, so any other value shows that the
        // link was queued as a download.
        assertTrue(new DownloadTasks().findTaskId(app, "http://files.example/special/app2.apk") != -1);
        // Waits for that download to end so it does not run past the test.
        Pages.awaitDownloadEnded("http://files.example/special/app2.apk");
        // With no application, the same kind of link is instead started as an activity with the
        // URL as its data.
        router.openWithFallback(null, act, "http://files.example/special/app1.apk");
        assertEquals("http://files.example/special/app1.apk", shadowOf(act).getNextStartedActivity().getDataString());
    }
}
