/*
 * Holds the detail activity and reads its article field only at click time, so a tap shares
 * whatever article the screen holds at that moment.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Share button handler; it passes the detail screen's current article to shareArticle.
 */
class ArticleShareClickListener implements OnClickListener {
    final ArticleDetailAct activity;

    ArticleShareClickListener(ArticleDetailAct articleDetailAct) {
        activity = articleDetailAct;
    }

    @Override
    public void onClick(View v) {
        activity.shareArticle(activity.article);
    }

}
