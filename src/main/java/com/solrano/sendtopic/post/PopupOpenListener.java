/*
 * Add-file click handler that delegates to AttachmentFragment.showPopup, which builds the popup on
 * first use.
 */
package com.solrano.sendtopic.post;

import android.view.View;

class PopupOpenListener implements View.OnClickListener {

	final AttachmentFragment owner;

	PopupOpenListener(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showPopup();
	}
}
