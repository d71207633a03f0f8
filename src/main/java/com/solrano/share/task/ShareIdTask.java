/*
 * Calls ShareUtils.getShareUrl with the stored type, 2 unless setType changes it, and keeps the
 * result in shareId. onResult then gives that value to the callback, if one is set.
 */
package com.solrano.share.task;

import android.app.Activity;
import android.util.Log;

import com.solrano.common.share.ShareUtils;
import com.solrano.common.task.BaseTask;

public class ShareIdTask extends BaseTask {

	
	private String shareId;

	private Activity activity;
	private int type=2;
	private ShareIdCallback callback;

	public ShareIdTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected String runTask(String... params) {
		try{
			// An exception is printed and leaves shareId unchanged, which is null on a first run.
			shareId = ShareUtils.getShareUrl(activity.getApplicationContext(),type);
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public ShareIdTask setCallback(ShareIdCallback callback) {
		this.callback = callback;
		return this;
	}
	/**
	 * Takes effect only if called before runTask runs.
	 */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected void onResult(String s) {
		super.onResult(s);
		if (callback != null) {
			Log.v("SHARETASK", "onPostExecute" + shareId);
			callback.onShareId(shareId);
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
