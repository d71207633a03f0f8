/*
 * Shared helpers for the login tests. reset puts the static login state back to logged out before
 * each test. openLogin, next and build create activities through Robolectric. login, typeAndLogin
 * and waitFor drive the screen and wait for its background results. The helpers hold no state of
 * their own; everything they change is static in AppConfig, LoginHelper and DatabaseManager.
 */
package com.solrano.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    /**
     * Logged out, with the record database of this test's app. An earlier test's login may still
     * be saving its account on a thread of its own: that thread is let finish first, or it would
     * open the record database of its own app again for this test.
     */
    public static void reset() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Scans every live thread's stack for a frame of a class in the loginlib.db
                // package whose name ends in UpdateTask; while one exists, the wait goes on.
                for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                    for (StackTraceElement frame : stack) {
                        if (frame.getClassName().startsWith("com.solrano.loginlib.db.")
                                && frame.getClassName().endsWith("UpdateTask")) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });
        // These statics outlive a test, so they are zeroed by hand.
        AppConfig.userId = 0;
        AppConfig.appType = "";
        AppConfig.nick = "";
        LoginHelper.userId = 0;
        LoginHelper.token = "";
        // Setting the static instance to null makes the next use create a new manager.
        // setAccessible lets the reflective write through, and the null target works because the
        // field is static.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Hands the polling to MessageTests.await.
        com.solrano.message.message.MessageTests.await("the condition", condition);
    }

    public static LoginAct openLogin() {
        // setup runs the activity through create, start and resume, so its views exist.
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
                // A successful login finishes the screen and a failed one leaves it open, so
                // callers expect the login to succeed.
                return screen.isFinishing();
            }
        });
    }

    /** The activity the screen started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message names the intent found, so a wrong or missing screen shows in the failure.
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return build(type, intent);
    }

    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    static android.content.Context context() {
        // The application Robolectric made for the current test.
        return RuntimeEnvironment.getApplication();
    }
}
