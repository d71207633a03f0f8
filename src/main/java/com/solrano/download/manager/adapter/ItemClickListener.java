/*
 * Click handler that reads a row position from the clicked view's tag. When that position is below
 * the size of the adapter's items, it opens the adapter's rename dialog with the item's fileId,
 * fileName and position.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final DownloadingAdapter adapter;

	ItemClickListener(DownloadingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Object oTag = view.getTag();
		if (oTag != null) {
			int iPos = (Integer) oTag;
			if (iPos < adapter.items.size()) {
				adapter.showRenameDialog(adapter.items.get(iPos).fileId,
						adapter.items.get(iPos).fileName, iPos);
			}
		}
	}
}
