/*
 * Binds award records to rows that announce each win as a short HTML message, with a masked
 * nickname in a coloured font, plus a shortened timestamp. getView reuses recycled rows through an
 * AwardMessageViewHolder kept in the view tag, builds the message with maskNick and Html.fromHtml,
 * and reformats the record time through DateUtil.convertDate. The records list is shared by
 * reference with the caller.
 */
package com.solrano.lexunlottery.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.lexunlottery.util.DateUtil;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardMessageAdapter extends BaseAdapter {
	public List<AwardLogBean> records;
	public Map<String, Integer> positions = new HashMap<String, Integer>();
	public Activity activity;
	Handler handler;

	public AwardMessageAdapter(Activity activity, final List<AwardLogBean> records, Handler handler) {
		this.records = records;
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Keeps the first three characters and appends three asterisks, so "lucky7" becomes "luc***",
	 * while a nick of three or fewer characters, such as "abc", is returned unchanged.
	 */
	public String maskNick(String nick) {
		if (nick.length() > 3) {
			return nick.substring(0, 3) + "***";
		} else {
			return nick;
		}
	}

	@Override
	public int getCount() {
		System.out.println(records.size() + "  =getCount.......");
		// The count comes straight from the shared list, which is printed to standard output on
		// each call.
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AwardMessageViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (AwardMessageViewHolder) convertView.getTag();
		} else {
			// Uses a different row layout from the award log list, though the time and content ids
			// are the same.
			convertView = LayoutInflater.from(activity).inflate(LayoutRes.lottery_list_award_item_all, null);
			viewHolder = new AwardMessageViewHolder();
			viewHolder.time = (TextView) convertView.findViewById(ViewIds.lottery_item_text_id_time);
			viewHolder.message = (TextView) convertView.findViewById(ViewIds.lottery_item_text_id_content);
			convertView.setTag(viewHolder);
		}
		AwardLogBean record = records.get(position);
		if (record != null) {
			String maskedNick = maskNick(record.nick);
			StringBuilder sb = new StringBuilder();
			// The masked nick sits inside a font tag so Html.fromHtml renders it in colour between
			// the two fixed phrases.
			sb.append("恭喜").append("<font color='#c31600'>").append(maskedNick).append("</font>").append("获得")
					.append(record.giftname);
			viewHolder.message.setText(Html.fromHtml(sb.toString()));
			// Turns month/day/year with seconds into a short month/day hour:minute form; if
			// parsing fails the original string is shown unchanged.
			String time = DateUtil.convertDate(record.writetime, "MM/dd/yyyy HH:mm:ss", "MM/dd HH:mm");
			viewHolder.time.setText(time);
		}

		return convertView;
	}
}
