/*
 * Applies a loaded page of replies to SpecialCommentListAct: a result with a list is added to the
 * activity's comments, the adapter's total is updated and the list is refreshed, while a result
 * without a list shows its msg as a toast. Both onSuccess and onError end by dismissing the
 * loading dialog.
 */
package com.solrano.phoneacespecial;

import android.widget.Toast;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.error.LoadException;
import com.solrano.phoneacespecial.task.EmptyCallback;

/**
 * 评论回调
 */
class CommentListCallback extends EmptyCallback<JsonTopicListEntity> {

	final SpecialCommentListAct activity;
	
	/**
	 * True when this load was started as a refresh; the bottom layout is then hidden once data
	 * arrives.
	 */
	private boolean refresh;

	public CommentListCallback(SpecialCommentListAct activity, boolean refresh) {
		super();
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onError(LoadException e) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void onSuccess(JsonTopicListEntity result) {
		if (result != null && result.list != null) {
			if (refresh){
				activity.hideBottomLayout();
			}
			// The activity's loading flag marks a fresh load, so old comments are dropped before
			// the new ones are added; otherwise the page is appended.
			if (activity.loading) {
				activity.comments.clear();
				activity.loading = false;
			}
			activity.comments.addAll(result.list);
			
			activity.adapter.setTotalCount(result.topicrlytotal);
			activity.adapter.notifyDataSetChanged();
		} else {
			if (result != null) {
				Toast.makeText(activity.context, result.msg, Toast.LENGTH_SHORT).show();
			}
		}
		activity.dismissLoadingDialog();
	}

}
