/*
 * Cancel entry of the add-attachment popup: dismisses the popup if it exists, otherwise does
 * nothing.
 */
package com.solrano.sendtopic.post;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {

	final AttachmentFragment owner;

	PopupDismissListener(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();

		}
	}

}
