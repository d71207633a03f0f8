/*
 * Binds a list of award records to list rows, showing each record's time and gift name. The list
 * view calls getCount and getView; getView inflates a row only when no recycled view is offered,
 * caches its two text views in an AwardLogViewHolder stored as the view tag, and fills them from
 * the record at that position. The records list is held by reference, so the caller changes it and
 * refreshes the adapter.
 */
package com.solrano.lexunlottery.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.clientaward.bean.AwardLogBean;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardLogAdapter extends BaseAdapter {
	public List<AwardLogBean> records;
	public Map<String, Integer> positions = new HashMap<String, Integer>();
	public Activity activity;
	Handler handler;

	/**
	 * Stores the caller's list itself, so later changes to that list show up at the next refresh.
	 */
	public AwardLogAdapter(Activity activity, final List<AwardLogBean> records, Handler handler) {
		this.records = records;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// Writes the row count to standard output on every call the list view makes.
		System.out.println(records.size() + "  =getCount.......");
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AwardLogViewHolder viewHolder = null;
		// A recycled row already carries its holder in the tag, so the findViewById lookups are
		// skipped.
		if (convertView != null) {
			viewHolder = (AwardLogViewHolder) convertView.getTag();
		} else {
			// Inflating with a null parent means the root layout parameters of the item layout are
			// not applied from a parent.
			convertView = LayoutInflater.from(activity).inflate(LayoutRes.lottery_list_award_item, null);
			viewHolder = new AwardLogViewHolder();
			viewHolder.time = (TextView) convertView.findViewById(ViewIds.lottery_item_text_id_time);
			viewHolder.gift = (TextView) convertView.findViewById(ViewIds.lottery_item_text_id_content);
			convertView.setTag(viewHolder);
		}
		AwardLogBean record = records.get(position);
		// A null entry skips binding, so a reused row keeps whatever text it last showed.
		if (record != null) {
			viewHolder.time.setText(record.writetime);
			viewHolder.gift.setText(record.giftname);
		}

		return convertView;
	}
}
