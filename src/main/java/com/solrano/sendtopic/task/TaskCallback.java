/*
 * Lifecycle callbacks CommonTask invokes: start, background work, then result.
 */
package com.solrano.sendtopic.task;

public interface TaskCallback {
	public void onStart();

	public void onResult(Object obj);

	public void onBackground();
	
}
