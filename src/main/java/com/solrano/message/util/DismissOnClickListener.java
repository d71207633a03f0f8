/*
 * A dialog button listener that finishes the stored Activity, whatever the dialog or button.
 */
package com.solrano.message.util;

import android.app.Activity;
import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    DismissOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
