/*
 * Shows a tapped rule's title and text in a dialog whose single button only closes it.
 */
package com.solrano.htc;

import android.app.AlertDialog;
import android.view.View;

import com.solrano.sjgslib.bean.TopicNoteBean;

/** A rule tapped: shows its text. */
class NoteItemClickListener implements View.OnClickListener {
	final BWBBSNoteEditAct activity;

	NoteItemClickListener(BWBBSNoteEditAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag is the note NoteListAdapter set on the row.
		TopicNoteBean note = (TopicNoteBean) v.getTag();
		new AlertDialog.Builder(activity).setTitle(note.Title).setMessage(note.content)
				.setPositiveButton("确定", null).show();
	}
}
