/*
 * Handles clicks for one cell of AppPairWidget: it stores the cell's sub-item index and, on click,
 * opens that sub-item's button1link when it is non-empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;

class AppPairClickListener implements View.OnClickListener {
	final AppPairWidget owner;
	private int index;

	public AppPairClickListener(AppPairWidget owner, int index) {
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
