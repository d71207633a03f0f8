/*
 * Binds the activity's friendList to send-message rows that show a checkbox, the avatar, the id
 * and the name. refreshSortIndex keeps checkedFlags at one flag per friend and builds nameIndexMap
 * from each sortkey to the first index of its group. It runs at construction and inside setFriends
 * before the redraw. Every list entry must be a FriendBean, because sortkey and memonick are read
 * through casts. In header mode, rows from headerPosition onward split the memonick's first
 * character into its own text view.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.ColorRes;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * to adapt lists of friend list
 * 
 */
class FriendSendAdapter extends BaseFriendAdapter {
	/**
	 * Together with headerPosition, decides which rows get the split-name display; both are set
	 * through setHeaderState.
	 */
	public boolean showHeader = false;
	int            headerPosition;
	/**
	 * The first memonick character of the header row, shared across calls to getView; it is a
	 * different variable from the local of the same name in getView.
	 */
	String         currentLetter = null;
	final FriendSendMsgActivity activity;

	public FriendSendAdapter(FriendSendMsgActivity activity) {
		super();
		this.activity = activity;
		// Ensures checkedFlags and nameIndexMap exist before the first getView reads them.
		refreshSortIndex();
	}
	
	/**
	 * Leaves checkedFlags and nameIndexMap as they were; only setFriends rebuilds them.
	 */
	public void clearFriends() {
		activity.friendList.clear();
		Log.d("lx", "friendList.size:" + activity.friendList.size());
		notifyDataSetChanged();
	}
	
	/**
	 * The position must lie within checkedFlags; each call flips the stored value, so two calls
	 * restore it.
	 */
	public void toggleChecked(int position) {
		boolean flag = !activity.checkedFlags.get(position);
		activity.checkedFlags.set(position, flag);
	}

	public void setFriends(List<UserBean> friends) {
		activity.friendList.clear();
		activity.friendList.addAll(friends);
		// Rebuilding before the notify ensures getView sees flags sized to the new list, and all
		// checks are reset to false.
		refreshSortIndex();
		Log.d("lx", "friendList.size:" + activity.friendList.size());
		notifyDataSetChanged();
	}

