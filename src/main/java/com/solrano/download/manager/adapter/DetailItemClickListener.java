/*
 * Uses the same tag lookup as the delete handler, but hands the whole item at that position to
 * showDetailDialog.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

/**
 * Click handler that opens the tagged row, with the same stale-position guard as the delete
 * handler.
 */
class DetailItemClickListener implements View.OnClickListener {

    DetailItemClickListener(DownloadingAdapter downloadingAdapter) {
        adapter = downloadingAdapter;
    }

    @Override
    public void onClick(View view) {
        Integer position = (Integer) view.getTag();
        // A null tag, a null items list, or a position at or past the end leaves the click with no
        // effect.
        if (position == null || adapter.items == null || position.intValue() >= adapter.items.size()) {
            return;
        }
        adapter.showDetailDialog(adapter.items.get(position.intValue()));
    }

    final DownloadingAdapter adapter;

}
