/*
 * Start and finish callbacks from BaseTask; the finish Message is whatever createMessage returns,
 * null by default.
 */
package com.solrano.common.task;

import android.os.Message;

/**
 * 任务监听器
 */
public interface TaskListener {
	void onTaskStart(int taskId, boolean silent);

	void onTaskFinish(int taskId, boolean silent, Message message);
}
