/*
 * Static helpers shared by the topic-page tests: await polls a condition through
 * MessageTests.await, and awaitDownloadEnded builds on it to wait out a download. logIn and logOut
 * set and clear the signed-in user, which is kept both in the saved account and in static
 * AppConfig fields. Both outlast a single test, so tests that sign in clear the user afterwards.
 * all and withText walk a view tree depth-first, parents before children.
 */
package com.solrano.phoneacespecial;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.login.utils.LoginHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test support for the topic pages: waiting on their loads, signing in, finding views. */
final class Pages {
    private Pages() {
    }

    /** Runs the main looper until cond holds, failing after 20 s. */
    static void await(String what, Callable<Boolean> cond) throws Exception {
        // Delegates to MessageTests.await, so the timeout and the looper handling live in one
        // place for every test here.
        com.solrano.message.message.MessageTests.await(what, cond);
    }

    /** Waits until the download engine has listed url's download and ended it: its end is handled in this test, not the next. */
    static void awaitDownloadEnded(final String url) throws Exception {
        await("the download of " + url + " ended", new Callable<Boolean>() {
            public Boolean call() {
                // Both parts are needed: the url entry shows the task was registered, so a zero
                // count then means it has finished rather than never started.
                return com.solrano.download.manager.util.AppConfig.tasksByUrl.containsKey(url)
                        && com.solrano.download.manager.util.AppConfig.downloadEngine.getCount() == 0;
            }
        });
    }

    /** Signs a user in the way a login leaves it: the saved account and the session in AppConfig. */
    static void logIn(int userId, String token) {
        BaseUserBean user = new BaseUserBean();
        user.userid = userId;
        user.lxt = token;
        user.nick = "tester";
        // saveUser keeps the account for later reads, and setGlobalUser puts the id and token into
        // the running session, so a page reading either source sees the same user.
        LoginHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        LoginHelper.setGlobalUser(user);
    }

    /**
     * Undoes logIn by clearing the saved account and resetting userId to 0 and appType to empty.
     * appType is the value WebViewAct appends as lxt, so the next test starts with no token.
     */
    static void logOut() {
        LoginHelper.saveUser(RuntimeEnvironment.getApplication(), null);
        AppConfig.userId = 0;
        AppConfig.appType = "";
    }

    /** Every view under root with this id, in layout order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<View>();
        collect(root, id, found);
        return found;
    }

    /**
     * Pre-order walk: a view is added before its children, which gives layout order, and a
     * matching ViewGroup is still searched below itself.
     */
    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** The first TextView under root showing this text, or null. */
    static TextView withText(View root, String text) {
        // getText() may be a styled CharSequence, so it is turned into a String and compared by
        // content.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first in child order: the first match is returned at once, and later matches are
        // never reached.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
