/*
 * Backs the search-result list of CreateGroupChatAct. Every method reads or replaces the
 * activity's shared searchResultList instead of a list of its own, so the activity, this adapter
 * and AddFriendClickListener all see the same rows. SearchFriendsTask fills it through setFriends
 * or clearFriends, and getView binds each row into a recycled AddFriendHolder.
 */
package com.solrano.message.group;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;

import java.util.List;

class AddFriendAdapter extends BaseFriendAdapter {

	final CreateGroupChatAct activity;

	AddFriendAdapter(CreateGroupChatAct act) {
		this.activity = act;
	}

	public void clearFriends() {
		activity.searchResultList.clear();
		Log.d("lx", "friendList.size:" + activity.searchResultList.size());
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents in place instead of assigning a new list, so references the activity
	 * already holds stay valid; notifyDataSetChanged then redraws the rows.
	 */
	public void setFriends(List<UserBean> friends) {
		activity.searchResultList.clear();
		activity.searchResultList.addAll(friends);
		Log.d("lx", "friendList.size:" + activity.searchResultList.size());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.searchResultList == null ? 0
				: activity.searchResultList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.searchResultList == null ? null
				: activity.searchResultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		AddFriendHolder holder = null;
		if (activity.searchResultList == null
				|| activity.searchResultList.size() == 0) {
			// An empty list yields no row view, and getCount is zero in that case.
			return null;
		}
		if (convertView == null) {
			itemView = activity.inflater
					.inflate(LayoutRes.solrano_pmsg_group_add_friend_item, null);
			holder = new AddFriendHolder(this, itemView);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (AddFriendHolder) itemView.getTag();
		}
		UserBean user = activity.searchResultList.get(position);
		if (null == user)
			return null;

		// A holder is reused across positions, so position and userId are rewritten on every bind;
		// the click listener reads them at tap time.
		holder.position = position;
		holder.userId = user.friuserid;
		holder.userIdText.setText(user.friuserid + "");
		// 头像
		activity.imageLoader.displayImage(user.img, holder.headImage,
				activity.displayOptions, activity.bitmapCache);

		String nick = user.frinick;
		// Friends show their memonick in place of frinick; other users keep frinick.
		if (user instanceof FriendBean) {
			FriendBean friend = (FriendBean) user;
			nick = friend.memonick;
		}
		holder.userName.setText(nick + "");
		return itemView;
	}

}
