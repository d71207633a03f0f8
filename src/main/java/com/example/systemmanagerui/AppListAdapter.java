/*
 * Feeds the main list with one plain text row per AppEntry. Each row's click is handled by an
 * ItemClickListener, which opens that entry's layout.
 */
package com.example.systemmanagerui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AppListAdapter extends BaseAdapter
{
	final MainActivity activity;
	public List<AppEntry> items;

	public AppListAdapter(MainActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Row ids are simply positions, so an id shifts if items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView)convertView;
		// A new TextView is styled only when nothing is recycled; a recycled convertView is cast
		// to TextView, so rows must stay TextViews.
		if (convertView == null) {
			view = new TextView(activity.context);
			view.setTextSize(18);
			view.setPadding(10, 20, 10, 20);
			view.setTextColor(activity.context.getResources().getColor(ColorRes.sort_text_color));
		}
		view.setText(items.get(position).label);
		// The listener is replaced on every bind, so a recycled row always opens the layout of its
		// current position.
		view.setOnClickListener(new ItemClickListener(this, position));
		return view;
	}
}
