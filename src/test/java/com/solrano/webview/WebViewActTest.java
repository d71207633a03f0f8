/*
 * Robolectric tests of the in-app browser WebViewAct against the portal stub, each with a newly
 * added user signed in. No page really loads, so the tests check what the activity handed to the
 * ShadowWebView: the URL with its lxt token and vs=2, the extra headers, and the cookie set for
 * the portal. The first test replays that request to the stub, to show that the stub recognises
 * both the user and the app. The other tests call the web view's download listener, chrome client
 * and options menu by hand, then check the activities, toasts and settings that follow.
 */
package com.solrano.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.PopupWindow;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.SignPrefs;
import com.solrano.download.manager.DloadMainAct;
import com.solrano.login.LoginTests;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.WriteTopicActivity;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.DownloadStub;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

/** The in-app browser from the home screen, against the portal stub. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActTest {
    /**
     * Static and raised on every sign-in, so no two tests add a user with the same id to the stub.
     */
    private static int nextUser = 32001;
    private LoginStub.User user;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void signIn() throws Exception {
        LoginTests.reset();
        // nextUser++ hands out the old value as the id and then the nick uses the raised one: the
        // first user gets id 32001 and the nick surfer32002.
        user = LoginStub.addUser(nextUser++, "surfer" + nextUser, "pw123456", "");
        LoginTests.login(String.valueOf(user.userid), "pw123456");
    }

    private static WebViewAct open(Intent intent) {
        return Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
    }

    private static String loaded(String url) {
        // Opens a new browser on url and returns the URL it actually loaded, after the activity
        // added its own parameters.
        return shadowOf(open(new Intent(RuntimeEnvironment.getApplication(), WebViewAct.class)
                .putExtra("url", url)).webView).getLastLoadedUrl();
    }

    @Test
    public void theBrowserLoadsThePortalPageSignedInAsTheApp() throws Exception {
        final WebViewAct browser = open(StartTest.open("Browser"));
        ShadowWebView web = shadowOf(browser.webView);
        String url = "http://wap.portal.example/?lxt=" + AppConfig.appType + "&vs=2";
        // The entry from the home screen loads the portal with the app's lxt value and vs=2
        // appended.
        assertEquals(url, web.getLastLoadedUrl());
        // The cookie last=<appType> must already be set for the portal URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("last=" + AppConfig.appType));

        // the page as the web view asks for it: the stub knows the user and the app's header
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : web.getLastAdditionalHttpHeaders().entrySet()) {
            c.setRequestProperty(header.getKey(), header.getValue());
        }
        String page = read(c.getInputStream());
        // The stub writes the user's nick and the client kind into HTML comments; that is how the
        // test sees that the headers reached it.
        assertTrue(page, page.contains("<!-- user=" + user.nick + " -->"));
        assertTrue(page, page.contains("<!-- client=app -->"));

        // its title goes into the history
        web.getWebChromeClient().onReceivedTitle(browser.webView, "Portal");
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A null helper only means the condition is not met yet; waitFor keeps asking
                // instead of failing.
                if (browser.historyHelper == null) {
                    return false;
                }
                Cursor cursor = browser.historyHelper.getReadableDatabase().rawQuery(
                        "SELECT title FROM history WHERE url = ?", new String[] {browser.webView.getUrl()});
                try {
                    return cursor.moveToFirst() && "Portal".equals(cursor.getString(0));
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Test
    public void theLxtTokenAndTheVersionAreAddedOnce() {
        String lxt = AppConfig.appType;
        // The empty parameter after ? is dropped, and lxt and vs=2 are appended after fid=3.
        assertEquals("http://bbs.portal.example/list.aspx?fid=3&lxt=" + lxt + "&vs=2",
                loaded("http://bbs.portal.example/list.aspx?&fid=3"));
        // An empty lxt= is filled in where it stands, and vs=2 is appended at the end.
        assertEquals("http://wap.portal.example/x.aspx?lxt=" + lxt + "&a=1&vs=2",
                loaded("http://wap.portal.example/x.aspx?lxt=&a=1"));
        // A URL with & but no ? gets ?lxt= where its first & was, and vs=2 at the end.
        assertEquals("http://wap.portal.example/page?lxt=" + lxt + "&a=1&vs=2",
                loaded("http://wap.portal.example/page&a=1"));
        // A URL that already carries the token and the version is left exactly as it is.
        assertEquals("http://m.portal.cn.example/?lxt=" + lxt + "&vs=2",
                loaded("http://m.portal.cn.example/?lxt=" + lxt + "&vs=2"));
        // another site gets neither the token nor the app's header
        WebViewAct other = open(new Intent(RuntimeEnvironment.getApplication(), WebViewAct.class)
                .putExtra("url", "http://files.example/a.html"));
        assertFalse(shadowOf(other.webView).getLastLoadedUrl().contains("lxt="));
        Map<String, String> headers = shadowOf(other.webView).getLastAdditionalHttpHeaders();
        // Null headers count as having no app header.
        assertTrue(headers == null || !headers.containsKey("USER_SOLRANO"));
    }

    @Test
    public void aPageWithoutAQueryGetsTheVersionAsItsQuery() {
        // Another host still gets vs=2: as the whole query when there is none, and not a second
        // time when it is already there.
        assertEquals("http://files.example/a.html?vs=2", loaded("http://files.example/a.html"));
        assertEquals("http://files.example/a.html?vs=2", loaded("http://files.example/a.html?vs=2"));
    }

    @Test
    public void aLinkToAFileStartsADownload() throws Exception {
        // Downloads.reset cannot be called directly from this package, so it is reached through
        // reflection; clearing it first makes this test's file the only download.
        Method reset = Class.forName("com.solrano.download.manager.Downloads").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        // earlier tests' engine forgotten, the app starts again: its start-up sets up the engine
        RuntimeEnvironment.getApplication().onCreate();
        // The download stub will serve 40000 zero bytes at this path, the same length passed to
        // onDownloadStart below.
        DownloadStub.files.put("/soft/portal.apk", new byte[40000]);
        WebViewAct browser = open(StartTest.open("Browser"));
        // The listener is called as the web view would call it for an apk link, since no page is
        // really loaded.
        shadowOf(browser.webView).getDownloadListener().onDownloadStart("http://files.example/soft/portal.apk",
                "", "", "application/vnd.android.package-archive", 40000);
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        // A GET for the file shows that the engine really fetched it, not just that the toast was
        // shown.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // toArray works on a copy, because the stub adds requests from its own thread.
                for (String request : DownloadStub.requests.toArray(new String[0])) {
                    if (request.startsWith("GET /soft/portal.apk")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // the download ends within this test: its end (and the installer it starts) would
        // otherwise reach the next test's main looper
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return com.solrano.download.manager.util.AppConfig.downloadEngine.getCount() == 0;
            }
        });
        reset.invoke(null); // a later Downloads screen does not list this test's files
    }

    @Test
    public void theMenuSwitchesPicturesAndHandsOnToDownloadsPostingAndMessages() {
        // forumid 7 should be passed on to the posting screen below.
        WebViewAct browser = open(new Intent(RuntimeEnvironment.getApplication(), WebViewAct.class)
                .putExtra("url", "http://wap.portal.example/").putExtra("forumid", 7));
        // Opening the options panel shows the app's own PopupWindow; the test then takes it from
        // the application's shadow.
        browser.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());

        // The picture switch saves no_web_image and, at once, blocks network images in the web
        // view's settings.
        menu.getContentView().findViewById(ViewIds.sjgs_web_menu_ifneed_pic).performClick();
        assertTrue(SignPrefs.getBoolean(browser, "no_web_image", false));
        assertTrue(browser.webView.getSettings().getBlockNetworkImage());

        menu.getContentView().findViewById(ViewIds.sjgs_web_menu_download).performClick();
        assertEquals(DloadMainAct.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        menu.getContentView().findViewById(ViewIds.sjgs_web_menu_send_topic).performClick();
        // The posting screen gets the forum id from the browser's intent and the id of the
        // signed-in user.
        Intent post = shadowOf(browser).getNextStartedActivity();
        assertEquals(WriteTopicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(7, post.getIntExtra("forumid", 0));
        assertEquals(user.userid, post.getIntExtra("userid", 0));
        // The posting click is also counted as the event shouye_8, recorded in
        // MobclickAgent.events.
        assertTrue(MobclickAgent.events.contains("shouye_8"));

        menu.getContentView().findViewById(ViewIds.sjgs_web_menu_message).performClick();
        assertEquals("com.solrano.message.message.MessageConversationList",
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the whole stream into memory, 4096 bytes at a time, until read returns -1 at the end,
     * then decodes it as UTF-8.
     */
    public static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
