/*
 * Lists pushed topics, each row showing an icon, the topic title and the topic description, with
 * the content and time views hidden. getView builds a row and its holder only when no recycled
 * view is given, then binds the item at the position straight from the list. The topics list must
 * be non-null, since count and item lookups use it without checks. getItemId returns the position
 * itself.
 */
package com.solrano.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.util.BitmapUtils;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 描述:话题推送数据适配器
 */
public class TopicPushAdapter extends BaseAdapter
{
	public List<TopicPushBean> topics;
	public Context context;

	public TopicPushAdapter(Context context, List<TopicPushBean> topics)
	{
		super();
		this.topics = topics;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		System.out.println(topics.size()+"  =getCount.......");
		return topics.size();
	}

	@Override
	public Object getItem(int position)
	{
		return topics.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2)
	{
		System.out.println(position+"  getview.......");
		TopicPushViewHolder holder = null;
		if (convertView != null)
		{
			holder = (TopicPushViewHolder) convertView.getTag();
		}
		else
		{
			convertView = LayoutInflater.from(context).inflate(LayoutRes.solrano_pmsg_rely_item, null);
			holder = new TopicPushViewHolder(this);
			holder.headView = (ImageView) convertView.findViewById(ViewIds.flea_market_details_use_head);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.flea_market_details_use_nick);
			holder.tagView = (TextView) convertView.findViewById(ViewIds.flea_goods_message_rly);
			holder.contentView = (TextView) convertView.findViewById(ViewIds.flea_goods_message_content);
			holder.timeView = (TextView) convertView.findViewById(ViewIds.flea_goods_message_time);
			convertView.setTag(holder);
		}
		TopicPushBean bean = topics.get(position);
		if (bean != null)
		{
			// With an icon URL the image loader fetches it; otherwise the bundled tip icon is
			// decoded at half size, and if that throws, at quarter size.
			if (!TextUtils.isEmpty(bean.ico))
				ImageLoader.getInstance().displayImage(bean.ico, holder.headView);
			else
				try
				{
					holder.headView.setImageBitmap(BitmapUtils.loadHalfSizeBitmap(context, DrawableResources.messager_ico120_tip));
				}
				catch (Exception e)
				{
					holder.headView.setImageBitmap(BitmapUtils.loadQuarterSizeBitmap(context, DrawableResources.messager_ico120_tip));
					e.printStackTrace();
				}
			holder.titleView.setText(bean.topictitle);
			holder.tagView.setText(bean.topicdes);
			// Hidden on each bind, recycled rows included, since topics fill only the icon, title
			// and description.
			holder.contentView.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
