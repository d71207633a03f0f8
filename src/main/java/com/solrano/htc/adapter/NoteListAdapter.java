/*
 * Binds a forum's rules to rows. Row taps and edit-button taps go to two separate listeners, and
 * each finds its note in the tapped view's tag. The adapter reads the caller's list itself, so the
 * caller refills that list and then notifies.
 */
package com.solrano.htc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.htc.R;
import com.solrano.sjgslib.bean.TopicNoteBean;

import java.util.List;

/**
 * A forum's rules: title and author a row, with an edit button; both listeners get the row's
 * TopicNoteBean as the view's tag.
 */
public class NoteListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * The caller's list itself; clearing and refilling it, then notifying, updates the rows.
	 */
	private final List<TopicNoteBean> notes;
	private View.OnClickListener itemClickListener;
	private View.OnClickListener editListener;

	public NoteListAdapter(Context context, List<TopicNoteBean> notes) {
		this.context = context;
		this.notes = notes;
	}

	public void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setEditListener(View.OnClickListener editListener) {
		this.editListener = editListener;
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int position) {
		return notes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.htc_list_item, parent, false);
		}
		TopicNoteBean note = notes.get(position);
		((TextView) convertView.findViewById(R.id.htc_item_title)).setText(note.Title);
		((TextView) convertView.findViewById(R.id.htc_item_info)).setText(note.nick);
		// The edit button is made visible here; this is the list of the three that uses it.
		View edit = convertView.findViewById(R.id.htc_item_edit);
		edit.setVisibility(View.VISIBLE);
		// Tags and listeners are set on every bind, so a recycled row never hands on the note it
		// showed before.
		edit.setTag(note);
		edit.setOnClickListener(editListener);
		convertView.setTag(note);
		convertView.setOnClickListener(itemClickListener);
		return convertView;
	}
}
