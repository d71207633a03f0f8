/*
 * Runs media upload and download tasks on one shared pool of five threads, keeping in-memory lists
 * of queued uploads and downloads. Uploads are keyed by attachment itemno and downloads by message
 * rid, and a duplicate key is rejected. submitSend and submitReceive add a task to its list, set
 * its state to 1 and hand it to the pool. A task stays listed until removeSendTask or
 * removeReceiveTask is called. markSendDone and markReceived only set flags on matching tasks, and
 * the paused flag is only stored.
 */
package com.solrano.message.lexunframemessageback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务提交中心
 */
public class TaskExecutor {
	/**
	 * Fixed at construction; tasks beyond five wait in the pool's own queue.
	 */
	public final int MAX_THREADS = 5;// 最大同时执行线程数
	public final String KEY_LOGIN_ID = "login_id";
	private Context context = null;
	private ExecutorService executor = null;
	private List<DownloadTask> receiveTasks = null;// 接收队列
	private List<AttachUploader> sendTasks = null;// 发送队列
	private boolean paused = false;

	private static TaskExecutor instance = null;

	/**
	 * 消息推送任务提交中心
	 * 
	 * @param context
	 */
	public static TaskExecutor getInstance(Context context) {
		// The first Context passed is the one kept.
		if (instance == null) {
			instance = new TaskExecutor(context);
		}
		return instance;
	}

	private TaskExecutor(Context context) {
		this.context = context;
		this.executor = Executors.newFixedThreadPool(MAX_THREADS);
		receiveTasks = new ArrayList<DownloadTask>();
		sendTasks = new ArrayList<AttachUploader>();
	}

	/**
	 * 添加接收任务
	 * 
	 * @param task
	 */
	private boolean addReceiveTask(DownloadTask task) {
		boolean flag = false;
		if (task != null && task.message != null) {
			// 去重复
			if (!hasReceiveTask(task.message.rid.intValue())) {
				receiveTasks.add(task);
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 是否已存在的接收任务
	 * 
	 * @param rid
	 */
	public boolean hasReceiveTask(int rid) {
		boolean flag = false;
		if (receiveTasks != null) {
			for (DownloadTask task : receiveTasks) {
				// Scans the whole list and reports true if any task has this rid.
				if (task.message != null && task.message.rid == rid) {
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 添加发送任务
	 * 
	 * @param task
	 */
	private boolean addSendTask(AttachUploader task) {
		boolean flag = false;
		if (task != null && task.attach != null) {
			// 去重复
			if (!hasSendTask(task.attach.itemno.intValue())) {
				sendTasks.add(task);
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 是否已存在的发送任务
	 * 
	 * @param mno
	 */
	public boolean hasSendTask(int mno) {
		boolean flag = false;
		if (receiveTasks != null) {
			for (AttachUploader task : sendTasks) {
				if (task.attach != null && task.attach.itemno.intValue() == mno) {
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 删除发送任务
	 * 
	 * @param task
	 */
	public void removeSendTask(AttachUploader task) {
		if (task != null && sendTasks != null && sendTasks.contains(task)) {
			sendTasks.remove(task);
		}
	}

	/**
	 * 删除接收任务
	 * 
	 * @param task
	 */
	public void removeReceiveTask(DownloadTask task) {
		if (task != null && receiveTasks != null && receiveTasks.contains(task)) {
			receiveTasks.remove(task);
		}
	}

	/**
	 * 提交多媒体发送任务
	 * 
	 * @param task
	 */
	public void submitSend(final AttachUploader task) {
		try {
			if (task != null) {
				// 加入任务队列
				boolean flag = addSendTask(task);
				if (flag) {
					// State 1 is set only for newly added tasks. If execute throws, the exception
					// is swallowed and the task stays listed, so that itemno is rejected until
					// removeSendTask is called.
					task.setUploadState(1);// 队列中状态
					// 提交执行队列
					executor.execute(task);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 提交多媒体接收任务接口
	 * 
	 * @param task
	 */
	public void submitReceive(DownloadTask task) {
		try {
			if (task != null) {
				// 加入任务队列
				boolean flag = addReceiveTask(task);
				if (flag) {
					// Same order as submitSend: the task is listed and marked 1 before it runs.
					task.updateStatus(1);// 队列中状态
					// 提交执行队列
					executor.execute(task);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 中断指定的发送任务，为优先保证用户当前消息传送
	 * 
	 * @param mno
	 */
	public void markSendDone(int mno) {
		if (sendTasks != null) {
			for (AttachUploader task : sendTasks) {
				if (task.attach != null && task.attach.itemno.intValue() == mno) {
					// Flags every matching task; the upload task itself must check
					// uploadInterrupted.
					task.uploadInterrupted = true;
				}
			}
		}
	}

	/**
	 * 标记接收任务
	 * 
	 * @param mno
	 */
	public void markReceived(int mno) {
		if (receiveTasks != null) {
			for (DownloadTask task : receiveTasks) {
				if (task.message != null && task.message.rid == mno) {
					// Sets paused on every download task whose rid matches.
					task.paused = true;
				}
			}
		}
	}

	/**
	 * 设置暂停状态
	 * 
	 * @param pause
	 */
	public void setPaused(boolean pause) {
		// Nothing in this class reads this flag.
		this.paused = pause;
	}

	/**
	 * 获取暂停状态
	 */
	public boolean isPaused() {
		return this.paused;
	}

	/**
	 * 使用线程池执行任务
	 * 
	 * @param run
	 */
	public void execute(Runnable run) {
		// A null task is ignored, and pool exceptions are swallowed.
		if (run != null) {
			try {
				executor.execute(run);
			} catch (Exception e) {
			}
		}
	}

}
