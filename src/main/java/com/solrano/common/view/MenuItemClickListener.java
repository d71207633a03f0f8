/*
 * Forwards an item click to the menu bar's listener, if set, passing a null parent, the
 * visible-child index and the visible-child count.
 */
package com.solrano.common.view;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener{

	final MenuBar menuBar;
	
	MenuItemClickListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public void onClick(View v) {
		if (menuBar.itemClickListener != null) {
			menuBar.itemClickListener.onItemClick(null, v,
					menuBar.indexOfVisibleChild(v), menuBar.getVisibleChildCount());
		}
	}
}
