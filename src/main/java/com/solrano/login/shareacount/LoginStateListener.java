/*
 * Logs the start and end of the LoginTask and, through the page client, reaches the activity's web
 * view that AccountWebViewClient hid before the task began.
 */
package com.solrano.login.shareacount;

import android.util.Log;
import android.view.View;

import com.solrano.login.task2.TaskListener;

/** Shows the web view again when the login task fails. */
class LoginStateListener implements TaskListener {
    final AccountWebViewClient pageClient;

    LoginStateListener(AccountWebViewClient pageClient) {
        this.pageClient = pageClient;
    }

    @Override
    public void onStart() {
        Log.e("LoginTask", " taskBegin:");
    }

    @Override
    public void onFinished(boolean result) {
        Log.e("LoginTask", " taskEnd:"
                + result);
        // On a true result the web view stays hidden.
        if (result == false) {
            pageClient.activity.webView.setVisibility(View.VISIBLE);
        }
    }
}
