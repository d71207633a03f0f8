/*
 * Save-draft handler: it marks the open article as waiting to send, saves it, hides the keyboard,
 * adds it to the shared drafts and closes the screen.
 */
package com.solrano.sendtopic;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.face.AndroidUtil;

class WriteTopicSaveDraftClickListener implements OnClickListener {
	final WriteTopicActivity activity;

	WriteTopicSaveDraftClickListener(WriteTopicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Log.v("WriteTopicActivity","保存草稿贴......"+ activity.article);
		if (activity.article != null) {
			Log.v("WriteTopicActivity","保存草稿贴......" + 0);
			// The state is set before saving so the stored record carries the draft status.
			activity.article.setArticleState(Article.STATE_SEND_WAIT);
			// If saving fails the screen stays open and nothing is added to the drafts.
			if (activity.saveArticle(activity.article)) {
				AndroidUtil.hideSoftInput(activity);
				SendingActivity
						.addToDrafts(activity.article);
				activity.finish();
			}

		} else {
			// With no article there is nothing to save, so the screen just closes.
			Log.v("WriteTopicActivity","保存草稿贴......" + 1);
			activity.finish();
		}
		System.out.println("   yes .............");
	}

}
