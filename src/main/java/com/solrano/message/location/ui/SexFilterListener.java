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
		NearPersonListAct it = null;
		if (popup.context instanceof NearPersonListAct) {
			it = (NearPersonListAct) popup.context;
		}
		if (it != null) {
			switch (position) {
			case 0:
				it.setSex(-1);
				SignPrefs.putInt(popup.context, "near_sex", -1);
				break;
			case 1:
				it.setSex(0);
				SignPrefs.putInt(popup.context, "near_sex", 0);
				break;
			case 2:
				it.setSex(1);
				SignPrefs.putInt(popup.context, "near_sex", 1);
				break;
			}
			it.fetchLocation();
		}
		popup.dismiss();
	}
}
