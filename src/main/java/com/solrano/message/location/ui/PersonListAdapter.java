/*
 * Shows each string of the popup's items as one text row. Row views are reused through a
 * ViewHolder kept in each row's tag.
 */
package com.solrano.message.location.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

class PersonListAdapter extends BaseAdapter {
	final NearPersonPopup popup;

	PersonListAdapter(NearPersonPopup popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		// A null items list shows as an empty list, which also keeps getView from ever indexing
		// into it.
		return popup.items != null ? popup.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return popup.items != null ? popup.items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// New rows are inflated once and tagged with their holder. Recycled rows reuse that
		// holder, so findViewById runs only once per created view.
		if (convertView == null) {
			convertView = popup.inflater
					.inflate(LayoutRes.solrano_near_person_tab_item, null);
			vh = new ViewHolder(this);
			vh.nameText = (TextView) convertView
					.findViewById(ViewIds.solrano_near_person_tab_item_text);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		vh.nameText.setText(popup.items.get(position));
		return convertView;
	}
}
