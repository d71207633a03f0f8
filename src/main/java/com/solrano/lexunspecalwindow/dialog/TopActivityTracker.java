/*
 * Lifecycle callbacks that keep one static reference in step with the resumed activity. Only
 * resume and pause act; the other callbacks are empty.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps DialogHelper.activity pointing at the activity in front, for the no-network tip.
 */
class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
	public void onActivityResumed(Activity activity) {
		DialogHelper.activity = activity;
	}

	public void onActivityPaused(Activity activity) {
		// The field is cleared only if the paused activity is still the stored one, so a pause
		// that arrives after the next activity's resume does not wipe the newer reference.
		if (DialogHelper.activity == activity) {
			DialogHelper.activity = null;
		}
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed(Activity activity) {
	}
}
