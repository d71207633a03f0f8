package com.solrano.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.db.DatabaseManager;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the login tests share: a fresh login state, the login screen from the home screen, waiting. */
public class LoginTests {

    /** Logged out, with the record database of this test's app. */
    public static void reset() throws Exception {
        AppConfig.userId = 0;
        AppConfig.appType = "";
        AppConfig.nick = "";
        LoginHelper.userId = 0;
        LoginHelper.token = "";
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(20);
        }
    }

    public static LoginAct openLogin() {
        return Robolectric.buildActivity(LoginAct.class, StartTest.open("Log in")).setup().get();
    }

    /** Types the id and password and taps the login button. */
    public static void typeAndLogin(LoginAct screen, String id, String password) {
        ((EditText) screen.findViewById(ViewIds.enter_login_id)).setText(id);
        ((EditText) screen.findViewById(ViewIds.enter_password)).setText(password);
        screen.findViewById(ViewIds.bt_login).performClick();
    }

    /** Logs in through the login screen and waits until it closed. */
    public static void login(String id, String password) throws Exception {
        final LoginAct screen = openLogin();
        typeAndLogin(screen, id, password);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /** The activity the screen started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return build(type, intent);
    }

    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
