/*
 * Adds nothing to BaseTask except a constructor that takes the screen starting the task.
 */
package com.solrano.common.task;

import android.app.Activity;

/**
 * A BaseTask started from a screen; subclasses override runTask and onResult.
 */
public class BaseAsyncTask extends BaseTask {

	public BaseAsyncTask(Activity activity) {
		super(activity);
	}
}
