/*
 * Wraps another click listener: it points the activity's initialPath at the first storage path,
 * then forwards the click to the wrapped listener.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class AddResFirstTabClickListener implements OnClickListener {
	final AddResActivity activity;
	private final android.view.View.OnClickListener listener;

	AddResFirstTabClickListener(AddResActivity activity,android.view.View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void onClick(View v) {
		// Index 0 requires storagePaths to be non-empty, otherwise get throws.
		activity.initialPath = activity.storagePaths.get(0);
		listener.onClick(v);
		
	}
}
