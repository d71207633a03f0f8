/*
 * Callbacks for ViewAsyncTask: onStart before the work runs, onFinished after it with the task's
 * cancelable flag.
 */
package com.solrano.login.task2;

public interface TaskListener {
	void onFinished(boolean cancelable);

	void onStart();
}
