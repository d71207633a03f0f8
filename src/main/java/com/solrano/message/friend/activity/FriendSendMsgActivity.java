/*
 * Friend picker shown before writing a message. It lists the signed-in user's friends, offers an
 * alphabet bar to jump through the list, and has a local search mode. In that mode outsideLayout's
 * content is swapped between the normal list layout and an inflated search layout. initViews
 * builds the views and helpers, and bindListeners then attaches the click and text listeners, so
 * the two must be called in that order from onCreate. onResume reads the user id, starts a single
 * SendMsgLoadFriendsTask, and refills friendAdapter from the local FriendDao. The list view
 * carries a search header at position 0, so list positions are one greater than indexes in
 * friendList.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.message.friend.customer_view.BlackLetterTouchListener;
import com.solrano.message.friend.customer_view.MyLetterListViewForBlack;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 发送信件前选择好友界面
 */
public class FriendSendMsgActivity extends MessageBaseActivity implements View.OnClickListener, BlackLetterTouchListener {

	private TextView titleText;
    private TextView bottomText;

	private LinearLayout addBtnLayout;

	/**
	 * This is the backing list for both the picker and the local search. Its index i matches index
	 * i in checkedFlags.
	 */
	List<UserBean> friendList;
	ListView friendListView;
	FriendSendAdapter friendAdapter;

	/**
	 * These are per-row check states, read by getCheckedFriends. An entry i refers to
	 * friendList.get(i).
	 */
	List<Boolean> checkedFlags;
	Context context9;

	private EditText searchEdit;
	/**
	 * Maps a letter key to a friend index. onLetterSelected uses it for highlighting and for
	 * scrolling.
	 */
	HashMap<String, Integer> nameIndexMap;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ImageLoadingListener imageCache;

	EditText searchingEdit;

	LinearLayout noDataLayout;
	private ListView searchListView;
	ImageView cancelSearchButton;

	private Button startSearchButton;

	private CheckBox fadajingCheckBox;
	String searchText;

	private SendMsgLoadFriendsTask loadTask;
	private LinearLayout outsideLayout;
	private LinearLayout searchLayout;

	private LinearLayout searchLocalLayout;
	FriendDao friendDataManager;

	int userId;// 用户ID
	private LinearLayout searchHeaderLayout;
	private int pageIndex = 0;
	private Handler handler = new Handler();
	/**
	 * The letter bar is hidden this many milliseconds after the most recent letter touch.
	 */
	private int delayMillis = 4000;// 触摸字母弹框展示时间
	private HideTipRunnable hideLetterTask = new HideTipRunnable(FriendSendMsgActivity.this);
	AddFriendAdapter searchAdapter;
	List<UserBean> searchResultList;
	private FriendRequest friendController;
	LinearLayout letterBarLayout;
	private MyLetterListViewForBlack alphaView;
	/**
	 * A value of -1 means no letter group is highlighted. Otherwise it is the friend index taken
	 * from nameIndexMap.
	 */
	int highlightIndex = -1;

	LayoutInflater inflater;
	List<UserBean> selectedList;

	// 过滤掉排序键为"*"的好友
	List<UserBean> filterFriends(List<UserBean> forums) {
		if (forums != null) {
			List<UserBean> list = new ArrayList<UserBean>();
			for (UserBean bean : forums) {
				if (bean != null) {
					if (bean instanceof FriendBean) {
						if (!"*".equals(((FriendBean) bean).sortkey)) {
							list.add(bean);
						}
					}
				}
			}
			return list;
		} else
			return null;
	}

