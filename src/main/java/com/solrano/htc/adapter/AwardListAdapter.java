/*
 * Binds a topic's award winners to list rows, one row per TopicPrizeLogBean. It shows the winner's
 * nick and the goods with their count, plus the win time when showTime is set.
 */
package com.solrano.htc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.htc.R;
import com.solrano.sjgslib.bean.TopicPrizeLogBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A topic's award winners: who got what, and how many; with showTime, also when.
 */
public class AwardListAdapter extends BaseAdapter {
	private final Context context;
	private final boolean showTime;
	/**
	 * Public and changed directly by AwardLoadCallback, which then calls notifyDataSetChanged.
	 */
	public final List<TopicPrizeLogBean> awards = new ArrayList<TopicPrizeLogBean>();

	public AwardListAdapter(Context context, boolean showTime) {
		this.context = context;
		this.showTime = showTime;
	}

	@Override
	public int getCount() {
		return awards.size();
	}

	@Override
	public Object getItem(int position) {
		return awards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id; rows have no stable id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused; both texts are set on every bind, so nothing from the old
			// row stays.
			convertView = LayoutInflater.from(context).inflate(R.layout.htc_list_item, parent, false);
		}
		TopicPrizeLogBean award = awards.get(position);
		((TextView) convertView.findViewById(R.id.htc_item_title)).setText(award.prizenick);
		// For example, goodsname "Coin" with prizenum 5 gives "Coin x5".
		String info = award.goodsname + " x" + award.prizenum;
		if (showTime) {
			// writetime is read as milliseconds since the epoch and formatted in the device's time
			// zone, with a new formatter on each bind.
			info += "  " + new SimpleDateFormat("MM-dd HH:mm").format(new Date(award.writetime));
		}
		((TextView) convertView.findViewById(R.id.htc_item_info)).setText(info);
		return convertView;
	}
}
