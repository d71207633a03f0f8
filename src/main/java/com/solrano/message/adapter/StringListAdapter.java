/*
 * Shows each string of a list in a single TextView row. The row's holder is kept in the view tag
 * so that recycled rows reuse it.
 */
package com.solrano.message.adapter;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.parts.R;

import java.util.List;

public class StringListAdapter extends BaseListAdapter {

	private List<String>	items			= null;

	public StringListAdapter(Context context, List<String> items) {

		super(context);

		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list falls back to BaseListAdapter's count rather than zero.
		return items != null ? items.size() : super.getCount();
	}

	@Override
	public Object getItem(int position) {
		return items != null && position < items.size()
				&& position >= 0 ? items.get(position) : super
				.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextViewHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.solrano_pmsg_contact_text,
					null);

			holder = new TextViewHolder(this);

			holder.textView = (TextView) convertView
					.findViewById(R.id.message_text_view_id);

			convertView.setTag(holder);
		} else {

			// A recycled row carries the holder set in the inflate branch, but its text view is
			// still looked up again.
			holder = (TextViewHolder) convertView.getTag();

			holder.textView = (TextView) convertView
					.findViewById(R.id.message_text_view_id);
		}

		String item = (String) getItem(position);
		// A null item leaves the text unchanged, so a recycled row shows whatever it last held.
		if (item != null) {
			holder.textView.setText(item);
		}
		
		return convertView;
	}

}
