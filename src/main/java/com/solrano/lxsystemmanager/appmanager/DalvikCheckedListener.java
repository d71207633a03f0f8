/*
 * Copies a checkbox's checked state into the AppEntry stored as that checkbox's tag; a view with
 * no tag is ignored.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.widget.CompoundButton;

class DalvikCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final DalvikCacheAdapter adapter;

	DalvikCheckedListener(DalvikCacheAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		AppEntry entry = (AppEntry)button.getTag();
		if(entry != null){
			entry.checked = isChecked;
		}
	}
}
