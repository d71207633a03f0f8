/*
 * Closes the detail panel, clearing detailShown with it, and hides the face grid. A click when
 * both are already hidden changes nothing.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 隐藏表情面板点击
 */
class HideFacePanelClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    HideFacePanelClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.detailShown) {
            activity.detailMainView.setVisibility(View.GONE);
            activity.detailShown = false;
        }
        activity.faceGrid.setVisibility(View.GONE);
    }
}
