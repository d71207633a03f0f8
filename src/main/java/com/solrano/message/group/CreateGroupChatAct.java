/*
 * Screen for choosing friends to put into a new group chat. onResume starts a LoadFriendsTask
 * while listAdapter is null to fill userList. checkedList runs parallel to userList, and
 * getSelectedUsers, canAddMoreMembers and buildGroupName read it when the group is confirmed. A
 * search header that cannot take focus hands its clicks to a listener, and showSearchLayout swaps
 * a separate local-search layout into searchOuterLayout; that layout's list shows
 * AddFriendAdapter. resetSearch puts the friend list back. createGroup passes the chosen name and
 * comma-separated ids to a CreateGroupTask.
 */
package com.solrano.message.group;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.common.config.AppConfig;
import com.solrano.message.friend.activity.FriendImageLoadingListener;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates a group chat from friends picked in a checked list (at most 10), with a local search
 * over the friends. The group is named in a dialog, then created on the server.
 */
public class CreateGroupChatAct extends MessageBaseActivity {
	/** the most members a new group takes besides its owner */
	private static final int maxMembers = 10;

	Context context12;
	Context activityContext;
	int userId;
	/** 1 shows the server's answer and closes, 2 opens the new group's chat */
	int activityType;
	LayoutInflater inflater;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ImageLoadingListener bitmapCache;
	FriendDao friendStore;

	List<UserBean> userList = new ArrayList<UserBean>();
	/**
	 * Parallel to userList: checkedList.get(i) says whether userList.get(i) is picked.
	 */
	List<Boolean> checkedList;
	HashMap<Integer, Integer> positionMap;
	HashMap<String, Integer> letterPositions;
	int lastPosition = -1;
	/**
	 * Filled by getSelectedUsers and read by buildGroupName, so getSelectedUsers must run first or
	 * the name is built from stale or no picks.
	 */
	List<UserBean> selectedUsers;
	List<UserBean> searchResultList = new ArrayList<UserBean>();
	String searchKeyword = "";

