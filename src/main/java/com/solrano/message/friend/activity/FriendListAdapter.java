/*
 * Binds the activity's friend list to rows and keeps per-row check states and a sort-key index
 * alongside it. The friend data, checkedStates, letterIndex and the checkbox flag all live in the
 * activity. Every change to friends must therefore be followed by rebuildSortIndex before
 * notifyDataSetChanged, or checkedStates falls out of step with the rows. getView reuses row views
 * through FriendViewHolder and, when letter indexing is on, splits a nickname into its first
 * character and the rest.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.message.friend.adapter.BaseFriendAdapter;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友列表数据适配器
 */
class FriendListAdapter extends BaseFriendAdapter {

	final FriendListActivity activity;

	public FriendListAdapter(FriendListActivity activity) {
		this.activity = activity;
		// Run here so that checkedStates exists before the first getView reads it.
		rebuildSortIndex();
	}

	/**
	 * 是否启用分组功能
	 */
	public boolean letterIndexEnabled = false;
	/**
	 * Set only when the row at sortStartPos is bound, so the split display of later rows depends
	 * on that row having been bound first.
	 */
	String currentLetter = null;
	int sortStartPos;

	/**
	 * 移除所有数据
	 */
	public void clearFriends() {
		if (activity.friends != null) {
			activity.friends.clear();
			Log.d("lx", "friendList.size:" + activity.friends.size());
			notifyDataSetChanged();
		}
	}

	/**
	 * 改变复选框状态
	 * 
	 * @param postion
	 */
	public void toggleChecked(int postion) {
		// Flips the state without redrawing; callers call notifyDataSetChanged themselves.
		boolean choice = activity.checkedStates.get(postion) == true ? false : true;
		activity.checkedStates.set(postion, choice);
		System.out.println("复选框状态改变成功---postion--" + postion);
	}

	/**
	 * 添加好友数据
	 * 
	 * @param result
	 */
	public void setFriends(List<UserBean> result) {
		// The existing list object is kept and refilled, so any code holding the activity's list
		// sees the new data.
		if (activity.friends == null) {
			activity.friends = new ArrayList<UserBean>();
		} else {
			activity.friends.clear();
		}
		if (result != null) {
			activity.friends.addAll(result);
		}
		rebuildSortIndex();
		notifyDataSetChanged();
	}

	/**
	 * 设置复选框状态
	 * 
	 * @param value
	 */
	public void setCheckBoxVisible(boolean value) {
		// Stores the flag in the activity's loading field, which getView reads to show or hide
		// each row's checkbox.
		activity.loading = value;
	}

	/**
	 * 设置排序相关属性
	 * 
	 * @param value
	 * @param sortStartPos 开始排序的索引位置
	 */
	public void setLetterIndex(boolean value, int sortStartPos) {
		letterIndexEnabled = value;
		this.sortStartPos = sortStartPos;
		notifyDataSetChanged();
	}

	/**
	 * 重建复选框状态列表和字母索引
	 */
	public void rebuildSortIndex() {
		// Every check state is reset to false, so rebuilding also clears the selection.
		if (activity.friends != null) {
			activity.checkedStates = new ArrayList<Boolean>();
			for (int m = 0; m < activity.friends.size(); m++) {
				activity.checkedStates.add(new Boolean(false));
			}
			String sortKey;
			activity.letterIndex = new HashMap<String, Integer>();
			// Records the first position of each run of equal sort keys, e.g. keys A, A, B, * give
			// A at 0, B at 2 and * at 3. Position 0 is compared with a single space, so it is
			// recorded unless its own key is a space.
			for (int i = 0; i < activity.friends.size(); i++) {
				sortKey = ((FriendBean) activity.friends.get(i)).sortkey;
				String lastKey;
				if (i > 0) {
					lastKey = ((FriendBean) activity.friends.get(i - 1)).sortkey;
				} else {
					lastKey = " ";
				}
				// If a key comes back later after another key, put overwrites it with the start of
				// the later run.
				if (!lastKey.equals(sortKey)) {
					activity.letterIndex.put(sortKey, i);
				}
			}
		} else {
			activity.checkedStates = null;
			activity.letterIndex = null;
		}
	}

	/**
	 * 改变所有复选框状态
	 * 
	 * @param check
	 */
	public void checkAll(boolean check) {
		// With an empty or missing list nothing changes; otherwise checkedStates must be at least
		// as long as friends.
		if (activity.friends != null && activity.friends.size() != 0) {
			for (int i = 0; i < activity.friends.size(); i++) {
				activity.checkedStates.set(i, check);
			}
		}
	}

