/*
 * Checks the login state LoginHelper exposes after a login through LoginAct. With the
 * remember-password box left checked, the login outlives clearing AppConfig's in-memory id, and
 * logout ends it. With the box unchecked, the login lives only in LoginHelper's static fields.
 * Each test starts from LoginTests.reset and adds its own LoginStub user.
 */
package com.solrano.login.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.solrano.common.config.AppConfig;
import com.solrano.login.LoginAct;
import com.solrano.login.LoginTests;
import com.solrano.parts.ViewIds;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The login state other parts read through LoginHelper, kept or not kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginTests.reset();
    }

    @Test
    public void aKeptLoginIsReadBackAndLogoutClearsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoginStub.User user = LoginStub.addUser(0, "常客", "pw-12", "");
        LoginTests.login(String.valueOf(user.userid), "pw-12");
        // Clears the in-memory id, so what follows must come from what the login kept.
        AppConfig.userId = 0;

        LoginHelper helper = new LoginHelper(context);
        // When a login is kept, checkLogin restores the id and starts no activity.
        assertTrue(helper.checkLogin(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(user.userid, helper.getUserId());
        // The token is the account's lxt.
        assertEquals(user.lxt, helper.getToken());
        assertEquals("常客", helper.getNick());
        assertEquals(user.userid, AppConfig.userId);

        helper.logout();
        assertEquals(0, AppConfig.userId);
        LoginHelper after = new LoginHelper(context);
        assertFalse(after.isLoggedIn());
        // With no login, checkLogin fails and starts the login screen, found as the application's
        // next started activity.
        assertFalse(after.checkLogin(1));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aLoginNotKeptLastsOnlyInMemory() throws Exception {
        LoginStub.User user = LoginStub.addUser(0, "过客", "pw-13", "");
        final LoginAct screen = LoginTests.openLogin();
        ((CheckBox) screen.findViewById(ViewIds.chk_remember_password)).setChecked(false);
        LoginTests.typeAndLogin(screen, String.valueOf(user.userid), "pw-13");
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });

        LoginHelper helper = new LoginHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.isLoggedIn());
        assertEquals(user.userid, helper.getUserId());
        assertEquals(user.lxt, helper.getToken());
        // Zeroing the static id leaves nothing else to find, so a new helper reports logged out.
        LoginHelper.userId = 0;
        assertFalse(new LoginHelper(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
