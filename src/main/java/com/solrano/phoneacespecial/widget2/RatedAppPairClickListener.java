/*
 * Handles clicks for one cell of RatedAppPairWidget: it remembers the cell's sub-item index and,
 * on click, opens that item's button1link when it is non-empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;

class RatedAppPairClickListener implements View.OnClickListener {
	final RatedAppPairWidget owner;
	private int index;

	public RatedAppPairClickListener(RatedAppPairWidget owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (!owner.isTextEmpty(owner.subItems.get(index).button1link)) {
			owner.linkOpener.openWithFallback(owner.activity.getApplication(), owner.context,
					owner.subItems.get(index).button1link);
		}
	}
}
