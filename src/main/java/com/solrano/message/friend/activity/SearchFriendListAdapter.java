/*
 * List adapter for friend search results whose data lives in the owning FriendListActivity's
 * friendList, not in the adapter. setFriends and clearFriends replace that shared list's contents
 * and notify the view, and getCount, getItem and getView read it back. Rows are inflated once and
 * reused through a SearchFriendViewHolder stored as the view's tag. Each bind writes the row's
 * position and user id into the holder for its click listeners.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;

import java.util.List;

/**
 * 好友数据适配器
 *
 */
class SearchFriendListAdapter extends BaseFriendAdapter{

	final FriendListActivity activity;
	SearchFriendListAdapter(FriendListActivity activity){
		this.activity = activity;
	}

	/** 清空数据 */
	public void clearFriends(){
		activity.friendList.clear();
		Log.d("lx","friendList.size:"+activity.friendList.size());
		notifyDataSetChanged();
	}

	/**
	 * 设置存储的好友数据集合.
	 */
	public void setFriends(List<UserBean> friends){
		// The list is copied into the activity's shared list, which getCount and getView read;
		// friends must not be null.
		activity.friendList.clear();
		activity.friendList.addAll(friends);
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return activity.friendList == null ? 0 : activity.friendList.size();
	}
	public Object getItem(int position) {
		// The position is not range-checked; an index past the end throws from List.get.
		return activity.friendList == null ? null :activity.friendList.get(position);
	}
	public long getItemId(int position) {
		// The row index doubles as the id, so ids change whenever the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		// When the list is empty this returns null.
		if(activity.friendList != null && activity.friendList.size() != 0){
			SearchFriendViewHolder holder = null;
			if(convertView == null) {
				itemView = activity.inflater.inflate(
						LayoutRes.solrano_pmsg_friend_item_list_search_friend_image, null);
				holder = new SearchFriendViewHolder(this,itemView);
				itemView.setTag(holder);
			}else{
				itemView = convertView;
				holder = (SearchFriendViewHolder) itemView.getTag();
			}
			UserBean friend = activity.friendList.get(position);
			// A null entry yields a null row view.
			if(friend == null) return null;
			// The position is stored on the recycled holder so click handlers find the current
			// row.
			holder.position = position;
			holder.userId = friend.friuserid;
			// The id is turned into text first, so 1024 shows as "1024"; setText with a bare int
			// would be read as a resource id.
			holder.idView.setText(new StringBuilder().append(friend.friuserid).toString());
			activity.imageLoader.displayImage(friend.img, holder.headImage, activity.displayOptions, activity.imageLoadingListener);

			String name = friend.frinick;
			// A FriendBean row shows memonick instead of frinick, even when memonick is null,
			// which prints as "null".
			if(friend instanceof FriendBean){
				name = ((FriendBean)friend).memonick;
			}
			holder.nameView.setText(new StringBuilder().append(name).toString());
		}
		return itemView;
	}
}
