/*
 * Click handler for the detail activity that starts ArticleListAct, passing that activity's
 * categoryId, read at the moment of the tap, as the "pid" extra.
 */
package com.solrano.romload.information.lxtc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RomDetailArticleListener implements OnClickListener {
    final RomDetailAct activity;

    RomDetailArticleListener(RomDetailAct romDetailAct) {
        activity = romDetailAct;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ArticleListAct.class);
        intent.putExtra("pid", activity.categoryId);
        activity.startActivity(intent);
    }
}
