/*
 * Starts sending the picked location. With a point chosen it disables the send button against
 * repeat taps, shows a loading dialog and asks the overlay for a map snapshot; with no point it
 * does nothing.
 */
package com.solrano.message.message;

import com.solrano.message.dialog.LoadingDialog;
import android.view.View;

import com.solrano.message.util.MessageUtils;

class LocationSendClickListener implements View.OnClickListener {
    final LocationOverlayAct overlay;

    LocationSendClickListener(LocationOverlayAct overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        if (overlay.point != null) {
            overlay.sendButton.setEnabled(false);
            LoadingDialog.showLoading(overlay.activity, "正在生成位置信息，请稍候...", false);
            overlay.takeSnapshot();
        }
    }
}