	public void setHeaderState(boolean show, int position) {
		showHeader = show;
		headerPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds both indexes from friendList. An index is recorded only where the sortkey differs
	 * from the previous entry. With sortkeys A,A,B,B,C the map is {A:0,B:2,C:4}. If a key comes
	 * back later in the list, as in A,B,A, the later index replaces the earlier one, giving A:2.
	 */
	public void refreshSortIndex() {
		if (activity.friendList != null) {
			activity.checkedFlags = new ArrayList<Boolean>();
			for (int i = 0; i < activity.friendList.size(); i++) {
				activity.checkedFlags.add(new Boolean(false));
			}
			activity.nameIndexMap = new HashMap<String, Integer>();
			for (int i = 0; i < activity.friendList.size(); i++) {
				String currentLetter = ((FriendBean) activity.friendList.get(i)).sortkey;
				// The " " before index 0 makes the first entry start a group, unless its own
				// sortkey is " ".
				String previousLetter = i > 0 ? ((FriendBean) activity.friendList.get(i - 1)).sortkey : " ";
				if (!previousLetter.equals(currentLetter)) {
					activity.nameIndexMap.put(currentLetter, i);
				}
			}
		} else {
			// With no list, both indexes become null, so getView must not be reached while the
			// list is null; getCount returns 0 in that case.
			activity.checkedFlags = null;
			activity.nameIndexMap = null;
		}
	}

	@Override
	public int getCount() {
		if (activity.friendList != null) {
			Log.d("lx", "" + activity.friendList.size());
		}
		return activity.friendList != null ? activity.friendList.size() : 0;
	}

	public Object getItem(int position) {
		return activity.friendList != null ? activity.friendList.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (activity.friendList != null && activity.friendList.size() > 0) {
			// The neighbours' sortkeys decide whether this row starts a group; nextLetter is null
			// for the last row.
			String currentLetter = ((FriendBean) activity.friendList.get(position)).sortkey;
			String previousLetter = position > 0 ? ((FriendBean) activity.friendList.get(position - 1)).sortkey : " ";
			String nextLetter = position < activity.friendList.size() - 1 ? ((FriendBean) activity.friendList.get(position + 1)).sortkey : null;
			FriendSendViewHolder holder = null;
			// The row is inflated with parent and attachToRoot false, so the parent's layout
			// params apply without adding the view twice.
			if (convertView == null) {
				v = activity.inflater.inflate(
						LayoutRes.solrano_pmsg_friend_item_send_msg_list_image, parent, false);
				// 1，把需要显示的子控件数据都保存到holder中，便于取用
				holder = new FriendSendViewHolder(this, v);
				// 2，viewHolder对象是无法直接传递的，所以需要把它存到 convertView 中
				v.setTag(holder);
			} else {
				// 1，重新获取之前保存到 convertView 中的 holder，以便再次取到子控件
				holder = (FriendSendViewHolder) convertView.getTag();
				v = convertView;
			}
			// 2,get data from list and set to holder
			holder.userId = activity.friendList.get(position).friuserid;
			holder.idText.setText(activity.friendList.get(position).friuserid + "");
			String head = activity.friendList.get(position).img;
			// set image
			activity.imageLoader.displayImage(head, holder.headImage,
					activity.displayOptions, activity.imageCache);
			holder.position = position;
			// Header mode covers only rows at or after headerPosition; earlier rows fall to the
			// plain display below.
			if (showHeader && position >= headerPosition) {
				// change friend names in list
				FriendBean bean = (FriendBean) activity.friendList.get(position);
				if (bean != null && bean.memonick != null && bean.memonick.trim().length() > 0) {
					// A memonick that is empty after trim is shown through the plain branch below.
					String currentTag = String.valueOf(bean.memonick.trim().charAt(
							0));
					// Only when the header row itself is bound does the shared letter get set.
					// Rows bound before it compare against whatever letter was stored earlier.
					// Example: header row "Tom" sets "T"; a later "Tina" shows "T" and "ina",
					// while "Bob" shows an empty first part and "Bob".
					if (position == headerPosition) {
						this.currentLetter = currentTag;
					}
					if (this.currentLetter != null && this.currentLetter.equals(currentTag)) {
						holder.nameText.setText(currentTag);
						holder.nameSuffixText.setText(bean.memonick.trim().substring(1));
					} else {
						holder.nameText.setText("");
						holder.nameSuffixText.setText(((FriendBean) activity.friendList.get(
								position)).memonick + "");
					}
				} else {
					holder.nameText.setText("");
					holder.nameSuffixText.setText(((FriendBean) activity.friendList.get(position)).memonick
							+ "");
				}
			} else {
				// In the plain display the first text view is emptied and the whole memonick, or
				// "null", goes to the suffix.
				holder.nameText.setText("");
				holder.nameSuffixText.setText(((FriendBean) activity.friendList.get(
						position)).memonick + "");
			}
			// Needs checkedFlags to hold at least position+1 entries, which refreshSortIndex
			// ensures for the list it last indexed.
			holder.checkBox.setChecked(activity.checkedFlags.get(position));
			// show or hide tag bar
			if (!previousLetter.equals(currentLetter)) {
				holder.letterLayout.setVisibility(View.GONE);
				TextView letterText = (TextView) holder.letterLayout
						.findViewById(ViewIds.friend_list_item_tag_text);
				letterText.setText(currentLetter);
				TextView dividerText = (TextView) holder.letterLayout
						.findViewById(ViewIds.friend_list_item_tag_divder_line);
				// A negative highlightIndex highlights no row; a match uses friend_origin_color
				// for both the letter and the divider.
				if (activity.highlightIndex >= 0 && position == activity.highlightIndex) {
					letterText.setTextColor(activity.getResources().getColor(
							ColorRes.friend_origin_color));
					dividerText.setBackgroundColor(activity.getResources()
							.getColor(ColorRes.friend_origin_color));
				} else {
					letterText.setTextColor(activity.getResources().getColor(
							ColorRes.friend_list_letter_text_color));
					dividerText.setBackgroundColor(activity.getResources()
							.getColor(
									ColorRes.friend_list_letter_division_line_color));
				}
			} else {
				holder.letterLayout.setVisibility(View.GONE);
			}
			// show or hide division line
			if (position == activity.friendList.size() - 1) {
				holder.dividerLine.setVisibility(View.VISIBLE);
			} else {
				if (!currentLetter.equals(nextLetter)) {
					holder.dividerLine.setVisibility(View.VISIBLE);
				} else {
					holder.dividerLine.setVisibility(View.VISIBLE);
				}
			}
		}
		// Null when the list is null or empty.
		return v;
	}
}
