/*
 * Splash timer: the worker thread sleeps for three seconds, then on the UI thread the task calls
 * FriendUiUtils.showGuideIfNewVersion and finishes the splash activity.
 */
package com.solrano.message.message;

import android.content.Context;
import android.os.AsyncTask;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 闪屏异步任务
 */
class SplashLoadTask extends AsyncTask {
	
	/**
	 * Description: activity
	 */
	final MessageLodingAct activity;

	SplashLoadTask(MessageLodingAct activity) {
		this.activity = activity;
	}

	protected Integer delayInBackground (Integer... params) {
		try {
			// If the sleep is interrupted, the stack trace is printed and the splash ends early.
			Thread.currentThread().sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is always null, and finishLoading does not use it.
		return null;
	}

	
	/**
	 * 闪屏方法结束
	 * 
	 * @param result
	 */
	protected void finishLoading (Integer result) {
		// 在UI线程执行
		super.onPostExecute(result);
		FriendUiUtils.showGuideIfNewVersion((Context) activity.currentActivity);
		// 结束当前界面
		activity.finish();

	}

	@Override
	protected Object doInBackground (Object... params) {
		return delayInBackground((Integer[]) params);

	}

	@Override
	protected void onPostExecute (Object result) {
		finishLoading((Integer) result);
	}
}
