package com.app.common.task;

import android.os.Message;

/**
 * 异步任务状态监听器
 * 
 * 
 */
public interface TaskListener {
	
	/**
	 * 任务开始事件
	 * @param taskId 
	 * @param background 是否后台任务
	 */
	void onTaskStarted(int taskId, boolean background);
	
	/**
	 * 任务结束事件
	 * @param taskId 
	 * @param background 是否后台任务
	 * @param msg 消息对象
	 */
	void onTaskFinished(int taskId, boolean background, Message msg);
	
}
