package com.solrano.romload.information.lxtc.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Share button handler; it passes the detail screen's current article to shareArticle.
 */
class ArticleDetailClickListener implements OnClickListener {
    final ArticleDetailAct activity;

    ArticleDetailClickListener(ArticleDetailAct articleDetailAct) {
        activity = articleDetailAct;
    }

    @Override
    public void onClick(View v) {
        activity.shareArticle(activity.article);
    }

}
