/*
 * Exercises LoginAct with password, phone, saved-account, quick, QQ and Weibo logins, and the
 * errors the screen shows. Each test adds users to LoginStub and drives the screen through
 * LoginTests. It then checks AppConfig, the preferences, the LoginRecordDao database, or the
 * request paths recorded in LoginStub.requests. Logins finish their work on other threads and post
 * back to the main looper, so results are awaited with LoginTests.waitFor rather than read right
 * after a click. Tencent.deviceOpenId is static and shared, so it is cleared after every test.
 */
package com.solrano.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.loginlib.bean.LoginRecordBean;
import com.solrano.loginlib.db.LoginRecordDao;
import com.solrano.login.shareacount.ShareAccountActivity;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;

import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** The login screen: password, saved accounts, the errors it shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginTests.reset();
    }

    @After
    public void noQqAccount() {
        // Without this, a QQ account set by one test would let the next test's QQ login succeed.
        Tencent.deviceOpenId = null;
    }

    /**
     * Polls until the screen finishes, which a successful login does.
     */
    static void waitUntilFinished(final android.app.Activity screen) throws Exception {
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    static List<LoginRecordBean> records() throws Exception {
        // A new DAO on the app context reads the same database the login screen writes.
        final LoginRecordDao dao = new LoginRecordDao(LoginTests.context());
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The account is saved on another thread after the login, so the list may be empty
                // at first.
                return !dao.getAll().isEmpty();
            }
        });
        // Read again after the wait, so the returned list holds what was saved.
        return dao.getAll();
    }

    @Test
    public void passwordLoginSetsTheUserAndStoresTheAccount() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "阿明", "pw-1", "");
        LoginTests.login(String.valueOf(user.userid), "pw-1");

        assertEquals(user.userid, AppConfig.userId);
        assertEquals("阿明", AppConfig.nick);
        assertEquals(user.lxt, AppConfig.appType);
        // The userid is kept in preferences as text.
        assertEquals(String.valueOf(user.userid), PreferenceUtil.getString(LoginTests.context(), "userid", ""));
        List<LoginRecordBean> saved = records();
        assertEquals(user.userid, saved.get(0).userid);
        // The record keeps the password as typed. records() returns only once at least one record
        // exists.
        assertEquals("pw-1", saved.get(0).password);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "老王", "pw-2", "");
        final LoginAct screen = LoginTests.openLogin();
        LoginTests.typeAndLogin(screen, String.valueOf(user.userid), "wrong");
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A failed login leaves the screen open, so the wait ends when isLogining drops
                // rather than when the screen finishes.
                return !screen.isLogining;
            }
        });
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Still the zero that reset put there.
        assertEquals(0, AppConfig.userId);
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // The number of requests sent so far; an unchanged count after the tap shows the empty
        // password was refused before anything went out.
        int sent = LoginStub.requests.size();
        LoginAct screen = LoginTests.openLogin();
        LoginTests.typeAndLogin(screen, "10001", "");
        // The toast is checked without waiting, so the refusal happens on the click itself.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, LoginStub.requests.size());
    }

    @Test
    public void savedAccountLogsInAgainAndALongPressDeletesIt() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "小周", "pw-3", "");
        LoginTests.login(String.valueOf(user.userid), "pw-3");
        // Waits for the first login's record before reset logs out, so the saved account exists
        // for the next screen.
        records();
        LoginTests.reset();

        final LoginAct screen = LoginTests.openLogin();
        screen.findViewById(ViewIds.login_btn_showlog).performClick();
        GridView strip = (GridView) screen.findViewById(ViewIds.login_gallery_login_history);
        // populateItems turns the strip's adapter rows into child views, so getChildAt(0) finds
        // the saved account.
        shadowOf(strip).populateItems();
        View item = strip.getChildAt(0);
        // Taken before the tap: a record whose lastlogintime is at least this value was written by
        // the login the tap starts.
        final long tapped = System.currentTimeMillis();
        item.findViewById(ViewIds.login_img_user_head).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(user.userid, AppConfig.userId);
        LoginTests.waitFor(new Callable<Boolean>() { // the login saves the account again
            public Boolean call() throws Exception {
                List<LoginRecordBean> saved = new LoginRecordDao(LoginTests.context()).getAll();
                // A single record with a new time means the account was saved over, not added a
                // second time.
                return saved.size() == 1 && saved.get(0).lastlogintime >= tapped;
            }
        });

        LoginAct again = LoginTests.openLogin();
        strip = (GridView) again.findViewById(ViewIds.login_gallery_login_history);
        shadowOf(strip).populateItems();
        item = strip.getChildAt(0);
        // performLongClick returns true only when a listener consumed the long press, and here
        // that press shows the delete icon.
        assertTrue(item.findViewById(ViewIds.login_img_user_head).performLongClick());
        assertEquals(View.VISIBLE, item.findViewById(ViewIds.login_ico_delete_history_id).getVisibility());
        item.findViewById(ViewIds.login_ico_delete_history_id).performClick();
        // Deleting does not finish on the click, so the empty database is awaited.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return new LoginRecordDao(LoginTests.context()).getAll().isEmpty();
            }
        });
    }

    @Test
    public void aPhoneWithTwoAccountsAsksWhichOne() throws Exception {
        // Two accounts have the same phone and password, so a login by phone cannot pick one by
        // itself.
        LoginStub.addUser(0, "甲", "same-pw", "13900000001");
        LoginStub.User second = LoginStub.addUser(0, "乙", "same-pw", "13900000001");
        final LoginAct screen = LoginTests.openLogin();
        LoginTests.typeAndLogin(screen, "13900000001", "same-pw");
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The choice is offered in userSelectDialog once the server's answer arrives.
                return screen.userSelectDialog != null && screen.userSelectDialog.isShowing();
            }
        });
        ListView list = (ListView) screen.userSelectDialog.findViewById(ViewIds.id_list_user);
        shadowOf(list).populateItems();
        int row = 0;
        // The second account's row is searched for by its nick rather than assumed to come first
        // or second.
        while (!((TextView) list.getChildAt(row).findViewById(ViewIds.id_username)).getText().toString().startsWith("乙")) {
            row++;
        }
        list.getChildAt(row).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(second.userid, AppConfig.userId);
    }

    @Test
    public void aBusyServerIsAskedAgain() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "阿忙", "pw-4", "");
        int sent = count("/login.aspx");
        // With busy set to 1, the login must still succeed and take exactly two login requests:
        // for example, 4 before gives 6 after.
        LoginStub.busy = 1;
        LoginTests.login(String.valueOf(user.userid), "pw-4");
        assertEquals(user.userid, AppConfig.userId);
        assertEquals(sent + 2, count("/login.aspx"));
    }

    @Test
    public void quickLoginUsesTheDeviceKey() throws Exception {
        // Counted by exact path, so only quick-login requests are included.
        int sent = count("/autologin.aspx");
        LoginAct screen = LoginTests.openLogin();
        screen.findViewById(ViewIds.login_btn_login_soon_id).performClick();
        waitUntilFinished(screen);
        assertEquals(sent + 1, count("/autologin.aspx"));
        // The account the quick login gave is looked up in LoginStub.users by the id now in
        // AppConfig, and its lxt must have become the app type.
        assertTrue(AppConfig.userId > 0);
        assertEquals(LoginStub.users.get(AppConfig.userId).lxt, AppConfig.appType);
    }

    @Test
    public void qqLoginGoesThroughTheSdkWithTheQqAccountsOpenid() throws Exception {
        LoginAct screen = LoginTests.openLogin();
        screen.findViewById(ViewIds.login_qq).performClick();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // With no openid set, the QQ login fails, shows its retry toast and leaves the
                // screen open.
                return "很抱歉，QQ登陆失败，请重试".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // nanoTime makes the openid new to LoginStub, so no earlier user has it.
        Tencent.deviceOpenId = "openid-" + System.nanoTime();
        screen.findViewById(ViewIds.login_qq).performClick();
        waitUntilFinished(screen);
        // The logged-in user is the one LoginStub holds under this openid, with the default QQ
        // nick.
        assertEquals(Tencent.deviceOpenId, LoginStub.users.get(AppConfig.userId).openid);
        assertEquals("QQ用户", AppConfig.nick);
    }

    @Test
    public void weiboLoginCompletesThroughThePortalsHandOverPage() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "微博客", "pw-5", "");
        LoginAct screen = LoginTests.openLogin();
        screen.findViewById(ViewIds.login_weibo).performClick();
        // The Weibo button does not log in itself; it starts ShareAccountActivity with account
        // choice 0.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(0, started.getIntExtra("KEY_WHICH_ACCOUNT", -1));
        // Built from the started intent, so the extra reaches it.
        ShareAccountActivity web = Robolectric.buildActivity(ShareAccountActivity.class, started).setup().get();
        WebView page = (WebView) web.findViewById(ViewIds.share_accout_webview);
        assertEquals("http://wap.portal.example/waplogin/sina/authorize.aspx?from=client&vs=1", shadowOf(page).getLastLoadedUrl());

        // Simulates the page moving to the hand-over address that carries the account and
        // password; the activity reacts in onPageStarted.
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "http://wap.portal.example/waplogin/client.aspx?account=" + user.userid + "&pwd=pw-5", null);
        waitUntilFinished(web);
        // Result code 1 is the result handed to the login screen below.
        assertEquals(1, shadowOf(web).getResultCode());
        assertEquals(String.valueOf(user.userid), PreferenceUtil.getString(web, "userid", ""));
        // The logged-in user's lxt is also published through the login-user content provider.
        Cursor row = web.getContentResolver().query(Uri.parse("content://com.solrano.contentprovider.loginuser/user"),
                null, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals(user.lxt, row.getString(row.getColumnIndex("lxt")));
        row.close();

        // receiveResult delivers the web screen's result to the login screen as onActivityResult,
        // and that makes the login screen finish.
        shadowOf(screen).receiveResult(started, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    /**
     * Counts the recorded requests whose path equals the argument exactly.
     */
    static int count(String path) {
        int n = 0;
        for (String p : LoginStub.requests) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
