/*
 * Wraps another click listener: it points the activity's initialPath at the second storage path,
 * then forwards the click to the wrapped listener.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class AddResSecondTabClickListener implements OnClickListener {
	final AddResActivity activity;
	private final android.view.View.OnClickListener listener;
	AddResSecondTabClickListener(AddResActivity activity,android.view.View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void onClick(View v) {
		// Index 1 requires storagePaths to hold at least two entries, otherwise get throws.
		activity.initialPath = activity.storagePaths.get(1);
		listener.onClick(v);
		
	}
}
