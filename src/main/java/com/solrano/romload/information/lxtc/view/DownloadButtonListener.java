/*
 * Opens the download manager screen when the button is clicked. It builds the intent from the
 * detail activity's stored context and starts it from that activity.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.download.manager.DloadMainAct;

class DownloadButtonListener implements OnClickListener {
    final RomDetailAct activity;

    DownloadButtonListener(RomDetailAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, DloadMainAct.class);
        activity.startActivity(intent);
    }
}
