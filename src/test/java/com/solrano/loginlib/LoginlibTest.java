/*
 * Covers the loginlib side: its MainActivity test screen, LoginCrypto's encode and decode, and the
 * device id that LoginHelper.ensureDeviceId makes when the system has none. The test screen's
 * request is counted in LoginStub.requests. The device-id test waits for the TypeDao database to
 * fill before checking that a second call finds the same id.
 */
package com.solrano.loginlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.solrano.common.app.AppInfo;
import com.solrano.login.LoginTests;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.crypto.LoginCrypto;
import com.solrano.loginlib.db.TypeDao;
import com.solrano.stubs.LoginStub;
import com.solrano.stubs.Stubs;

import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The login library: its test screen, the password encoding, the device id it keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginlibTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        LoginTests.reset();
    }

    /**
     * Counts the recorded requests whose path equals the argument exactly.
     */
    static int count(String path) {
        int n = 0;
        for (String p : LoginStub.requests) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theTestScreenAsksForTheDevicesAccounts() throws Exception {
        final int sent = count("/autologin.aspx");
        Robolectric.buildActivity(MainActivity.class, StartTest.open("Login test")).setup();
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Opening the screen must lead to exactly one quick-login request.
                return count("/autologin.aspx") == sent + 1;
            }
        });
    }

    @Test
    public void storedPasswordsDecodeToWhatWasEncoded() {
        String code = LoginCrypto.encrypt("密码 pw-1");
        // The code must not contain the plain text, and it must decode back to the original,
        // including the non-ASCII part.
        assertFalse(code.contains("pw-1"));
        assertEquals("密码 pw-1", LoginCrypto.decrypt(code));
        assertEquals("", LoginCrypto.encrypt(""));
        // Input that is not a code decodes to an empty string rather than throwing.
        assertEquals("", LoginCrypto.decrypt("not a code"));
    }

    @Test
    public void withoutAnAndroidIdTheMadeUpDeviceIdIsKept() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no ANDROID_ID, ensureDeviceId has to make an id up.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        AppInfo.setDeviceId("");
        LoginHelper.ensureDeviceId(activity);
        final String made = AppInfo.getDeviceId();
        assertTrue(made.length() > 0);
        // The made id is stored on another thread, and TypeDao holding types shows that write is
        // done.
        LoginTests.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !new TypeDao(activity).getAllTypes().isEmpty();
            }
        });

        // With the in-memory id emptied, a second call must give back the stored id rather than
        // make a new one.
        AppInfo.setDeviceId("");
        LoginHelper.ensureDeviceId(activity);
        assertEquals(made, AppInfo.getDeviceId());
    }
}
