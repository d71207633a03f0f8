/*
 * Wraps another click listener: it points the activity's initialPath at the third storage path,
 * then forwards the click to the wrapped listener.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.view.View.OnClickListener;

class AddResThirdTabClickListener implements OnClickListener {
	final AddResActivity activity;
	private final android.view.View.OnClickListener listener;
	AddResThirdTabClickListener(AddResActivity activity,android.view.View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void onClick(View v) {
		// Index 2 requires storagePaths to hold at least three entries, otherwise get throws.
		activity.initialPath = activity.storagePaths.get(2);
		listener.onClick(v);
		
	}
}
