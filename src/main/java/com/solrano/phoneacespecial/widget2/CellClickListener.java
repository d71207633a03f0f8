/*
 * Handles taps on TwoColumnListItem cells: it opens the link stored in the tapped view's tag
 * through the item's handleUrl and skips empty tags.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;

class CellClickListener implements View.OnClickListener {
	final TwoColumnListItem item;

	CellClickListener(TwoColumnListItem twocolumnlistitem) {
		this.item = twocolumnlistitem;
	}

	@Override
	public void onClick(View view) {
		String s = (String) view.getTag();
		if (!item.isTextEmpty(s))
			item.linkOpener.handleUrl(s);
	}
}
