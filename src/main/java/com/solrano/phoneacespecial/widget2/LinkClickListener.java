/*
 * Click handler holding one fixed link, so each TitleListWidget row opens its own target through
 * the owner's linkOpener when non-empty.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
	
	final TitleListWidget owner;
	
	private String link;
	
	public LinkClickListener(TitleListWidget owner, String link) {
		this.owner = owner;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		if (!owner.isTextEmpty(link))
			owner.linkOpener.handleUrl(link);
	}
}
