/*
 * Closes the about screen when the attached view is clicked, by finishing the activity it was
 * built with.
 */
package com.solrano.message.message;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {

    final MessageAboutAct activity;

    AboutCloseClickListener(MessageAboutAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
