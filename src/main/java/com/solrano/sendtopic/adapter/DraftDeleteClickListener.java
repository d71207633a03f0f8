/*
 * Handles the delete entry of the long-press popup: it calls refreshArticle on the adapter,
 * reached through the long-click listener, to delete the captured article, then dismisses the
 * popup.
 */
package com.solrano.sendtopic.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.solrano.sendtopic.bean.Article;

class DraftDeleteClickListener implements View.OnClickListener {
    final DraftLongClickListener longClickListener;
    private final Article article;
    private final PopupWindow popupWindow;
    
    DraftDeleteClickListener(DraftLongClickListener longClickListener, Article article,PopupWindow popupWindow) {
        this.longClickListener = longClickListener;
        this.article = article;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        longClickListener.adapter.refreshArticle(article);
        popupWindow.dismiss();
    }
}
