package com.solrano.lxsystemmanager.ringtones;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.solrano.lxsystemmanager.model.AppSortItem;

class RingtoneItemClickListener implements AdapterView.OnItemClickListener {

	final RingtonesListActivity _self;

	RingtoneItemClickListener(RingtonesListActivity activity) {
		this._self = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppSortItem aItem = (AppSortItem) _self.adapter.getItem(position);
		String fullPathSource = aItem.getPath();
		try {
			// The row's path is parsed as the intent data.
			Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(fullPathSource));
			intent.putExtra("was_get_content_intent", false);
			// Explicit package and class names pick the editor, the one whose save asks what to make
			// the cut (a default sound or a contact's ringtone); request code 1 marks its result. A
			// failure to start is only logged.
			intent.setClassName("com.solrano.sjgs", "com.solrano.lxsystemmanager.ringtones.RingdroidEditActivity");
			_self.startActivityForResult(intent, 1);
		} catch (Exception e) {
			Log.e("Ringdroid", "Couldn't start editor");
		}
	}
}
