/*
 * Shows merchant titles in list rows and makes each row open the merchant's web page when tapped.
 * getView reuses rows through a MerchantViewHolder held in the view tag, writes the title, and
 * attaches a fresh MerchantClickListener to the row container. The listener reads the adapter's
 * activity when a tap happens.
 */
package com.solrano.lexunlottery.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.clientaward.bean.MerchantBean;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantAdapter extends BaseAdapter {
	public List<MerchantBean> merchants;
	public Map<String, Integer> positions = new HashMap<String, Integer>();
	public Activity activity;
	Handler handler;

	public MerchantAdapter(Activity activity, final List<MerchantBean> merchants, Handler handler) {
		this.merchants = merchants;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		System.out.println(merchants.size() + "  =getCount.......");
		return merchants.size();
	}

	@Override
	public Object getItem(int position) {
		return merchants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MerchantViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (MerchantViewHolder) convertView.getTag();
		} else {
			// Reuses the award item layout; the merchant title goes into its content text view.
			convertView = LayoutInflater.from(activity).inflate(LayoutRes.lottery_list_award_item, null);
			viewHolder = new MerchantViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(ViewIds.lottery_item_text_id_content);
			viewHolder.container = (LinearLayout) convertView.findViewById(ViewIds.lottery_item_id_award);
			convertView.setTag(viewHolder);
		}
		MerchantBean merchant = merchants.get(position);
		if (merchant != null) {
			viewHolder.title.setText(merchant.title);

			// A new listener is set on every bind, so a recycled row always opens the merchant now
			// shown in it, not the one it showed before.
			viewHolder.container.setOnClickListener(new MerchantClickListener(this, merchant));// 添加监听器
		}

		return convertView;
	}
}
