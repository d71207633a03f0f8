/*
 * Shows the signed-in user's friends in a pull-to-refresh list with a letter index bar and an
 * in-place local search, and returns the friends the user ticks to the calling screen. onCreate
 * reads the intent extras, builds the views and adapters, binds the listeners, sets the title,
 * then registers two broadcast receivers, which onDestroy unregisters. onResume starts a
 * friend-loading task while friendsLoaded is false. friends and checkedList are read by the same
 * index when the result is built, and letterPositions maps an index letter to a row used for
 * jumping. Search swaps the single child of searchContainer between letterLayout and
 * searchMainLayout.
 */
package com.solrano.message.friend.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.friend.customer_view.LetterTouchListener;
import com.solrano.message.friend.customer_view.MyLetterListView;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendListActivityNew extends MessageBaseActivity implements
		LetterTouchListener {
	/**
	 * Static, so these values are shared by every instance: application is set in initViews9, and
	 * userId and userName are refreshed in each onResume while logged in.
	 */
	public static Application application = null;
	public static int userId;
	public static String userName = null;
	private ListView listView;

	private TextView titleText;

	private LinearLayout titleLayout;
	private ImageButton backButton;

	private MyLetterListView letterListView;

	private ImageButton addFriendButton;

	private boolean pending = false;

	boolean paramsLoaded = false;

	/**
	 * Looked up by onLetterSelected; a letter with no entry causes no jump.
	 */
	HashMap<String, Integer> letterPositions;
	/**
	 * -1 means no letter row is highlighted; onLetterSelected sets it before redrawing the
	 * adapter.
	 */
	int currentLetterIndex = -1;
	PickerFriendListAdapter friendAdapter;
	SearchResultAdapter searchAdapter;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ImageLoadingListener imageCache;

	LayoutInflater inflater;

	List<UserBean> localFriends;
	List<UserBean> friends;
	/**
	 * Parallel to friends: a true value at index i selects friends.get(i) in
	 * returnSelectedFriends.
	 */
	List<Boolean> checkedList;
	FriendDao friendManager;

	private FriendRequest paperManager;

	Context context8;

	private CheckBox fadajingCheckBox;

	LinearLayout progressLayout;
	TextView progressText;

	LinearLayout noFoundLayout;
	LinearLayout notFriendLayout;
	TextView loadProgressText;
	private ImageView loadingImage;
	AnimationDrawable loadingAnimation;

	LinearLayout searchContainer;
	private FrameLayout letterLayout;

	private LinearLayout searchMainLayout;
	private Button startSearchButton; // 取消搜索好友
	private LinearLayout headerLayout;
	private View searchEditFrame;
	EditText searchEdit;
	ImageView cancelSearchButton;

	PullToRefreshListView pullToRefreshListView;
	private ListView searchListView;
	LinearLayout noWlanLayout;
	private boolean firstLoad = true;

	private long lastActionTime = 0L;
	private Handler handler = new Handler();

	/**
	 * Must run after setContentView, because every findViewById here depends on the inflated
	 * layout.
	 */
	protected void initViews9() {
		context8 = this;
		application = getApplication();
		imageLoader = ImageLoader.getInstance();
		imageCache = new FadeInImageListener();
		// The same placeholder is used while loading, for an empty URI and on failure; images are
		// cached in memory and on disk and drawn with corners of radius 4.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableResources.default_admin_1)
				.showImageForEmptyUri(DrawableResources.default_admin_1)
				.showImageOnFail(DrawableResources.default_admin_1)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(4))
				.build();

		letterPositions = new HashMap<String, Integer>();
		inflater = LayoutInflater.from(this);
		addFriendButton = (ImageButton) findViewById(ViewIds.friend_list_title_add_friend_button);
		addFriendButton.setImageResource(DrawableResources.messager_ico70_gouover);
		addFriendButton.setVisibility(View.VISIBLE);
		backButton = (ImageButton) findViewById(ViewIds.message_back_id);
		backButton.setImageResource(DrawableResources.messager_ico70_cancel);
		titleText = (TextView) findViewById(ViewIds.friend_list_title_middle_text);
		pullToRefreshListView = (PullToRefreshListView) findViewById(ViewIds.friend_pullToRefreshListView);
		listView = pullToRefreshListView.getRefreshableView();
		listView.setSelector(DrawableResources.leuxun_pmsg_friend_listview_item_bg_selector);

		titleLayout = (LinearLayout) findViewById(ViewIds.friend_title_layout);

		progressLayout = (LinearLayout) findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
		progressText = (TextView) findViewById(ViewIds.friend_list_get_friend_progressBar_text);

		notFriendLayout = (LinearLayout) findViewById(ViewIds.friend_list_not_friend_layout);

		letterListView = (MyLetterListView) findViewById(ViewIds.friend_alphaView);
		letterListView.setOnTouchingLetterChangedListener(this);

		loadProgressText = (TextView) findViewById(ViewIds.friend_list_load_friend_progress);

		searchContainer = (LinearLayout) findViewById(ViewIds.friend_list_search_and_list_and_edit_outside_layout);
		letterLayout = (FrameLayout) findViewById(ViewIds.friend_list_letter_and_listview_layout);

		noWlanLayout = (LinearLayout) findViewById(ViewIds.friend_no_wlan_layout);
		if (noWlanLayout != null) {
			noWlanLayout.setOnClickListener(new WirelessSettingsClickListener(
					this));
		}

		// 初始化可以搜索列表
		headerLayout = (LinearLayout) inflater.inflate(
				LayoutRes.solrano_pmsg_friend_list_search_no_my_group, null);
		if (listView != null) {
			// The search header becomes row 0 of the list, which shifts every data row down by
			// one; onLetterSelected adds that offset back. It is added before setAdapter below,
			// which older ListView versions require.
			listView.addHeaderView(headerLayout);
		}
		searchEditFrame = headerLayout
				.findViewById(ViewIds.friend_list_search_edit_text_frame);

		// 初始化本地搜索好友页面
		searchMainLayout = (LinearLayout) inflater.inflate(
				LayoutRes.solrano_pmsg_friend_list_search_local_friend_main, null);
		if (searchMainLayout != null) {
			searchEdit = (EditText) searchMainLayout
					.findViewById(ViewIds.friend_list_searching_edit_text_frame);
			cancelSearchButton = (ImageView) searchMainLayout
					.findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
			startSearchButton = (Button) searchMainLayout
					.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
			startSearchButton.setText(StringResources.friend_cancel);
			noFoundLayout = (LinearLayout) searchMainLayout
					.findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		}

		searchListView = (ListView) searchMainLayout
				.findViewById(ViewIds.friend_list_search_local_friend_listview);
		searchAdapter = new SearchResultAdapter(this);

		fadajingCheckBox = (CheckBox) findViewById(ViewIds.friend_list_letter_bar_fadajing_btn);

		friendManager = new FriendDao(this);

		paperManager = new FriendRequest(this);

		loadingImage = (ImageView) findViewById(ViewIds.friend_paper_gallery_loading_img);
		loadingImage
				.setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
		// The cast holds only while that background resource is an animation drawable.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		localFriends = new ArrayList<UserBean>();
		friends = new ArrayList<UserBean>();
		friendAdapter = new PickerFriendListAdapter(this);

		listView.setAdapter(friendAdapter);
	}

	private int type;
	boolean linkSelectMode = false;

	protected void readIntentExtras() {
		Intent intent = getIntent();
		linkSelectMode = intent.getBooleanExtra("isselecttolink", false);
		type = intent.getIntExtra("type", 0);
		paramsLoaded = true;
	}

	/**
	 * Only the letter "1" ticks the checkbox; other letters leave it unchanged.
	 */
	@Override
	public void showLetterHint(String letter) {
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(true);
		}
	}

	@Override
	public void moveLetterHint(String letter) {
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(true);
		} else {
			fadajingCheckBox.setChecked(false);
		}
	}

	@Override
	public void hideLetterHint(String letter) {
		// Unticks the checkbox only when the touch ends on "1".
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(false);
		}
	}

	/**
	 * Relies on initViews9 having created every view and adapter used here.
	 */
	protected void bindListeners() {
		backButton.setOnClickListener(new CloseClickListener(this));
		addFriendButton.setOnClickListener(new RetryClickListener(this));
		pullToRefreshListView.setOnRefreshListener(new PullRefreshListener(this));
		pullToRefreshListView.setOnLastItemVisibleListener(new PullEmptyListener(this));
		searchListView.setAdapter(searchAdapter);
		listView.setOnScrollListener(new ContactScrollListener(this));

		cancelSearchButton.setOnClickListener(new ClearSearchListener(this));
		startSearchButton
				.setOnClickListener(new SearchActionClickListener(this));
		searchEditFrame.setOnClickListener(new PickerRefreshClickListener(this));
		searchEdit.addTextChangedListener(new PickerSearchTextWatcher(this));
	}

	protected void setTitle() {
		titleText.setText("我的好友");
	}

	String searchText;

	FriendSyncHandler friendsCallback = new FriendSyncHandler(this);

	boolean friendsLoaded = false;

	PickerFriendPageHandler refreshListener = new PickerFriendPageHandler(this);

	/**
	 * Acts only on a letter that is one character after trimming. "1" and "9" first clear the
	 * highlight; "1" then jumps to the top and "9" to row friends.size() - 1. Any letter found in
	 * letterPositions is then highlighted and scrolled to.
	 */
	@Override
	public void onLetterSelected(String letter) {
		if (letter == null) {
			return;
		}
		if (letter.trim().length() == 1) {
			if ("1".equals(letter) || "9".equals(letter)) {
				currentLetterIndex = -1;
				if (friendAdapter != null) {
					friendAdapter.notifyDataSetChanged();
				}
			}

			if ("1".equals(letter)) {
				listView.setSelection(0);
			}

			if ("9".equals(letter)) {
				if (friends != null) {
					listView.setSelection(friends.size() - 1);
				}
			}
			Integer pos = letterPositions.get(letter);
			if (pos != null) {
				currentLetterIndex = pos.intValue();
				if (friendAdapter != null) {
					friendAdapter.notifyDataSetChanged();
				}
				// Example: a letter at data position 5 gives setSelection(6), because the header
				// holds row 0.
				int selection = currentLetterIndex;
				if (currentLetterIndex >= 0) {
					// 要加上header前面的header列表
					selection++;
				}
				listView.setSelection(selection);
			}
		}
	}

	@Override
	public void beginTouch() {
		letterListView.setBackgroundResource(DrawableResources.messager_bg_key9);
	}

	@Override
	public void endTouch() {
		letterListView.setBackgroundResource(android.R.color.transparent);
	}

	public void friendCancelAll(View v) {
		clearCheckStates();
	}

	/**
	 * Clears the query and puts the letter list back as the only child of the container; onRestart
	 * calls this so the screen never comes back in search mode.
	 */
	public void resetSearch() {
		searchEdit.setText(null);
		searchText = "";
		searchContainer.removeAllViews();
		if (letterLayout != null) {
			searchContainer.addView(letterLayout);
		}
	}

	/**
	 * Seeds the search adapter with the full friend list, or clears it when the list is null. It
	 * then swaps the search layout in and opens the keyboard on the search field.
	 */
	public void showSearchResults() {
		if (searchAdapter != null) {
			if (friends != null) {
				searchAdapter.setData(friends);
			} else {
				searchAdapter.clear();
			}
			searchContainer.removeAllViews();
			searchContainer.addView(searchMainLayout);
			FriendUiUtils.showSoftInput(activity, searchEdit);
		}
	}

	/**
	 * Unlike clearSelectionAndRefresh, this also leaves check mode; both do nothing when no
	 * friends are loaded.
	 */
	public void clearCheckStates() {
		if (friendAdapter != null && friends != null && friends.size() > 0) {
			friendAdapter.setAllChecked(false);
			friendAdapter.setCheckMode(false);
			friendAdapter.notifyDataSetChanged();
		}
	}

	public void clearSelectionAndRefresh() {
		try {
			if (friendAdapter != null && friends != null && friends.size() > 0) {
				friendAdapter.setAllChecked(false);
				friendAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing happens, not even a toast, when checkedList or friends is null or empty.
	 */
	final void returnSelectedFriends() {
		try {
			// 有勾只是查看的时候
			if (checkedList != null && checkedList.size() > 0 && friends != null && friends.size() > 0) {
				StringBuilder paperGids = new StringBuilder();
				// Walks checkedList by index and reads the friend at the same index; ids of 0 or
				// below are skipped.
				for (int i = 0; i < checkedList.size(); i++) {
					// The per-item catch lets one bad index, such as checkedList being longer than
					// friends, skip only that item instead of ending the loop.
					try {
						Boolean isChecked = checkedList.get(i);
						if (isChecked != null && isChecked) {
							UserBean paper = friends.get(i);
							if (paper != null && paper.friuserid > 0) {
								// 类型1插入空间链接，其余插入@用户
								if (type == 1) {
									paperGids
											.append("(url=http://zone.example/zone/showmyzone.php?friuserid="
													+ paper.friuserid
													+ ")"
													+ paper.frinick + "(/url)");
								} else {
									// Entries are joined with no separator: ids 12 and 34 with
									// type 0 give "@12@34".
									paperGids.append("@").append(paper.friuserid);
								}
							}
						}
					} catch (Exception e) {
					}
				}
				String gids = paperGids.toString();
				// If every ticked entry was skipped, the user gets a toast and the screen stays
				// open.
				if (TextUtils.isEmpty(gids)) {
					ToastUtils.showToast(activity, "亲，你没有选中任何选项");
				} else {
					// In link mode the same text is also saved to default shared preferences under
					// "LINK_TO_INSTER", besides being returned in the result.
					if (linkSelectMode) {
						PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
								.edit()
								.putString("LINK_TO_INSTER",
										gids).commit();
					}
					Intent data = new Intent();
					data.putExtra("userids", gids);
					activity.setResult(Activity.RESULT_OK, data);
					this.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private RefreshReceiver loadFinishReceiver;
	private PickerNetworkChangeReceiver connectivityReceiver;

	/**
	 * The order matters: extras first, then the views, then the listeners that use those views,
	 * then the title.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_list_main_new);
		readIntentExtras();
		initViews9();
		bindListeners();
		setTitle();

		// 注册数据加载完成的监听器
		IntentFilter loadFinishReceivefilter = new IntentFilter();
		// RefreshReceiver is registered for this custom load-finished action.
		loadFinishReceivefilter.addAction("com.android.solrano.pmsg.loaddata.finish");
		loadFinishReceiver = new RefreshReceiver(this);
		registerReceiver(loadFinishReceiver, loadFinishReceivefilter);

		// 注册网络连接状态的监听器
		IntentFilter connectivityFilter = new IntentFilter();
		connectivityFilter
				.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Uses the highest filter priority.
		connectivityFilter.setPriority(Integer.MAX_VALUE);
		connectivityReceiver = new PickerNetworkChangeReceiver(
				this);

		registerReceiver(connectivityReceiver, connectivityFilter);
	}

	/**
	 * Each receiver is unregistered only if it was created, pairing with the two registrations in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (connectivityReceiver != null) {
			this.unregisterReceiver(connectivityReceiver);
		}
		if (loadFinishReceiver != null) {
			this.unregisterReceiver(loadFinishReceiver);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		resetSearch();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LoginHelper loginHelper = new LoginHelper(this);
		// Nothing is loaded when logged out. A userId of 0 shows a toast and finishes the
		// activity, but the rest of this block still runs in that call.
		if (loginHelper.isLoggedIn()) {
			userId = AppConfig.userId;
			userName = AppConfig.appType;
			if (userId == 0) {
				ToastUtils.showToast(activity, "无法获取用户信息!");
				this.finish();
			}
			// 如果没加载页面数据
			if (!friendsLoaded) {
				// Only the first load passes true to the task; later resumes pass false.
				if (firstLoad) {
					firstLoad = false;
					new PickerLoadFriendsTask(this, true).execute();
				} else {
					new PickerLoadFriendsTask(this, false).execute();
				}
			}
			// Writes the current userId into this activity's own intent as "USER_ID".
			Intent intent = getIntent();
			Bundle bundle = new Bundle();
			bundle.putInt("USER_ID", userId);
			intent.putExtras(bundle);
		}
	}
}
