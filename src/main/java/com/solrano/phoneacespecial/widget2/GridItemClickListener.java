/*
 * Click handler for one AppGridWidget tile, keyed by the tile's index into the widget's items
 * list. It opens that entry's textlink unless the link is empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {

	private int position;
	final AppGridWidget widget;
	public GridItemClickListener(AppGridWidget appGridWidget, int position){
		this.widget = appGridWidget;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(!this.widget.isTextEmpty(this.widget.items.get(position).textlink)){
			this.widget.linkOpener
			.handleUrl(this.widget.items.get(position).textlink);
		}
	}

}