	ListView friendListView;
	CreateGroupChatAdapter listAdapter;
	/**
	 * Feeds the list inside the local-search layout.
	 */
	AddFriendAdapter adapter;
	LinearLayout searchOuterLayout;
	LinearLayout searchAndListLayout;
	private LinearLayout searchLocalLayout;
	private EditText headerSearchEdit;
	EditText searchEdit;
	ImageView cancelSearchButton;
	LinearLayout noResultLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_send_message_list_main);
		context12 = this;
		activityContext = this;
		// A missing extra gives 1.
		activityType = getIntent().getIntExtra("activityType", 1);
		inflater = LayoutInflater.from(this);
		imageLoader = ImageLoader.getInstance();
		bitmapCache = new FriendImageLoadingListener();
		// Loading, empty uri and failure all show the same default head. Images are cached in
		// memory and on disk and drawn with corners rounded to 2 pixels.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.default_admin_1)
				.showImageForEmptyUri(DrawableResources.default_admin_1).showImageOnFail(DrawableResources.default_admin_1)
				.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(2)).build();

		TextView titleText = (TextView) findViewById(ViewIds.friend_list_title_middle_text);
		titleText.setText(getString(StringResources.groups_btn_text_create));
		TextView bottomText = (TextView) findViewById(ViewIds.group_choose_bottom_text);
		bottomText.setText(getString(StringResources.groups_text_add_group_label));
		friendListView = (ListView) findViewById(ViewIds.friend_listView);
		searchOuterLayout = (LinearLayout) findViewById(ViewIds.friend_list_search_and_list_and_edit_outside_layout);
		searchAndListLayout = (LinearLayout) findViewById(ViewIds.friend_list_search_and_list_and_edit_layout);
		findViewById(ViewIds.friend_send_message_add_btn_layout).setOnClickListener(new CreateGroupClickListener(this));

		// The search box is a list header, so it scrolls with the friends.
		LinearLayout searchHeader = (LinearLayout) inflater.inflate(LayoutRes.solrano_pmsg_friend_list_search, null);
		friendListView.addHeaderView(searchHeader);
		headerSearchEdit = (EditText) searchHeader.findViewById(ViewIds.friend_list_search_edit_text_frame);
		// Not focusable, so a tap opens no keyboard here and fires the click listener instead.
		headerSearchEdit.setFocusable(false);
		headerSearchEdit.setOnClickListener(new ConfirmClickListener(this));

		// Inflated once and kept detached until showSearchLayout swaps it in.
		searchLocalLayout = (LinearLayout) inflater.inflate(
				LayoutRes.solrano_pmsg_friend_list_send_msg_search_local_friend_main, null);
		searchEdit = (EditText) searchLocalLayout.findViewById(ViewIds.friend_list_searching_edit_text_frame);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		cancelSearchButton = (ImageView) searchLocalLayout
				.findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
		cancelSearchButton.setOnClickListener(new ClearSearchClickListener(this));
		Button pickButton = (Button) searchLocalLayout
				.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
		pickButton.setText(StringResources.friend_cancel);
		pickButton.setOnClickListener(new PickFriendClickListener(this));
		noResultLayout = (LinearLayout) searchLocalLayout
				.findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		adapter = new AddFriendAdapter(this);
		((ListView) searchLocalLayout.findViewById(ViewIds.friend_list_search_local_friend_listview))
				.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		userId = AppConfig.userId;
		// Loading depends on listAdapter being null, so once an adapter exists, returning to the
		// screen does not reload the friends.
		if (listAdapter == null) {
			friendStore = new FriendDao(this);
			new LoadFriendsTask(this).execute(0);
		}
	}

	/** the layout's back button */
	public void goBackToUpperFromFriendList(View view) {
		// The keyboard is hidden first, since it may be open for the search field.
		FriendUiUtils.hideSoftInputForView(this, searchEdit);
		finish();
	}

	/** Swaps the local search in place of the list. */
	public void showSearchLayout() {
		// Old results are cleared before the layout appears, so a previous search does not show.
		adapter.clearFriends();
		searchOuterLayout.removeAllViews();
		searchOuterLayout.addView(searchLocalLayout);
		FriendUiUtils.showSoftInput(this, searchEdit);
	}

	/** Clears the search and puts the list back. */
	public void resetSearch() {
		// Clearing the field fires its text watcher like any other edit.
		searchEdit.setText(null);
		searchKeyword = "";
		searchOuterLayout.removeAllViews();
		// Restores the layout that showSearchLayout removed.
		searchOuterLayout.addView(searchAndListLayout);
	}

	/** The friends that can join a group: those whose sort key is not "*" (not using messages). */
	public List<UserBean> filterFriends(List<UserBean> friends) {
		if (friends == null) {
			return null;
		}
		List<UserBean> list = new ArrayList<UserBean>();
		for (UserBean bean : friends) {
			// Example: sortkeys "A", "*" and null keep the first and last. A plain UserBean is
			// always dropped, an empty input gives an empty list and a null input gives null.
			if (bean instanceof FriendBean && !"*".equals(((FriendBean) bean).sortkey)) {
				list.add(bean);
			}
		}
		return list;
	}

	/** Fills selectedUsers with the checked friends, in list order, and returns it. */
	public List<UserBean> getSelectedUsers() {
		selectedUsers = new ArrayList<UserBean>();
		if (checkedList != null) {
			// Bounded by both lists, so lists of different lengths cannot index past either one.
			for (int i = 0; i < checkedList.size() && i < userList.size(); i++) {
				// Entries must be non-null because each is auto-unboxed.
				if (checkedList.get(i)) {
					selectedUsers.add(userList.get(i));
				}
			}
		}
		return selectedUsers;
	}

	/** False once more friends are checked than a group takes. */
	public boolean canAddMoreMembers() {
		int count = 0;
		if (checkedList != null) {
			for (Boolean checked : checkedList) {
				if (checked) {
					count++;
				}
			}
		}
		// Example: 10 checked returns true and 11 returns false; a null checkedList counts as 0.
		return count <= maxMembers;
	}

	/** The suggested name: the picked friends' names joined with "、", cut to maxLength. */
	public String buildGroupName(int maxLength) {
		StringBuilder name = new StringBuilder();
		if (selectedUsers != null) {
			for (UserBean user : selectedUsers) {
				// The memo name wins when it is non-empty, otherwise frinick is used; users with
				// neither are skipped.
				String nick = user instanceof FriendBean && !TextUtils.isEmpty(((FriendBean) user).memonick)
						? ((FriendBean) user).memonick : user.frinick;
				if (TextUtils.isEmpty(nick)) {
					continue;
				}
				if (name.length() > 0) {
					name.append('、');
				}
				name.append(nick);
			}
		}
		// Example: names "Ab" and "Cd" give "Ab、Cd" (5 chars), which maxLength 3 cuts to "Ab、".
		return name.length() > maxLength ? name.substring(0, maxLength) : name.toString();
	}

	/** Creates the group on the server with the given member ids ("3,7,9"). */
	public void createGroup(String groupName, String userIds) {
		// userIds is passed on unchanged; building the comma list from getSelectedUsers is left to
		// the caller.
		new CreateGroupTask(this, groupName, userIds).execute(0);
	}
}
