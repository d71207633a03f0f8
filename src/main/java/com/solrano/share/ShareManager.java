/*
 * Builds an intent for ShareActivity that carries the content, and starts it from whatever context
 * the manager was made with.
 */
package com.solrano.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solrano.share.model.ShareContent;

/**
 * Opens the share screen for a piece of content.
 */
public class ShareManager {
	private final Context context;

	private ShareManager(Context context) {
		this.context = context;
	}

	public static ShareManager from(Activity activity) {
		return new ShareManager(activity);
	}

	/**
	 * Like from, this builds a new manager on every call; nothing is shared between instances.
	 */
	public static ShareManager getInstance(Context context) {
		return new ShareManager(context);
	}

	/**
	 * ShareActivity reads the content from the "share" extra.
	 */
	public void share(ShareContent content) {
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("share", content);
		// Starting an activity from a non-Activity context needs a new task, or startActivity
		// throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
