/*
 * Click handler that passes one fixed portal URL to handleUrl on the owning SpecialMainAct's
 * bottomHelper on each tap.
 */
package com.solrano.phoneacespecial;

import android.view.View;

class BlClickListener implements View.OnClickListener {

    final SpecialMainAct activity;

    BlClickListener(SpecialMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomHelper.handleUrl("http://bl.portal.example/index.aspx");
    }

}
