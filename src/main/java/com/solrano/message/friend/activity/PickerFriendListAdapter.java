/*
 * Adapter for the friend picker that reads and rewrites the activity's friends, checkedList and
 * letterPositions instead of keeping its own data. setData replaces friends and calls buildIndex,
 * which creates a false flag per friend and maps each sortkey to the index where its run begins.
 * checkedList must therefore stay the same length as friends. getView binds one
 * FriendListItemHolder per row and shows the checkbox only when paramsLoaded is set through
 * setCheckMode. Every friend must be a FriendBean, since sortkey and memonick are read through
 * casts.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;

class PickerFriendListAdapter extends BaseAdapter {
	final FriendListActivityNew activity;
	/**
	 * When true, rows from letterStart on split the nickname into its first character and the
	 * rest.
	 */
	public boolean showLetterHeader = false;
	/**
	 * First row that gets the letter split; currentLetter is stored when this row is bound.
	 */
	int letterStart;
	String currentLetter = null;

	public PickerFriendListAdapter(FriendListActivityNew activity) {
		super();
		this.activity = activity;
		// Builds the index at construction, so checkedList exists before the first getView.
		buildIndex();
	}


	/**
	 * Empties friends but leaves checkedList and letterPositions as they were.
	 */
	public void clear() {
		if(this.activity.friends!=null){
			this.activity.friends.clear();
			Log.d("lx", "friendList.size:" + activity.friends.size());
			notifyDataSetChanged();
		}
	}

	/**
	 * Flips one flag by index, so position must lie inside checkedList. No redraw is triggered
	 * here.
	 */
	public void toggleChecked(int position) {
		boolean checked = !activity.checkedList.get(position);
		activity.checkedList.set(position, checked);
		System.out.println("复选框状态改变成功---postion--"+position);
		
	}
	

	/**
	 * An existing friends list is reused, so references held elsewhere see the new contents. A
	 * null data leaves the list empty. buildIndex then resets every check to false.
	 */
	public void setData(List<UserBean> data) {
		if (activity.friends == null)
			activity.friends = new ArrayList<UserBean>();
		else
			activity.friends.clear();
		if (data!=null)
		activity.friends.addAll(data);
		buildIndex();
		notifyDataSetChanged();
	}

	public void setCheckMode(boolean loadParams) {
		activity.paramsLoaded = loadParams;
	}
	

	/**
	 * Example: sortkeys A, A, B, * give letterPositions A to 0, B to 2 and * to 3. The first row
	 * is compared with a single space, so its key is recorded unless it is a space itself.
	 */
	public void buildIndex() {
		if (activity.friends != null) {
			activity.checkedList = new ArrayList<Boolean>();
			for (int i = 0; i < activity.friends.size(); i++)
				activity.checkedList.add(new Boolean(false));
			activity.letterPositions = new HashMap<String, Integer>();
			for (int i = 0; i < activity.friends.size(); i++) {
				String key = ((FriendBean) activity.friends.get(i)).sortkey;
				String preKey = "";
				if(i>0){
					preKey = ((FriendBean) activity.friends.get(i-1)).sortkey;
				}else{
					preKey=" ";
				}
				if (!preKey.equals(key)) {
					activity.letterPositions.put(key, i);
				}
			}
		} else {
			activity.checkedList = null;
			activity.letterPositions = null;
		}
	}
	
	/**
	 * Writes the flag for every friend; checkedList must be at least as long as friends.
	 */
	public void setAllChecked(boolean checked){
		if(activity.friends!=null&&activity.friends.size()!=0){
			for (int i = 0; i < activity.friends.size(); i++)
				activity.checkedList.set(i, checked);
		}
		
	}

	@Override
	public int getCount() {
		if(this.activity.friends!=null){
			Log.d("lx", ""+this.activity.friends.size());
			return this.activity.friends.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return this.activity.friends!=null?this.activity.friends.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v=null;
		// With no friends, v stays null and null is returned.
		if(this.activity.friends !=null&&this.activity.friends.size()>0){
			String key = ((FriendBean) this.activity.friends.get(position)).sortkey;
			String preKey = "";
			if(position>0){
				preKey = ((FriendBean) this.activity.friends.get(position-1)).sortkey;
			}else{
				preKey=" ";
			}
			// nextKey stays null for the last row.
			String nextKey = null;
			if(position<(this.activity.friends.size()-1)){
				nextKey = ((FriendBean) this.activity.friends.get(position+1)).sortkey;
			}
			
			final FriendListItemHolder holder;
			if (convertView == null) {
				final View view = this.activity.inflater
						.inflate(
								LayoutRes.solrano_pmsg_friend_item_list_image,
								parent, false);
				holder = new FriendListItemHolder(this,view);
				view.setTag(holder);
				v=view;
			} else {
				holder = (FriendListItemHolder) convertView.getTag();
				v=convertView;
			}
			holder.user = this.activity.friends.get(position);
			// useMessageLayout ends hidden on every path; only the groupTips text varies. Row 0
			// gets the first label, and the first row of a "*" run gets the second. A "*" row at
			// position 0 ends with the second label, because " " differs from "*".
			if (position == 0) {
				holder.groupTips.setText(activity.context8
						.getString(StringResources.groups_text_use_solrano_message_friends));
				holder.useMessageLayout.setVisibility(View.GONE);
			} else {
				holder.useMessageLayout.setVisibility(View.GONE);
			}
			if(key!=null&&"*".equals(key)&&!key.equals(preKey)){
				holder.groupTips.setText(activity.context8
						.getString(StringResources.groups_text_my_friend_no_use_solrano_message));
				holder.useMessageLayout.setVisibility(View.GONE);
			}else{
				if(position !=0)
				holder.useMessageLayout.setVisibility(View.GONE);
			}

			// paramsLoaded, set through setCheckMode, decides whether the checkbox is visible.
			if (this.activity.paramsLoaded)
				holder.checkBox.setVisibility(View.VISIBLE);
			else
				holder.checkBox.setVisibility(View.GONE);
			holder.userId = this.activity.friends.get(position).friuserid;
			holder.idText.setText(this.activity.friends
					.get(position).friuserid + "");
			this.activity.imageLoader.displayImage(
					this.activity.friends.get(position).img,
					holder.headImage, this.activity.displayOptions,
					this.activity.imageCache);
			holder.position = position;
			// Example: letterStart 3 and nicknames Ann, Amy and Bob at rows 3 to 5. Binding row 3
			// sets currentLetter to A, so rows 3 and 4 show A plus the rest, and row 5 shows the
			// whole name. currentLetter changes only when row letterStart is bound.
			if (showLetterHeader && position >= letterStart) {
				final FriendBean mfriend = (FriendBean) this.activity.friends.get(position);
				// A missing nickname blanks the first part and returns null before the checkbox
				// and divider steps.
				if (mfriend==null||mfriend.memonick==null) {
					holder.nickName.setText("");
					holder.nickEnd.setText(((FriendBean) this.activity.friends.get(position))
							.memonick + "");
					return null;
				}
				// trim().charAt(0) needs a nickname with at least one non-space character.
				String firstChar = String.valueOf(mfriend.memonick.trim().charAt(0));
				if(position==letterStart){
					currentLetter = firstChar;
				}
				if (currentLetter!=null&&currentLetter.equals(firstChar)) {
					holder.nickName.setText(firstChar);
					holder.nickEnd.setText(mfriend.memonick.trim()
							.substring(1));
				} else {
					holder.nickName.setText("");
					holder.nickEnd.setText(((FriendBean) this.activity.friends.get(position))
							.memonick + "");
				}
			} else {
				holder.nickName.setText("");
				holder.nickEnd.setText(((FriendBean) this.activity.friends.get(position)).memonick
						+ "");
			}
			// checkedList needs an entry at this position, which buildIndex provides after each
			// setData.
			holder.checkBox.setChecked(activity.checkedList.get(position));
			if (preKey.equals(key)||"*".equals(key)){
				holder.letterLayout.setVisibility(View.GONE);
			}
			else{
				holder.letterLayout.setVisibility(View.GONE);
			}
			if(position == this.activity.friends.size()-1){
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
			else if(!key.equals(nextKey)){
				holder.dividerLine.setVisibility(View.VISIBLE);
			}else{
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
		}
		return v;
	}

}
