/*
 * Loads a forum's rule list through ForumListApi. It is built by chaining setters and started by
 * load, and hands the result to the callback set before load.
 */
package com.solrano.htc.task;

import android.app.Activity;
import android.content.Context;

import com.solrano.common.task.BaseTask;
import com.solrano.sjgslib.api.ForumListApi;
import com.solrano.sjgslib.pagebean.NoteListPageBean;

/**
 * Loads a forum's rules (its notes).
 */
public class NoteListTask extends BaseTask {
	/**
	 * Stays 0 unless setForumId is called before load.
	 */
	private int forumId;
	private LoadCallback<NoteListPageBean> callback;
	private NoteListPageBean result;

	public NoteListTask(Activity activity) {
		super(activity);
	}

	/**
	 * Replaces the context BaseTask took, which the API call uses.
	 */
	public NoteListTask setContext(Context context) {
		this.context = context;
		return this;
	}

	public NoteListTask setForumId(int forumId) {
		this.forumId = forumId;
		return this;
	}

	public NoteListTask setCallback(LoadCallback<NoteListPageBean> callback) {
		this.callback = callback;
		return this;
	}

	public void load() {
		execute();
	}

	@Override
	protected String runTask(String... params) {
		result = new ForumListApi(context).getNoteList(forumId);
		return null;
	}

	@Override
	protected void onResult(String message) {
		super.onResult(message);
		callback.onLoaded(result);
	}
}
