/*
 * Click handler that logs the memory-card radio field and switches the owning activity to mode 1.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class AddResSdClickListener implements OnClickListener {
	final AddResActivity activity;

	AddResSdClickListener(AddResActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		System.out.println("..........bt_sd........."+activity.memoryCardRadio);
		activity.switchMode(1);
		
	}
}
