/*
 * Serves several buttons with one listener type. The screen class chosen at construction alone
 * decides what a click does, and the wheel's activityId is read at click time, not when the
 * listener is made.
 */
package com.solrano.lexunlottery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Header and list buttons of the wheel: opens a record screen for the same activity id, or closes
 * the wheel when no screen is given.
 */
class OpenScreenClickListener implements View.OnClickListener {
	final CircleActivity activity;
	private final Class<? extends Activity> screen;

	OpenScreenClickListener(CircleActivity activity, Class<? extends Activity> screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (screen == null) {
			// Nothing is started in this case; finishing the wheel is the whole action.
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, screen);
		intent.putExtra("activity_id", activity.activityId);
		activity.startActivity(intent);
	}
}
