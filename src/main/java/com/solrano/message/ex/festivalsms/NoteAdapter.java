/*
 * Lists the notes of one category as text rows. addNotes appends notes and refreshes the list.
 * Each row's click listener carries its note, so the tapped text can be returned to the hosting
 * activity.
 */
package com.solrano.message.ex.festivalsms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.NoteBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends BaseAdapter {

	Context context;
	/**
	 * Starts empty and is never reassigned, so the null checks below never fail.
	 */
	private List<NoteBean> notes = new ArrayList<NoteBean>();
	private LayoutInflater inflater = null;

	public NoteAdapter(Context _context) {
		this.context = _context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addNotes(List<NoteBean> _notes) {
		// Appends instead of replacing; passing a null list throws from addAll.
		notes.addAll(_notes);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return notes != null ? notes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null.
		return (notes != null && position >= 0 && position < getCount()) ? notes
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NoteBean note = (NoteBean) getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutRes.solrano_pmsg_recommended_content_item, null);
		}
		TextView textView = (TextView) convertView
				.findViewById(ViewIds.recommended_festival_content);
		textView.setText(note.msg);
		// Rebinding on every call keeps a recycled row tied to the note it now shows.
		convertView.setOnClickListener(new NoteClickListener(this, note));
		return convertView;
	}

}
