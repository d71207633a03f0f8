/*
 * Shows GroupMemUserBean rows with an avatar, a display name, the user id and a check box whose
 * state lives in each bean's isCheck flag. The list is the caller's own, so a flip made by
 * toggleChecked is visible to the caller through that same list. notifyDataSetChanged then makes
 * getView redraw the boxes from the beans.
 */
package com.solrano.message.group.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.message.group.bean.GroupMemUserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.util.List;

/**
 * The members the group's owner may remove, each row with a check box.
 */
public class GroupMemberSelectAdapter extends BaseListAdapter
{
	private List<GroupMemUserBean> members = null;
	private DisplayImageOptions imageOptions;

	public GroupMemberSelectAdapter(Context context, List<GroupMemUserBean> members)
	{
		super(context);
		this.members = members;
		imageOptions = new DisplayImageOptions.Builder()
		           .showImageForEmptyUri(DrawableResources.default_admin_1)
		           .showImageOnLoading(DrawableResources.default_admin_1)
		           .cacheInMemory(true)
		           .displayer(new RoundedBitmapDisplayer(4))
		           .cacheOnDisk(true)
		           .build();
	}

	/** Flips the row's check; the list is redrawn. */
	public void toggleChecked(int position)
	{
		// A position outside the list is ignored and triggers no redraw.
		if (members != null && position > -1 && position < members.size())
		{
			GroupMemUserBean member = members.get(position);
			member.isCheck = !member.isCheck;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return members == null ? 0 : members.size();
	}

	@Override
	public Object getItem(int position)
	{
		return members != null && position > -1 && position < members.size() ? members.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// No holder is kept, so the four views are looked up on every call, on fresh and recycled
		// rows alike.
		if (convertView == null)
		{
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_group_mem_list_item, null);
		}
		ImageView avatar = (ImageView) convertView.findViewById(ViewIds.groups_img_groups_head_id);
		TextView nick = (TextView) convertView.findViewById(ViewIds.groups_item_groups_user_name_id);
		TextView id = (TextView) convertView.findViewById(ViewIds.groups_item_groups_id_id);
		CheckBox check = (CheckBox) convertView.findViewById(ViewIds.friend_list_item_chenck_box);
		GroupMemUserBean member = (GroupMemUserBean) getItem(position);
		if (member != null)
		{
			ImageLoader.getInstance().displayImage(member.userface, avatar, imageOptions);
			// The name falls back from gnick to nick to the numeric userid, which also fills the
			// separate id text.
			String name = !TextUtils.isEmpty(member.gnick) ? member.gnick : member.nick;
			nick.setText(!TextUtils.isEmpty(name) ? name : "" + member.userid);
			id.setText("" + member.userid);
			// The box is set from the bean on every call, so a recycled row shows this member's
			// check rather than the previous one's.
			check.setChecked(member.isCheck);
		}
		return convertView;
	}
}
