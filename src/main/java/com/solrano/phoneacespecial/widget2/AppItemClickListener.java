package com.solrano.phoneacespecial.widget2;

import android.view.View;

/**
 * Install click for one row of DownloadCountAppListWidget, keyed by its position in subItems.
 */
class AppItemClickListener implements View.OnClickListener{

	private int position;
	final DownloadCountAppListWidget widget;
	
	public AppItemClickListener(DownloadCountAppListWidget widget, int position){
		this.widget = widget;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// An empty button1link makes the click do nothing.
		if(!this.widget.isTextEmpty(widget.subItems.get(position).button1link)){
			widget.linkOpener
			.openWithFallback(
					widget.activity
							.getApplication(), widget.context,
					widget.subItems.get(position).button1link);
		}
	}

}
