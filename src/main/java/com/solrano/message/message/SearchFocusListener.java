/*
 * Shows the cancel button when the search box gains focus; losing focus leaves the button's
 * visibility as it was.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * 搜索框获得焦点时
 */
class SearchFocusListener implements View.OnFocusChangeListener {

	/**
	 * Description: activity
	 */

	final MessageUnreceiveActivity activity;

	SearchFocusListener(MessageUnreceiveActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onFocusChange (View v, boolean hasFocus) {
		if (hasFocus) {
			activity.cancelButton.setVisibility(View.VISIBLE);
		}
	}

}
