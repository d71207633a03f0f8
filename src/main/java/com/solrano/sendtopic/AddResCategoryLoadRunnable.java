/*
 * Runnable that carries a file category and an id and, when run, passes both to the activity's
 * updateCategoryCount, on whatever thread runs it.
 */
package com.solrano.sendtopic;

import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;

class AddResCategoryLoadRunnable implements Runnable {
	final AddResActivity activity;
	private final FileCategory category;
	private final long id;

	AddResCategoryLoadRunnable(AddResActivity activity, FileCategory category,
			long id) {
		this.activity = activity;
		this.category = category;
		this.id = id;
	}

	@Override
	public void run() {
		activity.updateCategoryCount(category, id);
	}

}
