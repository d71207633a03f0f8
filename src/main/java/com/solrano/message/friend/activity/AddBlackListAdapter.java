/*
 * Feeds the add-to-black-list search list from the activity's userList, which it reads and extends
 * but does not own. Each row is inflated once, and an AddBlackListViewHolder is kept in its tag;
 * later binds reuse that holder and rewrite its user fields. New pages arrive through appendUsers,
 * which copies them into userList and redraws. The last row's divider reads the activity's
 * lastLoadCount and pageSize, so both must be current before a redraw.
 */
package com.solrano.message.friend.activity;

import android.view.View;
import android.view.ViewGroup;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 用户保存搜索指定用户的列表数据，会保存在它的数据源中， 需要有添加数据到数据源中的方法支持。
 */


class AddBlackListAdapter extends BaseFriendAdapter {
	
	/**
	 * Owner whose userList, inflater, image loader, display options and paging counters are read
	 * on every call.
	 */
	final FriendAddBlackListActivity activity;
	AddBlackListAdapter(FriendAddBlackListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public int getCount() {
		// A null or empty user list reports zero rows.
		return activity.userList != null && activity.userList.size() > 0 ? activity.userList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list. Otherwise position must lie inside userList,
		// because get is called without a range check.
		return activity.userList != null && activity.userList.size() > 0 ? activity.userList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * 
	 * View components(non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as it is; a null convertView leads to inflation below.
		View resultView = convertView;
		AddBlackListViewHolder holder=null;
		if (activity.userList != null && activity.userList.size() > 0) {
			
			final UserBean friend = activity.userList.get(position);
			if (friend == null) {
				// A null entry returns a null row view.
				return null;
			}
			if (resultView == null) {
				resultView = activity.inflater.inflate(LayoutRes.solrano_pmsg_friend_item_list_add_black_image, parent,
						false);
				// attachToRoot is false, so the row takes the parent's layout params but is not
				// added to the parent here.
				holder=new AddBlackListViewHolder(this,resultView);
				// hold the component reference into a holder
				resultView.setTag(holder);
			}
			else
			{
				holder=(AddBlackListViewHolder)resultView.getTag();
			}

			// list separator line components
			View split = resultView.findViewById(ViewIds.friend_list_item_division_total_line);
			// The divider under the last row is hidden once at least a page size of users has been
			// loaded.
			if (position == activity.userList.size() - 1) {
				if (activity.lastLoadCount < activity.pageSize) {
					split.setVisibility(View.VISIBLE);
				} else {
					split.setVisibility(View.GONE);
				}
			} else {
				split.setVisibility(View.VISIBLE);
			}
			// The holder is reused across rows, so its position and user fields must be reset on
			// every bind for the click listeners to act on the right user.
			holder.position=position;
			holder.nameText.setText(friend.frinick);
			holder.idText.setText("" + friend.friuserid);
			holder.userId = friend.friuserid;
			holder.avatarUrl = friend.img;
			holder.nick=friend.frinick;
		

			// The avatar is requested on every bind, recycled rows included, with the activity's
			// shared display options and cache.
			activity.imageLoader.displayImage(friend.img, holder.headImage, activity.displayOptions,activity.imageCache);
		} else {
			// With no users, any recycled view is dropped and null is returned.
			resultView = null;
		}

		return resultView;
	}

	/**
	 * Moves the page into userList and empties the passed list, so callers must not reuse it
	 * afterwards. If either list is null, nothing is added and no redraw happens.
	 */
	public void appendUsers(List<UserBean> newPageUsers) {
		if (activity.userList != null && newPageUsers != null) {
			// The page is appended and then the caller's list is cleared, so the same list cannot
			// be appended twice.
			activity.userList.addAll(newPageUsers);
			newPageUsers.clear();
			notifyDataSetChanged();
		}
	}

}
