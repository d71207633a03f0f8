/*
 * Close button handler that finishes the service terms screen.
 */
package com.solrano.login;

import android.view.View;

class ServiceTermsCloseListener implements View.OnClickListener {
    final ServiceTermsAct activity;

    ServiceTermsCloseListener(ServiceTermsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
