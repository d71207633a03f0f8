/*
 * Click listener that calls toggleDownloaded(true) on DloadMainAct when its view is clicked.
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class SecondTabListener implements View.OnClickListener {
        final DloadMainAct activity;

        SecondTabListener(DloadMainAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.toggleDownloaded(true);
        }

    }
