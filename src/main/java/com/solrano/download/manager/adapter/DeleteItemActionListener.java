/*
 * Reads the row position from the clicked view's tag and checks it against the adapter's current
 * items. It then passes that item's fileId and the position to confirmDelete.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

/**
 * Click handler that asks to delete the tagged row, ignoring clicks whose position is stale after
 * the list shrank.
 */
class DeleteItemActionListener implements View.OnClickListener {

    DeleteItemActionListener(DownloadingAdapter downloadingAdapter) {
        adapter = downloadingAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer or null; any other type throws ClassCastException.
        Integer position = (Integer) view.getTag();
        if (position == null || adapter.items == null || position.intValue() >= adapter.items.size()) {
            return;
        }
        adapter.confirmDelete(adapter.items.get(position.intValue()).fileId, position.intValue());
    }

    final DownloadingAdapter adapter;
}
