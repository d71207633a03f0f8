/*
 * Callbacks for NetworkCheckTask: onWork runs during the task body, onStart after it finishes.
 */
package com.solrano.lexunlottery.task;

public interface RefreshListener {
	void onStart();

	void onWork();
}
