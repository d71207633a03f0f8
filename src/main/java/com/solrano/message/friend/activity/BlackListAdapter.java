/*
 * Feeds the black-list screen's list view from the activity's own blackUsers list, which the
 * adapter shares with the activity and its handler instead of keeping a list of its own. setUsers
 * replaces that list's contents and refreshes the view. getView inflates or reuses a row, binds
 * name, id and avatar, and stores the entry's itemno on the cancel button as a tag.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.ViewGroup;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBlackBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

class BlackListAdapter extends BaseFriendAdapter {
	BlackListAdapter(FriendBlackListActivity activity) {
		owner = activity;
	}
	
	public void setUsers(List<UserBean> users) {
		// With a null blackUsers the call does nothing, not even a refresh.
		if(owner.blackUsers != null) {
			owner.blackUsers.clear();
			if(users != null) {
				owner.blackUsers.addAll(users);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ((owner.blackUsers == null) || (owner.blackUsers.size() <= 0)) ? 0 : owner.blackUsers.size();
	}

	@Override
	public Object getItem(int position) {
		return ((owner.blackUsers == null) || (owner.blackUsers.size() <= 0)) ? null : owner.blackUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if((owner.blackUsers == null) || (owner.blackUsers.size() <= 0))
			return null;
		
		UserBean user = owner.blackUsers.get(position);
		if(user == null)
			return null;
		
		BlackListViewHolder viewHolder = null;
		if(convertView == null) {
			convertView = owner.inflater.inflate(LayoutRes.solrano_pmsg_friend_item_list_delete_black_image, parent, false);
			viewHolder = new BlackListViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BlackListViewHolder)convertView.getTag();
		}
		// The position is rewritten on each bind because a recycled row's listeners read it to
		// find their entry.
		viewHolder.position = position;
		viewHolder.nameText.setText(user.frinick);
		viewHolder.idText.setText(user.friuserid+"");
		viewHolder.friendUserId = user.friuserid;
		owner.imageLoader.displayImage(user.img, viewHolder.headImage, owner.displayOptions, owner.imageLoadListener);
		// Each entry is cast to FriendBlackBean, so setUsers has to be given users of that subtype
		// or this cast throws.
		FriendBlackBean blackBean = (FriendBlackBean)user;
		viewHolder.cancelButton.setTag(ViewIds.friend_list_black_friend_friend_item_no_tag, new Integer(blackBean.itemno));
		return convertView;
	}
	
	final FriendBlackListActivity owner;
}
