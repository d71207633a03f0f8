/*
 * Submits a share of the given type, sourceId and sourceKey through ShareRequest, keeps the
 * returned url, and passes it to the callback in onResult. The setters chain. The context field is
 * set only by setContext, so it must be called before runTask.
 */
package com.solrano.share.task;

import android.app.Activity;
import android.content.Context;

import com.solrano.common.task.BaseTask;
import com.solrano.share.message.ShareRequest;

public class ShareUrlTask extends BaseTask {
	private int type;
	private String sourceId;
	private String sourceKey;
	private ShareUrlCallback callback;
	private String url;
	private Context context;

	public ShareUrlTask(Activity activity) {
		super(activity);
	}

	public ShareUrlTask setType(int type) {
		this.type = type;
		return this;
	}

	public ShareUrlTask setContext(Context context) {
		this.context = context;
		return this;
	}

	public ShareUrlTask setCallback(ShareUrlCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	protected String runTask(String... params) {
		ShareRequest req = new ShareRequest(context);
		// Unlike ShareIdTask, exceptions here are not caught inside runTask.
		url = req.submitShare(type, sourceId, sourceKey);
		return null;
	}

	public ShareUrlTask setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public ShareUrlTask setSourceKey(String sourceKey) {
		this.sourceKey = sourceKey;
		return this;
	}

	@Override
	protected void onResult(String s) {
		super.onResult(s);
		if (callback != null) {
			// url is whatever runTask stored, and it stays null if runTask did not assign it.
			callback.onShareUrl(url);
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
