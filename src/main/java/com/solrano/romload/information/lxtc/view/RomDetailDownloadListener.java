/*
 * Click handler for the detail activity's download button: once detail data is present, it queues
 * the ROM file URL with DownloadManager and locks the button in a downloading state.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.download.manager.DownloadManager;

class RomDetailDownloadListener implements OnClickListener {
    final RomDetailAct activity;

    RomDetailDownloadListener(RomDetailAct romDetailAct) {
        activity = romDetailAct;
    }

    @Override
    public void onClick(View v) {
        // While romDetail is null, a tap does nothing and the button stays active.
        if (activity.romDetail != null) {
            DownloadManager.addTask(activity.application, activity,
                    activity.romDetail.romentity.romurl);
            activity.downloadButton.setText("下载中....");
            activity.downloadButton.setClickable(false);
            activity.downloadIcon.setVisibility(View.VISIBLE);
        }
    }
}
