/*
 * Binds the forum admin menu items to rows. Each row carries its ArticleType as the tag and the
 * listener set here, so one listener can tell the items apart.
 */
package com.solrano.htc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.htc.R;
import com.solrano.sendtopic.bean.ArticleType;

import java.util.List;

/**
 * The forum admin menu: one row per item; a tap hands the row's ArticleType (its tag) to the item
 * listener.
 */
public class ManagerMenuAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Kept as given, not copied.
	 */
	private final List<ArticleType> items;
	/**
	 * Null until setItemListener is called; rows bound before then get no listener.
	 */
	private View.OnClickListener itemListener;

	public ManagerMenuAdapter(Context context, List<ArticleType> items) {
		this.context = context;
		this.items = items;
	}

	public void setItemListener(View.OnClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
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
		ArticleType item = items.get(position);
		((TextView) convertView.findViewById(R.id.htc_item_title)).setText(item.name);
		// Tag and listener are set on every bind, so a recycled row carries the item it now shows,
		// not the one it showed before.
		convertView.setTag(item);
		convertView.setOnClickListener(itemListener);
		return convertView;
	}
}
