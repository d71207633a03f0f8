/*
 * Presents the activity's localFriends list as search results, reusing row views through
 * SearchItemHolder tags. setData and clear replace the list contents in place and notify the view,
 * so each finished search updates the rows. Each row shows the user id and the avatar, loaded
 * through the activity's image loader. For FriendBean entries it shows the memo nickname,
 * otherwise frinick.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

import com.solrano.parts.LayoutRes;

/**
 * 搜索结果适配器
 *
 */
class SearchResultAdapter extends BaseAdapter {
	final FriendListActivityNew activity;

	SearchResultAdapter(FriendListActivityNew activity) {
		super();
		this.activity = activity;
	}

	public void clear() {
		activity.localFriends.clear();
		// Logs the size after clearing, which is zero.
		Log.d("lx", "friendList.size:" + activity.localFriends.size());
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents rather than the list object, so the activity and this adapter keep
	 * sharing the same localFriends; callers pass only non-null lists.
	 */
	public void setData(List<UserBean> data) {
		activity.localFriends.clear();
		activity.localFriends.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.localFriends == null ? 0 : activity.localFriends
				.size();
	}

	@Override
	public Object getItem(int arg0) {
		return activity.localFriends == null ? null : activity.localFriends
				.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with a user when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (activity.localFriends == null || activity.localFriends.size() == 0)
			return null;
		View v = null;
		final SearchItemHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise its holder is
		// recovered from the tag set here.
		if (convertView == null) {
			View view = activity.inflater
					.inflate(
							LayoutRes.solrano_pmsg_friend_item_list_search_friend_image,
							null);
			holder = new SearchItemHolder(this, view);
			view.setTag(holder);
			v = view;
		} else {
			holder = (SearchItemHolder) convertView.getTag();
			v = convertView;
		}
		UserBean friend = activity.localFriends.get(position);
		if (friend == null)
			v = null;
		else {
			holder.position = position;
			holder.userId = friend.friuserid;
			// The numeric id is rendered as decimal text, e.g. 1234 becomes "1234".
			holder.idText.setText(new StringBuilder(String.valueOf(friend.friuserid)).toString());
			this.activity.imageLoader.displayImage(friend.img, holder.headImage,
					this.activity.displayOptions, this.activity.imageCache);
			String nick = friend.frinick;
			if (friend instanceof FriendBean)
				nick = ((FriendBean) friend).memonick;
			holder.nickName.setText(new StringBuilder(String.valueOf(nick)).toString());
		}
		return v;
	}

}
