/*
 * A ProgressTask that makes one topic-reply management call and hands the resulting page to a
 * ResultCallback. Callers set type, topic and, for type 1, pageIndex before running it. runTask
 * stores the page in a field, and onResult later passes that field to the listener.
 */
package com.solrano.sendtopic.task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solrano.common.task.ProgressTask;
import com.solrano.sjgslib.api.TopicManageApi;
import com.solrano.sjgslib.bean.TopicExBean;
import com.solrano.sjgslib.pagebean.BasePageBean;

public class AttachmentActionTask extends ProgressTask {
	private BasePageBean page;
	private ResultCallback listener;
	private TopicExBean topic;
	private Context context;
	private int type = 0;
	private int pageIndex = 0;

	public AttachmentActionTask(Activity activity) {
		super(activity);
		this.context = activity.getApplicationContext();
	}

	public AttachmentActionTask setListener(ResultCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected String runTask(String... params) {
		// Type 0 calls manageTopicReply, and type 1 calls setReplyHidden with pageIndex. Any other
		// type leaves page unchanged, so on a first run the listener gets null. topic must be set
		// for types 0 and 1.
		switch (type) {
		case 0:
			page = new TopicManageApi(context).manageTopicReply(topic.topicid, topic.rid);
			break;
		case 1:
			page = new TopicManageApi(context).setReplyHidden(topic.topicid, topic.rid, pageIndex);
			break;
		default:
			break;
		}
		return null;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTopic(TopicExBean topic) {
		this.topic = topic;
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		if (listener != null) {
			Log.v("HXYTASK", "onPostExecute" + page);
			listener.onPageLoaded(page);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

}
