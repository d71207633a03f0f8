/*
 * Lists group-send recipients, each row showing a rounded avatar loaded through the image loader
 * and the recipient's nickname or, when that is empty, the numeric user id. getView inflates or
 * reuses a row, keeps the view holder as the row's tag and passes it to bindView, which reads the
 * item through getItem. When the list is null, count and item lookups fall back to the base
 * adapter.
 */
package com.solrano.message.adapter;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseListAdapter
{
	private List<GroupSendBean> sendGroups = null;
	
	/**
	 * Built once per adapter: the default admin image shows while loading and on failure, images
	 * are cached in memory and on disk, and corners are rounded with radius 4.
	 */
	private DisplayImageOptions imageOptions;
	
	public GroupMemberAdapter(Context context, List<GroupSendBean> sendGroups)
	{
		super(context);
		this.sendGroups = sendGroups;
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(com.solrano.parts.DrawableResources.default_admin_1)
		.showImageOnFail(com.solrano.parts.DrawableResources.default_admin_1)
		.cacheInMemory(true)
		.displayer(new RoundedBitmapDisplayer(4))
		.cacheOnDisk(true)
		.build();
	}
	
	public void bindView(GroupMemberViewHolder viewHolder, int position)
	{
		if (viewHolder != null) {
			GroupSendBean item = (GroupSendBean) getItem(position);
			if (item != null) {
				ImageLoader.getInstance().displayImage(item.userface, viewHolder.headView, imageOptions);
				String nick = item.nick;
				// A blank nickname falls back to the id, so userid 12345 with no nick shows
				// "12345".
				if (nick != null && !TextUtils.isEmpty(nick)) {
					viewHolder.nickView.setText(nick);
				}
				else {
					viewHolder.nickView.setText("" + item.userid);
				}
			}
		}
	}
	
	
	@Override
	public int getCount() 
	{
		if (sendGroups != null) {
			return sendGroups.size();
		}
		else {
			return super.getCount();
		}
	}

	@Override
	public Object getItem(int position) 
	{
		// Positions outside the list, such as -1 or size, go to the base adapter instead of
		// throwing.
		if (sendGroups != null && position > -1 && position < sendGroups.size()) {
			return sendGroups.get(position);
		}
		else {
			return super.getItem(position);
		}
	}

	@Override
	public long getItemId(int position) 
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		GroupMemberViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GroupMemberViewHolder();
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_message_send_groups_list_people_item, null);
			viewHolder.headView = (ImageView) convertView.findViewById(ViewIds.message_groups_people_head_id);
			viewHolder.nickView = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
			convertView.setTag(viewHolder);
		}
		else {
			// Views are looked up again even on reuse, so the holder is refreshed from the
			// recycled row.
			viewHolder = (GroupMemberViewHolder) convertView.getTag();
			viewHolder.headView = (ImageView) convertView.findViewById(ViewIds.message_groups_people_head_id);
			viewHolder.nickView = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
		}
		bindView(viewHolder, position);
		return convertView;
	}

}