	@Override
	public int getCount() {
		if (activity.friends != null) {
			Log.d("lx", activity.friends.size() + "");
			return activity.friends.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int arg0) {
		if (activity.friends != null) {
			return activity.friends.get(arg0);
		} else {
			return null;
		}

	}

	@Override
	public long getItemId(int arg0) {

		// The position serves as the id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (activity.friends != null && activity.friends.size() > 0) {
			String sortKeyCurrent;
			String sortKeyLast;
			String sortKeyNext;
			// Neighbouring keys are read for the row's decorations. The first row uses a space as
			// the previous key and the last row uses null as the next key.
			sortKeyCurrent = ((FriendBean) activity.friends.get(position)).sortkey;
			if (position > 0) {
				sortKeyLast = ((FriendBean) activity.friends.get(position - 1)).sortkey;
			} else {
				sortKeyLast = " ";
			}
			if (position < activity.friends.size() - 1) {
				sortKeyNext = ((FriendBean) activity.friends.get(position + 1)).sortkey;
			} else {
				sortKeyNext = null;
			}
			FriendViewHolder holder;
			View view;
			// Recycled views keep their holder in the tag, so findViewById and listener setup
			// happen only once per row view.
			if (convertView == null) {
				view = activity.inflater.inflate(LayoutRes.solrano_pmsg_friend_item_list_image, parent, false);

				holder = new FriendViewHolder(FriendListAdapter.this, view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (FriendViewHolder) convertView.getTag();
			}

			if (position == 0) {
				holder.tipsText.setText(activity.context.getString(StringResources.groups_text_use_solrano_message_friends));
				holder.useMessageLayout.setVisibility(View.GONE);
			} else {
				holder.useMessageLayout.setVisibility(View.GONE);
			}
			// 未使用乐讯好友
			if (sortKeyCurrent != null && "*".equals(sortKeyCurrent) && !sortKeyCurrent.equals(sortKeyLast)) {
				holder.tipsText.setText(activity.context.getString(StringResources.groups_text_my_friend_no_use_solrano_message));
				holder.useMessageLayout.setVisibility(View.GONE);
			} else if (position != 0) {
				holder.useMessageLayout.setVisibility(View.GONE);
			}

			if (activity.loading) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else
				holder.checkBox.setVisibility(View.GONE);

				// position and friendId are rewritten on every bind because the holder's listeners
				// look up the friend by holder.position when clicked.
				holder.friendId = activity.friends.get(position).friuserid;
			holder.userIdText.setText(String.valueOf(activity.friends.get(position).friuserid));
			activity.imageLoader.displayImage(activity.friends.get(position).img, holder.headImage, activity.displayOptions, activity.imageLoadingListener);
			holder.position = position;
			// Rows before sortStartPos, or every row when indexing is off, show the whole nickname
			// in userNameEnd; String.valueOf shows a null nickname as "null".
			if (!letterIndexEnabled || position < sortStartPos) {
				holder.userNameText.setText("");
				holder.userNameEnd.setText(String.valueOf(((FriendBean) activity.friends.get(position)).memonick));
			} else {
				String key;
				FriendBean friendBean = (FriendBean) activity.friends.get(position);
				if (friendBean != null && friendBean.memonick != null && friendBean.memonick.trim().length() > 0) {
					// The first character of the trimmed nickname is the letter key. An empty or
					// all-space nickname is shown whole instead.
					key = String.valueOf(friendBean.memonick.trim().charAt(0));
				} else {
					holder.userNameText.setText("");
					holder.userNameEnd.setText(String.valueOf(((FriendBean) activity.friends.get(position)).memonick));
					return view;
				}
					// e.g. with sortStartPos 2, a row at position 2 named " Anna" sets
					// currentLetter to "A" and shows "A" plus "nna". A later row "Bob" has key "B"
					// and is shown whole.
					if (position == sortStartPos) {
					currentLetter = key;
				}
				if (currentLetter == null || !currentLetter.equals(key)) {
					holder.userNameText.setText("");
					holder.userNameEnd.setText(String.valueOf(((FriendBean) activity.friends.get(position)).memonick));
				} else {
					holder.userNameText.setText(key);
					holder.userNameEnd.setText(friendBean.memonick.trim().substring(1));
				}
			}
			// Requires checkedStates to cover this position.
			holder.checkBox.setChecked(activity.checkedStates.get(position));
			if (!sortKeyLast.equals(sortKeyCurrent) && !"*".equals(sortKeyCurrent)) {
				holder.letterLayout.setVisibility(View.GONE);
			} else {
				holder.letterLayout.setVisibility(View.GONE);
			}

			if (position == activity.friends.size() - 1) {
				holder.dividerLine.setVisibility(View.VISIBLE);

			} else if (!sortKeyCurrent.equals(sortKeyNext)) {
				holder.dividerLine.setVisibility(View.VISIBLE);
			} else {
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
			return view;
		} else {
			return null;
		}
	}

}
