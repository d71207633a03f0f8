/*
 * Shows the users held in the activity's searchResultList as rows of a list view. The list belongs
 * to FriendSendMsgActivity, and this adapter changes it only through clearFriends and setFriends,
 * each of which then calls notifyDataSetChanged so the view redraws. getView reuses rows through
 * an AddFriendViewHolder kept as the view tag, and fills in each user's id, avatar and name.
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

/*
 * adapter  for list view
 */
class AddFriendAdapter extends BaseFriendAdapter {
	/**
	 * Supplies the shared result list, the inflater, the image loader and the display options used
	 * for every row.
	 */
	final FriendSendMsgActivity activity;
	
	AddFriendAdapter(FriendSendMsgActivity activity) {
		super();
		this.activity = activity;
	}								

	public void clearFriends() {
		activity.searchResultList.clear();
		Log.d("lx", "friendList.size:" + activity.searchResultList.size());
		notifyDataSetChanged();
	}

	/**
	 * Clears and refills the existing list object instead of replacing the reference, so the
	 * activity keeps seeing the same list with the new contents.
	 */
	public void setFriends(List<UserBean> friends) {
		activity.searchResultList.clear();
		activity.searchResultList.addAll(friends);
		Log.d("lx", "friendList.size:" + activity.searchResultList.size());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activity.searchResultList == null ? 0 : activity.searchResultList.size();
	}

	public Object getItem(int position) {
		// Only a null list is guarded here; a position outside the list still throws
		// IndexOutOfBoundsException.
		return activity.searchResultList == null ? null : activity.searchResultList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// When the list is null or empty, no row is built and null is returned.
		if(activity.searchResultList != null && activity.searchResultList.size() != 0){
			AddFriendViewHolder holder = null;
			View v = convertView;
			if (v == null) {
				// 获取list_item布局文件的视图
				v = activity.inflater.inflate(LayoutRes.solrano_pmsg_friend_item_list_add_friend_image, null);
				// 1，把需要显示的子控件数据都保存到holder中，便于取用
				holder = new AddFriendViewHolder(this, v);
				// 2，viewHolder对象是无法直接传递的，所以需要把它存到 convertView 中
				v.setTag(holder);
			} else {
				// 1，重新获取之前保存到 convertView 中的 holder，以便再次取到子控件
				holder = (AddFriendViewHolder) v.getTag();
			}
			// 2,get data from list and set to holder
			UserBean friend = activity.searchResultList.get(position);
			// A null entry makes this method return null instead of a row.
			if(friend != null){
				holder.position = position;
				holder.userId = friend.friuserid;
				holder.idText.setText(friend.friuserid + "");
				String head = friend.img;
				//set image
				activity.imageLoader.displayImage(head, holder.headImage, activity.displayOptions, activity.imageCache);
				String name = friend.frinick;
				// FriendBean rows show memonick in place of frinick; the appended "" turns a null
				// name into the text "null".
				if(friend instanceof FriendBean){
					name = ((FriendBean)friend).memonick;
				}
				holder.nameText.setText(name + "");
			}else{
				v = null;
			}
			return v;
		}else{
			return null;
		}
	}
}
