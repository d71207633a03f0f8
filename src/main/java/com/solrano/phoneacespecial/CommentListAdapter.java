/*
 * Feeds SpecialCommentListAct's comments into a list, reading rows straight from the activity's
 * comments field each time rather than keeping its own copy. getView picks one of two row layouts
 * by the activity's ifComment flag, caches the row's TextViews in a CommentViewHolder kept as the
 * view tag, and fills them from the TTopicRlyInfo at that position. Floor labels depend on
 * totalCount, which CommentListCallback sets from the server total before it notifies the adapter.
 */
package com.solrano.phoneacespecial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.TTopicRlyInfo;

/**
 * 评论列表adapter
 */
class CommentListAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private CommentViewHolder holder;
	private TTopicRlyInfo topic;
	/**
	 * Total reply count from the server; floor labels count down from it, so it must be set before
	 * rows are bound or every floor is computed from 0.
	 */
	private int totalCount = 0;
	final SpecialCommentListAct activity;
	
	public CommentListAdapter(SpecialCommentListAct activity){
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}
	
	public void setTotalCount(int total){
		this.totalCount = total;
	}
	
	@Override
	public int getCount() {
		return activity.comments != null ? activity.comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.comments != null ? activity.comments
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			// ifComment has to stay fixed while rows exist: a recycled view keeps the holder of
			// the layout that created it, and the comment layout never assigns floorView.
			if (activity.ifComment) {
				convertView = inflater.inflate(LayoutRes.special_forum_item_part_60_item, null);
				holder.nameView = (TextView) convertView.findViewById(ViewIds.special_forum_item_mian_6_footer_text_id);
				holder.timeView = (TextView) convertView.findViewById(ViewIds.special_forum_item_mian_6_footer_time_id);
				holder.contentView = (TextView) convertView.findViewById(ViewIds.special_forum_item_mian_6_footer_texts_id);
			} else {
				convertView = inflater.inflate(LayoutRes.special_forum_item_part_61m, null);
				holder.nameView = (TextView) convertView.findViewById(ViewIds.special_forum_item_part_56_tvname_id);
				holder.floorView = (TextView) convertView.findViewById(ViewIds.special_forum_item_part_56_tvl_id);
				holder.timeView = (TextView) convertView.findViewById(ViewIds.special_forum_item_part_56_tvteday_id);
				holder.contentView = (TextView) convertView.findViewById(ViewIds.special_forum_item_part_56_tv_id);
			}
			
			
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		if (activity.comments != null){
			topic = activity.comments.get(position);
			if (topic != null){
				holder.timeView.setText(activity.nullToEmpty(topic.credate));
				holder.contentView.setText(activity.nullToEmpty(topic.content));
				if (activity.ifComment) {
					holder.nameView.setText(topic.nick + "(" + topic.userid + ")");
				} else {
					holder.nameView.setText(activity.nullToEmpty(topic.nick));
					// Floors count down from the newest reply: with totalCount 50, position 0
					// shows 50楼 and position 3 shows 47楼.
					holder.floorView.setText((totalCount - position) + "楼");
				}
			}
		}
		return convertView;
	}

}
