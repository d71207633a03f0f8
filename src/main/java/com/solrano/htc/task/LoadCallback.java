/*
 * The one result hook these tasks share; the callbacks here treat a null result as a failed load.
 */
package com.solrano.htc.task;

/**
 * Gets what a forum task loaded, on the UI thread.
 */
public interface LoadCallback<T> {
	void onLoaded(T result);
}
