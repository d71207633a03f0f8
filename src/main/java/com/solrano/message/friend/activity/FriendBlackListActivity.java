/*
 * Shows the current user's blacklisted users in a searchable list. onCreate sets the layout and
 * reads the user id from the launching Intent. It then calls initViews, which finds the views and
 * builds the image options, adapter, handler, DAO and request objects, and then bindListeners, so
 * the views must exist before listeners are attached. Each onStart clears the search text, and
 * each onResume starts a background load. Most fields are package-private and shared with the
 * helper classes, which are each given this activity.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.FriendBlackBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendBlackDao;
import com.solrano.message.friendlib.network.BlackListRequest;
import com.solrano.message.friendlib.pagebean.BlackPageBean;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单Activity
 * 
 */
public class FriendBlackListActivity extends MessageBaseActivity {

	/**
	 * Built during instance initialization, before onCreate runs, so it receives the activity
	 * while every view field is still null.
	 */
	Runnable refreshRunnable = new BlackListKeywordSearchTask(this);

	Runnable queryRunnable = new BlackListLoadTask(this);

	String searchKeyword;

	/**
	 * Stays 0 when the launching Intent has no extras.
	 */
	int userId;

	LayoutInflater inflater;

	ListView listView;

	EditText searchEdit;

	ImageView clearSearchButton;

	private ImageButton backButton;

	private ImageButton addBlackButton;

	LinearLayout totalLayout;

	LinearLayout notBlackLayout;

	LinearLayout noDataLayout;

	Context context;

	BlackPageBean blackPage;

	List<UserBean> blackUsers;

	List<UserBean> searchResults;

	FriendBlackBean blackBean;

	BlackListAdapter adapter;

	BlackListHandler blackListTask;

	BlackListRequest friendLoader;

	FriendBlackDao friendManager;

	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;

	ImageLoadingListener imageLoadListener;

	View.OnClickListener clickListener;

	public void initViews() {
		context = this;
		inflater = LayoutInflater.from(this);
		totalLayout = (LinearLayout) findViewById(ViewIds.friend_black_listview_total_layout);
		notBlackLayout = (LinearLayout) findViewById(ViewIds.friend_list_not_black_layout);
		noDataLayout = (LinearLayout) findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		listView = (ListView) findViewById(ViewIds.friend_list_black_friend_listview);
		addBlackButton = (ImageButton) findViewById(ViewIds.friend_list_black_friend_title_add_black);

		searchEdit = (EditText) findViewById(ViewIds.friend_list_search_edit_text_frame);
		clearSearchButton = (ImageView) findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
		backButton = (ImageButton) findViewById(ViewIds.friend_list_black_friend_title_go_back_button);
		imageLoader = ImageLoader.getInstance();
		imageLoadListener = new FriendImageLoadingListener();
		// The same default drawable is used while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk and drawn with a corner radius of 2 pixels.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.default_admin_1)
				.showImageForEmptyUri(DrawableResources.default_admin_1).showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(2)).build();
		// The list starts empty. searchResults is not assigned here.
		blackUsers = new ArrayList<UserBean>();
		adapter = new BlackListAdapter(this);
		// The adapter is attached before any data is loaded, so the list first shows with no data.
		listView.setAdapter(adapter);
		blackListTask = new BlackListHandler(this);
		friendManager = new FriendBlackDao(this);
		friendLoader = new BlackListRequest(this);
	}

	public void bindListeners() {
		addBlackButton.setOnClickListener(new OpenAddBlackListClick(this));
		backButton.setOnClickListener(new HideKeyboardCloseClick(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_list_black_friend_main);
		Intent intent = this.getIntent();
		// Both the Intent and its extras are null-checked. A bundle without "USER_ID" gives 0 from
		// getInt.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				userId = bundle.getInt("USER_ID");
			}
		}

		// Must follow setContentView, because findViewById returns null until the layout is set.
		// bindListeners must come after it, since it uses the views found here.
		initViews();

		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (searchEdit != null) {
			// Because the text watcher was added in bindListeners, clearing the field here also
			// fires it, which resets any search left from an earlier visit.
			searchEdit.setText("");
		}
		clearSearchButton.setVisibility(ImageView.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 后台线程加载黑名单
		new Thread(queryRunnable).start();
		searchEdit.requestFocus();
		// The keyboard is requested right after focus so the user can type a search keyword at
		// once.
		FriendUiUtils.showSoftInput(context, searchEdit);
	}
}
