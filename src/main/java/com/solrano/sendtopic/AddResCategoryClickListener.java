/*
 * Click handler that logs the memory-card radio field and switches the owning activity to mode 2.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class AddResCategoryClickListener implements OnClickListener {
	final AddResActivity activity;

	AddResCategoryClickListener(AddResActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		System.out.println("..........bt_category........."+activity.memoryCardRadio);
		// Mode 2 is a bare number whose meaning is set by switchMode in the activity.
		activity.switchMode(2);
	}
}
