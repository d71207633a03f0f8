/*
 * Opens the picture link of a tapped carousel page through the owning widget's linkOpener.
 */
package com.solrano.phoneacespecial.widget2;

import android.text.TextUtils;

import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.ui.widget.PageClickListener;

import java.util.List;

class ScrollPageClickListener implements PageClickListener {
	final ImageScrollWidget owner;
	private final List entries;

	ScrollPageClickListener(ImageScrollWidget owner, List entries) {
		this.owner = owner;
		this.entries = entries;
	}

	@Override
	public void onPageClick(int curIndex) {
		WidgetsSubEntity subEntity = (WidgetsSubEntity) entries.get(curIndex);
		// Null entries and empty links are skipped; owner is used only for its linkOpener.
		if (subEntity != null && !TextUtils.isEmpty(subEntity.piclink)) {
			owner.linkOpener.handleUrl(subEntity.piclink);
		}
	}
}
