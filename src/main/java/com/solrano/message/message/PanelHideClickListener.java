/*
 * On click, shows the activity's emoji grid, hides its detail panel, and clears detailShown so the
 * flag matches the hidden panel.
 */
package com.solrano.message.message;

import android.view.View;

class PanelHideClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;
    PanelHideClickListener(final MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.faceGrid.setVisibility(View.VISIBLE);
        activity.detailMainView.setVisibility(View.GONE);

        activity.detailShown = false;
    }

}
