/*
 * Click listener that closes the given activity by calling its finish().
 */
package com.solrano.download.manager;

import android.view.View;

/*package*/class FinishListener implements View.OnClickListener {
        final DloadMainAct activity;

        FinishListener(DloadMainAct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }

    }
