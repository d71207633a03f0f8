/*
 * Click listener whose one action is asking DloadMainAct to show its clear-all dialog.
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class RefreshListener implements View.OnClickListener {
        final DloadMainAct activity;

        RefreshListener(DloadMainAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showClearAllDialog();
        }

    }
