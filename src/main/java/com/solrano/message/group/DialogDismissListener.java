/*
 * Runs when GroupCardHandler's auto-dismiss dialog closes: it re-enables the clear-record and
 * disband views when they exist, then finishes the host activity.
 */
package com.solrano.message.group;

import com.solrano.message.view.DismissCallback;

class DialogDismissListener implements DismissCallback {

	final GroupCardHandler handler;

	DialogDismissListener(GroupCardHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismissed() {
		if (handler.activity.cleanRecordView != null) {
			handler.activity.cleanRecordView.setEnabled(true);
		}

		if (handler.activity.disbandView != null) {
			handler.activity.disbandView.setEnabled(true);
		}

		handler.activity.finish();

	}

}
