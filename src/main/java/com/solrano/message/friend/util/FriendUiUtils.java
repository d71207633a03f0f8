/*
 * Static helpers for the soft keyboard, a version-based guide screen and a timed notice.
 * showGuideIfNewVersion compares the app's version code with one stored in the "comeInGuaiding"
 * preferences. When they differ, or none is stored, it saves the new code and opens
 * GuaidingActivity. showTimedNotice builds and shows a TimedNoticeDialog, printing any exception
 * instead of throwing it.
 */
package com.solrano.message.friend.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solrano.message.friend.activity.GuaidingActivity;
import com.solrano.message.friend.customer_view.TimedNoticeDialog;

public class FriendUiUtils {
    public static void hideSoftInput(Activity activity) {
        // Uses the focused view's window token, or a null token when nothing has focus. Any
        // exception is printed, not rethrown.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getWindow() != null) {
                if (activity.getWindow().getCurrentFocus() == null) {
                    inputMethodManager.hideSoftInputFromWindow(null, 0);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideSoftInputForView(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showGuideIfNewVersion(Context context) {
        // Stays -1 when the package lookup fails, and that -1 is then compared and saved like any
        // other code.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("comeInGuaiding", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int savedVersionCode = sharedPreferences.getInt("versionCode", -1);
            // For example, stored 12 and current 13 save 13 and open the guide; a later call with
            // 13 matches and does nothing.
            if (savedVersionCode == -1 || versionCode != savedVersionCode) {
                edit.putInt("versionCode", versionCode);
                // commit writes synchronously, so the new code is stored before the guide starts.
                edit.commit();
                context.startActivity(new Intent(context, GuaidingActivity.class));
            }
        } catch (Exception e) {
            // Any failure reading or writing the preferences still opens the guide, but nothing is
            // saved.
            context.startActivity(new Intent(context, GuaidingActivity.class));
        }
    }

    public static void showTimedNotice(Context context, float widthRatio, long delayMillis, int backgroundRes, String message) {
        try {
            // Construction and show are wrapped together, so a failure in either is only printed.
            new TimedNoticeDialog(context, widthRatio, delayMillis, backgroundRes, message).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSoftInput(Context context, View view) {
        // Focus is requested first so that the input method has this view to attach to.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