	private Handler secondHandler = new Handler();

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// Every view used here is assigned in initViews, so calling this first would throw a
		// NullPointerException.
		addBtnLayout.setOnClickListener(new ConfirmReceiversClickListener(FriendSendMsgActivity.this));
		searchListView.setAdapter(searchAdapter);
		cancelSearchButton.setOnClickListener(new SendMsgClearSearchClickListener(FriendSendMsgActivity.this));
		startSearchButton.setOnClickListener(new SearchClickListener(FriendSendMsgActivity.this));
		searchEdit.setOnClickListener(new SendMsgRefreshClickListener(FriendSendMsgActivity.this));
		searchingEdit.addTextChangedListener(new SendMsgSearchTextWatcher(FriendSendMsgActivity.this));
	}

	/**
	 * 初始化控件
	 */
	protected void initViews() {
		context9 = this;
		imageLoader = ImageLoader.getInstance();
		imageCache = new SendMsgFadeInImageListener();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableResources.default_admin_1)
				.showImageForEmptyUri(DrawableResources.default_admin_1).showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(2)).build();
		this.titleText = (TextView) this.findViewById(ViewIds.friend_list_title_middle_text);
		this.titleText.setText(context9.getString(StringResources.friend_send_message_text));
        this.bottomText = (TextView) this.findViewById(ViewIds.group_choose_bottom_text);
        this.bottomText.setText(context9.getString(StringResources.groups_text_add_friend));
		nameIndexMap = new HashMap<String, Integer>();

		inflater = LayoutInflater.from(FriendSendMsgActivity.this);

		friendListView = (ListView) findViewById(ViewIds.friend_listView);
		friendListView.setSelector(DrawableResources.leuxun_pmsg_friend_listview_item_bg_selector);

		this.letterBarLayout = (LinearLayout) this.findViewById(ViewIds.friend_list_letter_bar_text_btn_layout);
		alphaView = (MyLetterListViewForBlack) findViewById(ViewIds.friend_alphaView);

		outsideLayout = (LinearLayout) findViewById(ViewIds.friend_list_search_and_list_and_edit_outside_layout);

		searchLayout = (LinearLayout) findViewById(ViewIds.friend_list_search_and_list_and_edit_layout);
		addBtnLayout = (LinearLayout) findViewById(ViewIds.friend_send_message_add_btn_layout);

		// This header is row 0 of friendListView. That is why other methods convert positions with
		// -1 or +1.
		searchHeaderLayout = (LinearLayout) inflater.inflate(LayoutRes.solrano_pmsg_friend_list_search, null);
		if (friendListView != null) {
			friendListView.addHeaderView(searchHeaderLayout);
		}

		searchEdit = (EditText) searchHeaderLayout.findViewById(ViewIds.friend_list_search_edit_text_frame);
		// The header edit box is not focusable, so tapping it fires its click listener instead of
		// opening typing in place.
		searchEdit.setFocusable(false);
		fadajingCheckBox = (CheckBox) findViewById(ViewIds.friend_list_letter_bar_fadajing_btn);

		// This layout is not attached here. It is only swapped into outsideLayout by
		// showSearchResults.
		searchLocalLayout = (LinearLayout) inflater.inflate(
				LayoutRes.solrano_pmsg_friend_list_send_msg_search_local_friend_main, null);
		if (searchLocalLayout != null) {
			searchingEdit = (EditText) searchLocalLayout
					.findViewById(ViewIds.friend_list_searching_edit_text_frame);
			cancelSearchButton = (ImageView) searchLocalLayout
					.findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);

			startSearchButton = (Button) searchLocalLayout
					.findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
			startSearchButton.setText(StringResources.friend_cancel);
			noDataLayout = (LinearLayout) searchLocalLayout
					.findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		}
		searchListView = (ListView) searchLocalLayout.findViewById(ViewIds.friend_list_search_local_friend_listview);
		searchAdapter = new AddFriendAdapter(FriendSendMsgActivity.this);
		// 本地数据
		friendDataManager = new FriendDao(FriendSendMsgActivity.this);
		friendController = new FriendRequest(FriendSendMsgActivity.this);

		friendList = new ArrayList<UserBean>();
		searchResultList = new ArrayList<UserBean>();
		selectedList = new ArrayList<UserBean>();
	}

	/**
	 * Rebuilds selectedList from the checked rows and returns it. For example, flags [true, false,
	 * true] give friendList items 0 and 2. The method returns null when friendList, checkedFlags
	 * or selectedList is null, or when checkedFlags is empty. Each checked index must also exist
	 * in friendList.
	 */
	public List<UserBean> getCheckedFriends() {
		List<UserBean> users = null;
		if (friendList != null && checkedFlags != null && selectedList != null && checkedFlags.size() > 0) {
			selectedList = new ArrayList<UserBean>();
			selectedList.clear();
			for (int i = 0; i < checkedFlags.size(); i++) {
				if (checkedFlags.get(i) == true) {
					selectedList.add(friendList.get(i));
				}
			}
			users = selectedList;
		}
		return users;
	}

	/**
	 * @description 自动定位到指定头字母处
	 */
	public void scrollToPosition(int first) {
		if (friendAdapter != null && friendListView != null && friendList != null) {
			if (first >= 1 && first <= (friendList.size() + 1)) {
				friendAdapter.setHeaderState(true, (first - 1));
			}
			friendListView.setSelection(first);
		}
	}

	@Override
	public void showLetterHint(String letter) {
		// The key "1" stands for the magnifier entry at the top of the bar. Touching it checks the
		// magnifier box.
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(true);
		}
	}

	/**
	 * Restores the normal list mode: it clears both search boxes and searchText, swaps
	 * searchLayout back into outsideLayout, and gives the header box focus.
	 */
	public void resetSearch() {
		searchEdit.setText(null);
		searchingEdit.setText(null);
		searchText = "";
		outsideLayout.removeAllViews();
		if (searchLayout != null) {
			outsideLayout.addView(searchLayout);
		}

		searchEdit.setCursorVisible(true);
		searchEdit.setEnabled(true);
		searchEdit.requestFocus();
	}

	@Override
	public void moveLetterHint(String letter) {
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(true);
		} else {
			fadajingCheckBox.setChecked(false);
		}
	}

	/**
	 * Enters search mode by loading the full friendList into searchAdapter and swapping in the
	 * search layout. It then opens the keyboard on the search box.
	 */
	public void showSearchResults() {
		if (searchAdapter != null) {
			if (friendList != null) {
				searchAdapter.setFriends(friendList);
			} else {
				searchAdapter.clearFriends();
			}
			outsideLayout.removeAllViews();
			outsideLayout.addView(searchLocalLayout);
			FriendUiUtils.showSoftInput(context9, searchingEdit);// 软键盘直接弹出,不用点击
		}
	}

	@Override
	public void hideLetterHint(String letter) {
		if ("1".equals(letter)) {
			fadajingCheckBox.setChecked(false);
		}
	}

	@Override
	public void beginTouch() {
		alphaView.setBackgroundResource(com.solrano.parts.DrawableResources.messager_bg_key9);
	}

	@Override
	public void onLetterSelected(String key) {
		// Only single-character keys count. The hide task is re-posted on each touch, so the bar
		// disappears 4000 ms after the last touch, not the first.
		if (key != null && key.trim().length() == 1) {
			if (handler != null && hideLetterTask != null) {
				letterBarLayout.setVisibility(View.VISIBLE);
				handler.removeCallbacks(hideLetterTask);
				handler.postDelayed(hideLetterTask, delayMillis);
			}

			// The keys "1" and "9" jump to the top and bottom of the list, and they clear any
			// letter highlight.
			if ("1".equals(key) || "9".equals(key)) {
				highlightIndex = -1;
				if (friendAdapter != null) {
					friendAdapter.notifyDataSetChanged();
				}
			}

			if ("1".equals(key)) {
				friendListView.setSelection(0);
			}
			if ("9".equals(key) && friendList != null) {
				friendListView.setSelection(friendList.size() - 1);
			}

			if (nameIndexMap.get(key) != null) {
				int p = nameIndexMap.get(key);
				highlightIndex = p;
				if (friendAdapter != null) {
					friendAdapter.notifyDataSetChanged();
				}
				// Index 0 stays at row 0, which shows the header. Any other index is shifted by 1
				// for the header. For example, "C" mapped to 5 selects row 6.
				if (p > 0) {
					p++;
				}
				friendListView.setSelection(p);
			}
		}

	}

	@Override
	public void endTouch() {
		alphaView.setBackgroundResource(ColorRes.friend_transparent_color);
	}

	public void goBackToUpperFromFriendList(View view) {

		// 取消界面
		FriendUiUtils.hideSoftInputForView(FriendSendMsgActivity.this, searchingEdit);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Clears the displayedImageUris collection shared through SendMsgFadeInImageListener
		// before leaving the screen.
		SendMsgFadeInImageListener.displayedImageUris.clear();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v != null && friendListView != null && friendList != null) {
			int id = v.getId();

			if (id == ViewIds.friend_list_letter_bar_stop_btn) {// 位到底部
				// The friends occupy rows 1 to size after the header row, so position size is the
				// last friend.
				friendListView.setSelection(friendList.size());
				return;
			} else if (id == ViewIds.friend_list_letter_bar_search_btn) {// 搜索
				friendListView.setSelection(0);
				showSearchResults();
				return;
			} else {
				if (v.getTag(ViewIds.friend_list_letter_bar_btn_tag) != null) {// 头字母
					int first = (Integer) v.getTag(ViewIds.friend_list_letter_bar_btn_tag);
					// The tagged position must lie between 0 and friendList.size() before
					// scrolling.
					if (first >= 0 && first <= friendList.size()) {
						scrollToPosition(first);
						return;
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_friend_send_message_list_main);

		initViews();
		bindListeners();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back to this screen always leaves search mode.
		this.resetSearch();// 恢复到点击搜索之前的界面
		System.out.println("onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchEdit.setCursorVisible(true);
		userId = com.solrano.common.config.AppConfig.userId;
		// 用户没登陆不显示好友列表
		if (userId == 0) {
			Toast.makeText(this, "无法获取用户信息", Toast.LENGTH_SHORT).show();
		} else {
			// The loader is created only once per activity instance, so later resumes only refresh
			// the list from local storage.
			if (loadTask == null) {
				// 更新联系人列表
				loadTask = new SendMsgLoadFriendsTask(FriendSendMsgActivity.this);
				loadTask.execute();
				Intent intent = getIntent();
				Bundle bundle = new Bundle();
				// Stores USER_ID in this activity's own intent extras.
				bundle.putInt("USER_ID", userId);
				intent.putExtras(bundle);
			}
			// friendAdapter is null until something else creates it. Until then the local reload
			// is skipped.
			if (friendAdapter != null) {
				// 加载本地数据
				if (friendDataManager == null) {
					friendDataManager = new FriendDao(context9);
				}
				List<UserBean> tempList = friendDataManager.getAllFriends(userId);
				if (tempList != null && tempList.size() > 0) {
					friendAdapter.setFriends(tempList);
				} else {
					friendAdapter.clearFriends();
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("onStart");
	}

}
