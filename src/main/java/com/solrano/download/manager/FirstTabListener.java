/*
 * Click listener that calls toggleDownloading(true) on DloadMainAct when its view is clicked.
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class FirstTabListener implements View.OnClickListener {
        final DloadMainAct activity;

        FirstTabListener(DloadMainAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.toggleDownloading(true);
        }

    }
