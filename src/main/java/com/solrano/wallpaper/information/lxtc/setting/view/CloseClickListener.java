/*
 * A click listener that ends the activity it was built with by calling finish on it, and does
 * nothing else.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen without other work.
 */
class CloseClickListener implements View.OnClickListener
{
    final Activity activity;

    CloseClickListener(Activity act)
    {
        super();
        activity = act;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
