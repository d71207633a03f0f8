/*
 * Click handler that toggles a download row's selection. It reads the row position from the
 * clicked view's tag, then either clears an already selected item and redraws the list, or hands
 * the position to the adapter's selectItem.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

import com.solrano.download.manager.model.FileInfo;

class SelectToggleListener implements View.OnClickListener {

    SelectToggleListener(DownloadingAdapter downloadingAdapter) {
        adapter = downloadingAdapter;
    }

    @Override
    public void onClick(View view) {
        Integer position = (Integer) view.getTag();
        // Views with no position tag are ignored.
        if (position == null) {
            return;
        }
        FileInfo item = adapter.getDownloadItem(position.intValue());
        if (item != null && item.selected) {
            item.selected = false;
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectItem(position);
        }
    }

    final DownloadingAdapter adapter;
}
