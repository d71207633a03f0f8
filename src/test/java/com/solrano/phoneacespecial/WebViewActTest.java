/*
 * Tests WebViewAct, the web view the topic pages open. With a user signed in, it loads the url
 * with lxt appended, sends the USER_SOLRANO header and sets the login cookie. It does the same for
 * links on the same site, while links to other sites are left to the web view with neither.
 * Further tests cover the download listener and how lxt merges into an existing query. logOut
 * after each test clears the values the url, header and cookie are built from.
 */
package com.solrano.phoneacespecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.solrano.common.config.AppConfig;
import com.solrano.download.manager.DownloadManager;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.Stubs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The topic pages' web view: its url with the lxt parameter and header, login cookies, downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @After
    public void out() {
        Pages.logOut();
    }

    /**
     * setup() runs the activity's full start, which loads the url.
     */
    private static WebViewAct open(String url) {
        Intent intent = new Intent().setClassName("com.solrano.sjgs", WebViewAct.class.getName()).putExtra("url", url);
        return Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
    }

    @Test
    public void searchOpensThePageSignedIn() throws Exception {
        Pages.logIn(9, "tok9");
        SpecialMainAct page = SpecialMainActTest.open(SpecialMainActTest.topicFromList(0));
        ((EditText) page.findViewById(ViewIds.search_edit)).setText("rom");
        // Search runs from the topic page and starts WebViewAct with the result's address as its
        // url extra.
        page.findViewById(ViewIds.search_check).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        String url = "http://forum.app.example/bbs/topic.aspx?topicId=85980";
        assertEquals(url, intent.getStringExtra("url"));

        WebViewAct act = Robolectric.buildActivity(WebViewAct.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) act.findViewById(ViewIds.lx_special_mWebView));
        // The token from logIn becomes the lxt value, joined with & because the url already has a
        // query.
        assertEquals(url + "&lxt=tok9", web.getLastLoadedUrl());
        // The header carries a JSON value; only its rows key is checked.
        assertTrue(web.getLastAdditionalHttpHeaders().get("USER_SOLRANO").contains("\"rows\""));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("lxt=tok9"));

        // a link followed in the page gets the cookies and the header too
        String next = "http://forum.app.example/bbs/topic.aspx?topicId=85981";
        // Returning true means the app loads the link itself, which is how the header and cookie
        // get added.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(act.webView, next));
        assertEquals(next, web.getLastLoadedUrl());
        assertTrue(web.getLastAdditionalHttpHeaders().containsKey("USER_SOLRANO"));
        assertTrue(CookieManager.getInstance().getCookie(next).contains("lxt=tok9"));

        // a download the page starts goes to the download manager
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.init(app, null, app.getFilesDir().getPath() + "/");
        String file = "http://files.example/special/app581.apk";
        // Calls the listener as the web view would for an apk: the empty strings are the user
        // agent and content disposition, and 100 is the length.
        web.getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 100);
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        assertTrue(new DownloadTasks().findTaskId(app, file) != -1);
        // Waits out the download so that its end is not handled during a later test.
        Pages.awaitDownloadEnded(file);
    }

    @Test
    public void aLinkToAnotherSiteGetsNeitherTheCookiesNorTheHeader() {
        Pages.logIn(9, "tok9");
        WebViewAct act = open("http://forum.app.example/bbs/topic.aspx?topicId=85980");
        ShadowWebView web = shadowOf((WebView) act.findViewById(ViewIds.lx_special_mWebView));
        String other = "http://www.elsewhere.example/page.html";
        // the web view opens it itself, without the app's cookies and header
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(act.webView, other));
        assertNull(CookieManager.getInstance().getCookie(other));
        act.webView.loadUrl(other);
        // Refresh reloads the current page once and does not load it again with headers.
        act.findViewById(ViewIds.lx_special_title_btn_refresh).performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(other, web.getLastLoadedUrl());
        // The last load was the plain loadUrl(other), so no headers are recorded.
        assertNull(web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void theLxtParameterJoinsTheUrlsQuery() {
        // With no user signed in, appType alone supplies the lxt value, so every case expects
        // lxt=T.
        AppConfig.appType = "T";
        // A url with no query gets ?lxt=T, and a bare ? is filled in. An existing query gets
        // &lxt=T, and an empty leading & is dropped. An empty lxt already present is filled in
        // place, keeping x=1 after it.
        String[][] cases = {
                {"http://wap.portal.example/a", "http://wap.portal.example/a?lxt=T"},
                {"http://wap.portal.example/a?", "http://wap.portal.example/a?lxt=T"},
                {"http://wap.portal.example/a?x=1", "http://wap.portal.example/a?x=1&lxt=T"},
                {"http://wap.portal.example/a?&x=1", "http://wap.portal.example/a?x=1&lxt=T"},
                {"http://wap.portal.example/a?lxt=&x=1", "http://wap.portal.example/a?lxt=T&x=1"},
        };
        for (String[] c : cases) {
            WebViewAct act = open(c[0]);
            assertEquals(c[1], shadowOf((WebView) act.findViewById(ViewIds.lx_special_mWebView)).getLastLoadedUrl());
        }
    }
}
