/*
 * Sends the editor's title and content as a topic update and reports back to WriteForumNote. On
 * success the editor closes and asks the rules screen to refresh. On error the editor stays open
 * with its text and shows the server's msg.
 */
package com.solrano.htc;

import com.solrano.common.task.BaseTask;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.api.ForumApi;
import com.solrano.sjgslib.pagebean.BasePageBean;

/** Saves a forum rule: a topic update with the note flag. */
class NoteSaveTask extends BaseTask {
	final WriteForumNote activity;
	private final String title, content;
	private BasePageBean result;

	NoteSaveTask(WriteForumNote activity, String title, String content) {
		super(activity);
		this.activity = activity;
		this.title = title;
		this.content = content;
	}

	@Override
	protected String runTask(String... params) {
		// The topic id is 0 for a new rule, as WriteForumNote sets it; the ids come from the
		// editor when the task runs.
		result = new ForumApi(activity).updateTopic(activity.topicId, activity.forumId, title, content, 0, 0, 1);
		return null;
	}

	@Override
	protected void onResult(String message) {
		super.onResult(message);
		// Closes the dialog WriteForumNote opened before execute.
		ToastHelper.dismissDialog();
		if (result.errortype == 0) {
			activity.onSaved();
		} else {
			ToastHelper.showToast(activity, result.msg);
		}
	}
}
