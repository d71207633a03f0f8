/*
 * Adapts a list owned by the caller to grid cells and reserves the first cell for an invite entry.
 * getCount adds one for that cell, and getView shifts every later position down by one before
 * calling getItem. Cells are recycled through a GroupMemberHolder kept in the view's tag, so each
 * branch of getView sets both the avatar and the text.
 */
package com.solrano.message.group.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.util.List;

/**
 * All members of a group in a grid: cell 0 invites new members, cell i + 1 shows member i, so
 * getItem takes the member's index.
 */
public class GroupMemberDetailAdapter extends BaseListAdapter
{
	private List<GroupUserBean> users = null;
	private DisplayImageOptions imageOptions;

	public GroupMemberDetailAdapter(Context context, List<GroupUserBean> users)
	{
		super(context);
		this.users = users;
		imageOptions = new DisplayImageOptions.Builder()
		           .showImageForEmptyUri(DrawableResources.default_admin_1)
		           .showImageOnLoading(DrawableResources.default_admin_1)
		           .cacheInMemory(true)
		           .displayer(new RoundedBitmapDisplayer(4))
		           .cacheOnDisk(true)
		           .build();
	}

	@Override
	public int getCount()
	{
		// A null or empty list still yields 1, leaving only the invite cell; 3 members yield 4
		// cells.
		return (users == null ? 0 : users.size()) + 1;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions outside the member list, including -1, give null instead of throwing.
		return users != null && position > -1 && position < users.size() ? users.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GroupMemberHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_groups_group_member_item, null);
			holder = new GroupMemberHolder();
			holder.avatar = (ImageView) convertView.findViewById(ViewIds.groups_member_head_id);
			holder.nick = (TextView) convertView.findViewById(ViewIds.groups_member_nickname_id);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GroupMemberHolder) convertView.getTag();
		}
		// Cell 0 returns before any member binding, so its fixed text and add-people image are all
		// it shows.
		if (position == 0)
		{
			holder.nick.setText(StringResources.groups_text_ask_new_member);
			holder.avatar.setImageResource(DrawableResources.leuxun_pmsg_click_groups_add_people);
			return convertView;
		}
		GroupUserBean bean = (GroupUserBean) getItem(position - 1);
		if (bean != null)
		{
			ImageLoader.getInstance().displayImage(bean.userface, holder.avatar, imageOptions);
			// The name falls back from gnick to nick to the userid as text: gnick empty and nick
			// "Ann" show "Ann", and both empty with userid 42 show "42".
			String nick = !TextUtils.isEmpty(bean.gnick) ? bean.gnick : bean.nick;
			holder.nick.setText(!TextUtils.isEmpty(nick) ? nick : "" + bean.userid);
		}
		return convertView;
	}
}
