/*
 * Done-button handler: when the shared upload map holds at least one file, it returns RESULT_OK
 * with the file count under "num" and closes the activity.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.bean.CAPP;

class AddResDoneClickListener implements OnClickListener {
	final AddResActivity activity;

	AddResDoneClickListener(AddResActivity activity) {
		this.activity = activity;
	}

	public void onClick(View vv) {
		// With an empty map the tap does nothing and the activity stays open.
		if (CAPP.uploadfileMap.size() > 0) {
			Intent intent = new Intent();
			intent.putExtra("num", CAPP.uploadfileMap.size());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
