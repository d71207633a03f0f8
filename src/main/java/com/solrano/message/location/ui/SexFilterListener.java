/*
 * Handles a row click in the filter popup. Rows 0, 1 and 2 map to sex values -1, 0 and 1. Each
 * value is pushed to the hosting activity and saved under near_sex before the activity fetches
 * again.
 */
package com.solrano.message.location.ui;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.common.util.SignPrefs;
import com.solrano.message.location.NearPersonListAct;

class SexFilterListener implements AdapterView.OnItemClickListener {
	final NearPersonPopup popup;

	SexFilterListener(NearPersonPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NearPersonListAct activity = null;
		if (popup.context instanceof NearPersonListAct) {
			activity = (NearPersonListAct) popup.context;
		}
		if (activity != null) {
			// Any other position changes nothing, but still triggers a new fetch below.
			switch (position) {
			case 0:
				activity.setSex(-1);
				SignPrefs.putInt(popup.context, "near_sex", -1);
				break;
			case 1:
				activity.setSex(0);
				SignPrefs.putInt(popup.context, "near_sex", 0);
				break;
			case 2:
				activity.setSex(1);
				SignPrefs.putInt(popup.context, "near_sex", 1);
				break;
			}
			activity.fetchLocation();
		}
		// The popup is dismissed even when the context is not that activity.
		popup.dismiss();
	}
}
