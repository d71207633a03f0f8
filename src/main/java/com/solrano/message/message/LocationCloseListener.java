/*
 * Finishes the LocationOverlayAct it was built with when the bound view is clicked.
 */
package com.solrano.message.message;

import android.view.View;

class LocationCloseListener implements View.OnClickListener {
    final LocationOverlayAct activity;

    LocationCloseListener(LocationOverlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
