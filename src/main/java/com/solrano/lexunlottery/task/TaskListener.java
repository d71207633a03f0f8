/*
 * Callbacks LoadTask invokes before, during and after its background step.
 */
package com.solrano.lexunlottery.task;

public interface TaskListener {
	void onPrepare();

	void onBackground();

	void onComplete(Object result);
}
