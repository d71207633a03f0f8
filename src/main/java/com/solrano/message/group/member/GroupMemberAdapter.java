/*
 * Feeds the group member grid from a list of GroupUserBean, capped at a fixed number of rows, with
 * an optional trailing add item. getCount decides how many rows exist, and isAddItem and bindView
 * both treat the last of them as the add item when add mode is on. getView recycles row views
 * through GroupMemberHolder before binding. setAddMode changes the rule used by the next count.
 */
package com.solrano.message.group.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;

import java.util.List;

/**
 * 群成员的Adapter
 * 
 */
public class GroupMemberAdapter extends BaseListAdapter
{
	private List<GroupUserBean> users = null;
	private int maxVisibleCount = 7;
	private boolean addMode=false;
	private DisplayImageOptions imageOptions;

	public GroupMemberAdapter(Context context, List<GroupUserBean> users,boolean addMode)
	{
		super(context);
		this.users = users;
		// Avatars load with rounded corners and a default image while loading or when the Uri is
		// empty.
		imageOptions = new DisplayImageOptions.Builder()
		           .showImageForEmptyUri(DrawableResources.default_admin_1)
		           .showImageOnLoading(DrawableResources.default_admin_1)
		           .cacheInMemory(true)
		           .displayer(new RoundedBitmapDisplayer(4))
		           .cacheOnDisk(true)
		           .build();
		this.addMode=addMode;
	}

	public void bindView(GroupMemberHolder holder, int position)
	{
		if (holder == null)
			return;
		
		//add item
		if (position == getCount() - 1 && addMode){
			holder.nick.setText(StringResources.groups_text_ask_new_member);
			holder.avatar.setImageResource(DrawableResources.leuxun_pmsg_click_groups_add_people);
			return ;
		}
		
		GroupUserBean bean = (GroupUserBean) getItem(position);

		if (bean != null)
		{
			ImageLoader.getInstance().displayImage(bean.userface, holder.avatar, imageOptions);
			// If both names are empty, the userid is shown as text.
			String nick = bean.gnick;//群昵称优先使用
			if(nick != null && !TextUtils.isEmpty(nick)){
				holder.nick.setText(nick);
			}else{
				nick=bean.nick;
				if(nick != null && !TextUtils.isEmpty(nick)){
					holder.nick.setText(nick);
				}else{
					holder.nick.setText(""+bean.userid);
				}
			}
		}
	}
	
	public void setAddMode(boolean mode){
		this.addMode=mode;
	}
	
	public boolean isAddItem(int position){
		return addMode && position == getCount()-1;
	}

	@Override
	public int getCount()
	{
		// With the cap of 7: in add mode, 3 users give 4 rows (3 members plus add), and 7 or 10
		// users give 8 rows (7 members plus add). Without add mode, 10 users give 8 rows and 5
		// users give 5.
		int count;
		if (users != null){
			count = users.size(); 
			if (addMode){
				if (count < maxVisibleCount)
					count++;//for add
				else
					count=maxVisibleCount+1;
			}else{
				if (count > maxVisibleCount + 1){
					count = maxVisibleCount + 1;//多显示一个
				}
			}
			
		}
		else
		{
			count = super.getCount();
		}
		return count;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions past the member list, such as the add item, fall through to the base adapter.
		return users != null && position > -1 && position < users.size() ? users.get(position) : super
				.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GroupMemberHolder holder;
		if (convertView == null)
		{
			holder = new GroupMemberHolder();
			convertView = inflater.inflate(LayoutRes.solrano_pmsg_message_send_groups_list_people_item, null);
			
			holder.avatar = (ImageView) convertView.findViewById(ViewIds.message_groups_people_head_id);
			holder.nick = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GroupMemberHolder) convertView.getTag();
			// Child views are looked up again on every reuse, so the holder matches the current
			// row view.
			holder.avatar = (ImageView) convertView.findViewById(ViewIds.message_groups_people_head_id);
			holder.nick = (TextView) convertView.findViewById(ViewIds.message_nickname_send_group_id);
		}

		bindView(holder, position);
		return convertView;
	}
}
