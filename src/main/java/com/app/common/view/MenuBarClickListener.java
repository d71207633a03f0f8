/*
 * Click listener that reports the clicked view, its position among MenuBar's visible children and
 * the visible-child count, passing null as the parent. Clicks are ignored when no item listener is
 * set.
 */
package com.app.common.view;

import android.view.View;

class MenuBarClickListener implements View.OnClickListener {
    final MenuBar menuBar;

    MenuBarClickListener(MenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void onClick(View v) {
        if (menuBar.onItemClickListener != null) {
            int position = menuBar.indexOfVisibleChild(v);
            int count = menuBar.getVisibleChildCount();
            menuBar.onItemClickListener.onItemClick(null, v, position, count);
        }
    }
}
