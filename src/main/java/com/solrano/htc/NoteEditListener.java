/*
 * Opens WriteForumNote on a tapped rule, filled with its forum, topic, title and text, and waits
 * for the editor's result.
 */
package com.solrano.htc;

import android.content.Intent;
import android.view.View;

import com.solrano.sjgslib.bean.TopicNoteBean;

/** A rule's edit button: opens the editor on it; the list reloads when the editor says so. */
class NoteEditListener implements View.OnClickListener {
	final BWBBSNoteEditAct activity;

	NoteEditListener(BWBBSNoteEditAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// NoteListAdapter tags the edit button with its row's note.
		TopicNoteBean note = (TopicNoteBean) v.getTag();
		Intent intent = new Intent(activity, WriteForumNote.class);
		intent.putExtra("forumid", activity.forumId);
		intent.putExtra("topicid", note.TopicID);
		// The title extra makes WriteForumNote fill its fields; the nonzero topic id makes it an
		// edit rather than a new rule.
		intent.putExtra("title", note.Title);
		intent.putExtra("content", note.content);
		// Started for a result, so the editor's refresh extra comes back to this screen.
		activity.startActivityForResult(intent, 1);
	}
}
