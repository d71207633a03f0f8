/*
 * Puts a loaded rule list into BWBBSNoteEditAct's notes and redraws the list; on failure it shows
 * a message instead.
 */
package com.solrano.htc;

import com.solrano.htc.task.LoadCallback;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.pagebean.NoteListPageBean;

/** Shows the forum's rules once loaded and closes the loading dialog. */
class NoteLoadCallback implements LoadCallback<NoteListPageBean> {
	final BWBBSNoteEditAct activity;

	NoteLoadCallback(BWBBSNoteEditAct activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(NoteListPageBean result) {
		// Dismissed first, so the dialog also closes on failure.
		ToastHelper.dismissDialog();
		if (result == null || result.errortype != 0) {
			ToastHelper.showToast(activity, result == null ? "获取数据失败" : result.msg);
			return;
		}
		// The list is replaced, not added to; a null listnote leaves it empty.
		activity.notes.clear();
		if (result.listnote != null) {
			activity.notes.addAll(result.listnote);
		}
		// Redraws the rows from the refilled activity.notes.
		activity.adapter.notifyDataSetChanged();
	}
}
