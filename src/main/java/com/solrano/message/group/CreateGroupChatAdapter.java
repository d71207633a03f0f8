/*
 * Backs the friend-picking list of CreateGroupChatAct, keeping all of its state in the activity.
 * userList holds the rows. buildIndex derives three structures from it: checkedList (one flag per
 * row), positionMap (user id to row) and letterPositions (sort key to the first row of its run).
 * getView reads checkedList by position, so new rows must go through buildIndex, which also resets
 * every flag to false. getView groups rows by each FriendBean's sortkey and shows checkboxes only
 * for rows whose sortkey is not "*".
 */
package com.solrano.message.group;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.ColorRes;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CreateGroupChatAdapter extends BaseFriendAdapter {
	final CreateGroupChatAct activity;
	/**
	 * When true, getView splits the nicknames of rows at or after start; it is set together with
	 * start through setLetterMode.
	 */
	public boolean letterMode = false;
	/**
	 * First character of the nickname at row start. It is remembered across getView calls and
	 * updated only when that row is bound.
	 */
	String lastLetter = null;
	int start;

	public CreateGroupChatAdapter(CreateGroupChatAct act) {
		this.activity = act;
		buildIndex();
	}

	public void clearFriends() {
		activity.userList.clear();
		Log.d("lx", "friendList.size:" + activity.userList.size());
		notifyDataSetChanged();
	}

	public void toggleChecked(int position) {
		boolean isChecked = !activity.checkedList.get(position);
		activity.checkedList.set(position, isChecked);
	}

	public void setChecked(int position, boolean checked) {
		activity.checkedList.set(position, checked);
	}

	/**
	 * buildIndex runs before the redraw, so the new rows start unchecked and positionMap points at
	 * their new indexes.
	 */
	public void setFriends(List<UserBean> friends) {
		this.activity.userList.clear();
		this.activity.userList.addAll(friends);
		buildIndex();
		Log.d("lx", "friendList.size:" + activity.userList.size());
		notifyDataSetChanged();
	}

	public void setLetterMode(boolean letterMode, int start) {
		this.letterMode = letterMode;
		this.start = start;
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds the per-row indexes from userList. For sortkeys A, A, B, * it yields four false
	 * flags and letterPositions {A=0, B=2, *=3}.
	 */
	public void buildIndex() {
		if (activity.userList != null) {
			activity.checkedList = new ArrayList<Boolean>();
			activity.positionMap = new HashMap<Integer, Integer>();
			for (int i = 0; i < activity.userList.size(); i++) {
				activity.checkedList.add(new Boolean(false));
				UserBean userBean = activity.userList.get(i);
				if (userBean != null) {
					// A friuserid that appears twice keeps the later index.
					activity.positionMap.put(userBean.friuserid, i);
				}
			}
			activity.letterPositions = new HashMap<String, Integer>();
			for (int i = 0; i < activity.userList.size(); i++) {
				// Every row is cast to FriendBean, so userList must hold only FriendBean items
				// here. A key is stored only when it differs from the previous row's, so a key
				// that returns later in the list overwrites its earlier position.
				String sortkey = ((FriendBean) activity.userList.get(i)).sortkey;
				// Row 0 is compared with a single space, so its key is recorded unless it is that
				// space.
				String prev = (i > 0) ? ((FriendBean) activity.userList.get(i - 1)).sortkey
						: " ";
				if (!prev.equals(sortkey)) {
					activity.letterPositions.put(sortkey, i);
				}
			}
		} else {
			activity.checkedList = null;
			activity.positionMap = null;
			activity.letterPositions = null;
		}
	}

	@Override
	public int getCount() {
		if (activity.userList != null) {
			Log.d("lx", activity.userList.size() + "");
			return activity.userList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (activity.userList != null) {
			return activity.userList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = null;
		FriendItemHolder holder = null;
		if (activity.userList == null || activity.userList.size() <= 0) {
			return null;
		}
		// prev and next are the neighbouring sort keys; prev falls back to a space for row 0, and
		// next to null for the last row.
		String sortkey = ((FriendBean) activity.userList.get(position)).sortkey;
		String prev = (position > 0) ? ((FriendBean) activity.userList.get(position - 1)).sortkey
				: " ";
		String next = (position < activity.userList.size() - 1) ? ((FriendBean) activity.userList
				.get(position + 1)).sortkey
				: null;
		if (convertView == null) {
			itemView = activity.inflater.inflate(
					LayoutRes.solrano_pmsg_group_chat_item_image, parent, false);
			holder = new FriendItemHolder(this, itemView);
			itemView.setTag(holder);
		} else {
			itemView = convertView;
			holder = (FriendItemHolder) itemView.getTag();
		}
		// Row 0 always shows the tips banner with its fixed colours; the banner of other rows is
		// hidden here and may be shown again below.
		if (position == 0) {// 第一项显示
			holder.tipsText
					.setText(activity.context12
							.getString(StringResources.groups_text_used_tips_label));
			View linearTopLayout = (View) holder.useMessageLayout
					.findViewById(ViewIds.group_use_tool_main_id);
			if (linearTopLayout != null) {
				linearTopLayout
						.setBackgroundColor(activity.context
								.getResources()
								.getColor(ColorRes.message_public_bg_no_network));
			}
			View lineTopDiv = (View) holder.useMessageLayout
					.findViewById(ViewIds.line_top);
			if (lineTopDiv != null) {
				lineTopDiv.setBackgroundColor(activity.context.getResources()
						.getColor(ColorRes.message_line_top_color_1));
			}
			holder.tipsText.setTextColor(activity.context.getResources()
					.getColor(
							ColorRes.message_public_text_size_no_network));
			holder.useMessageLayout.setVisibility(View.VISIBLE);
		} else {
			holder.useMessageLayout.setVisibility(View.GONE);
		}
		// The first row of the "*" run shows a different banner text; if that row is row 0, this
		// text replaces the one set above.
		if (sortkey != null && "*".equals(sortkey) && !sortkey.equals(prev)) {// 不用乐讯
			holder.tipsText
					.setText(activity.context12
							.getString(StringResources.groups_text_my_friend_no_use_solrano_message));
			holder.useMessageLayout.setVisibility(View.VISIBLE);
		} else if (position != 0) {
			holder.useMessageLayout.setVisibility(View.GONE);
		}
		holder.userId = activity.userList.get(position).friuserid;
		holder.userIdText.setText(activity.userList.get(position).friuserid
				+ "");
		holder.position = position;
		// Only rows whose sortkey is not "*" get a loaded avatar, a visible checkbox and a
		// clickable item layout. For "*" rows the item layout is not clickable, so
		// ItemCheckClickListener does not fire.
		if (!"*".equals(sortkey)) {// 勾选框
			holder.userIdText.setClickable(false);
			holder.userNameEnd.setClickable(false);
			holder.userName.setClickable(false);
			holder.itemLayout.setClickable(true);
			holder.itemLayout.setSelected(true);
			activity.imageLoader.displayImage(activity.userList.get(position).img,
					holder.headImage, activity.displayOptions,
					activity.bitmapCache);
			holder.headImage.setVisibility(View.VISIBLE);
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {// 非勾选框
			holder.userIdText.setClickable(true);
			holder.userNameEnd.setClickable(true);
			holder.userName.setClickable(true);
			holder.itemLayout.setClickable(false);
			holder.itemLayout.setSelected(false);
			holder.headImage.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.GONE);
		}
		// Example with start = 3: row 3 "Amy" sets lastLetter to A and shows A + my; row 4 "Ann"
		// shows A + nn; row 5 "Bob" shows an empty first part and the whole nickname.
		if (letterMode && position >= start) {
			FriendBean user = (FriendBean) activity.userList.get(position);
			if (user == null || user.memonick == null || user.memonick.trim().length() == 0) {
				holder.userName.setText("");
				holder.userNameEnd
						.setText((user == null ? null : user.memonick) + "");
			} else {
				// The nickname is trimmed before taking its first character. A blank nickname is
				// shown whole by the branch above.
				String first = String.valueOf(user.memonick.trim().charAt(0));
				if (position == start) {
					lastLetter = first;
				}
				if (lastLetter != null && lastLetter.equals(first)) {
					holder.userName.setText(first);
					holder.userNameEnd.setText(user.memonick.trim().substring(1));
				} else {
					holder.userName.setText("");
					holder.userNameEnd
							.setText(((FriendBean) activity.userList.get(position)).memonick + "");
				}
			}
		} else {
			holder.userName.setText("");
			holder.userNameEnd.setText(((FriendBean) activity.userList.get(position)).memonick
					+ "");
		}
		holder.checkBox.setChecked(activity.checkedList.get(position));
		// The letter tag is hidden for rows that repeat the previous key or have key "*".
		// Otherwise its text is filled and coloured with friend_origin_color when the row is
		// activity.lastPosition.
		if (prev.equals(sortkey) || "*".equals(sortkey)) {
			holder.letterLayout.setVisibility(View.GONE);
		} else {
			holder.letterLayout.setVisibility(View.GONE);
			TextView view = (TextView) holder.letterLayout
					.findViewById(ViewIds.friend_list_item_tag_text);// 字母选项视图
			view.setText(sortkey);
			TextView line = (TextView) holder.letterLayout
					.findViewById(ViewIds.friend_list_item_tag_divder_line);// 分割线
			if ((activity.lastPosition >= 0)
					&& (position == activity.lastPosition)) {
				view.setTextColor(activity.getResources().getColor(
						ColorRes.friend_origin_color));
				line.setBackgroundColor(activity.getResources().getColor(
						ColorRes.friend_origin_color));
			} else {
				view.setTextColor(activity.getResources().getColor(
						ColorRes.friend_list_letter_text_color));
				line.setBackgroundColor(activity
						.getResources()
						.getColor(
								ColorRes.friend_list_letter_division_line_color));
			}
		}
		// Only the last row hides its divider line.
		if (position == activity.userList.size() - 1) {// 最后
			holder.dividerLine.setVisibility(View.GONE);
		} else if (!sortkey.equals(next)) {
			holder.dividerLine.setVisibility(View.VISIBLE);
		} else {
			holder.dividerLine.setVisibility(View.VISIBLE);
		}

		return itemView;
	}

}
