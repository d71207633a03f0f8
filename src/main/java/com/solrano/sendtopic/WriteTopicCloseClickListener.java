/*
 * Click handler that finishes the writing activity, closing the screen without saving.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class WriteTopicCloseClickListener implements OnClickListener {
	final WriteTopicActivity activity;

	WriteTopicCloseClickListener(WriteTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
