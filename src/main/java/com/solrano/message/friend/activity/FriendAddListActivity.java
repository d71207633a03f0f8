/*
 * Screen for searching users to add as friends. onCreate sets up views and helpers in initViews5
 * and binds listeners. It then reads USER_ID, loading the user's own info when that id is
 * non-zero, and SEARCH_KEY from the extras. A non-blank key shows a toast, clears the list and
 * starts FirstPageSearchRunnable on a new thread. Later pages load when the list comes to rest
 * with the footer as its last visible row, which starts NextPageSearchRunnable. On resume the
 * keyboard is shown and ToggleKeyboardRunnable is posted to the handler after 500 ms.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.message.friendlib.bean.MyInfoBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.MyInfoDao;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.friendlib.network.FriendSearchRequest;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 *
 */
public class FriendAddListActivity extends MessageBaseActivity implements AbsListView.OnScrollListener
{
	ListView listView;
	
	LinearLayout footerView;
	TextView footerText;
	AnimationDrawable loadingAnimation;
	private ImageView loadingImage;
	
	AddFriendResultHandler friendAdapter;
	
	//无数据
	LinearLayout noDataLayout;
	TextView noDataText;
	
	
	//搜索文本框
	EditText searchEditText;
	//清除按钮
	ImageView cancelSearchButton;
	//搜索按钮
	private Button searchButton;
	
	//返回按钮
	
		private ImageButton goBackButton;
		
		
		/**
		 * Both positions are updated by onScroll; lastVisibleItem equals userList.size() exactly
		 * when the footer row is the last one visible.
		 */
		private int lastVisibleItem;
		private int firstVisibleItem;
	
	
	
	
	Context context4;
	ImageLoader imageLoader;
	LayoutInflater inflater;
	/**
	 * Paging starts at page 1 with 20 rows per page; resetList returns page, loadedCount and
	 * lastLoadCount to their starting values, and totalCount and startPage are not changed here.
	 */
	int pageSize = 20;
	int page = 1;
	
	int totalCount = 0;
	int startPage = 1;
	int loadedCount = 0;
	int lastLoadCount = 0;
	
	/**
	 * loading blocks onScrollStateChanged from starting another page and is reset to false by
	 * resetList; notFlinging is false only during a fling.
	 */
	boolean loading = false;
	boolean initialized = true;
	boolean notFlinging = true;
	
	FriendSearchRequest friendManager;
	
	
	ImageLoadingListener imageCache ;
	DisplayImageOptions displayOptions ;
	
	
	List<UserBean> userList;
	FriendSearchResultHandler handler;
	
	FriendRequest listHelper;//获取好友请求
	
	
	
	View.OnClickListener clickListener;
	
	/**
	 * Stays null when the extras are missing or USER_ID is 0.
	 */
	MyInfoBean myInfo;
	 int userId;
	 
	 String searchKey; 
	
	 FriendAddAdapter adapter ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_list_add_friend_main);
		initViews5();
		// Listeners are bound before the extras are read, so filling the search box from
		// SEARCH_KEY also reaches the text watcher.
		bindListeners();
		
		Bundle oBundle = this.getIntent().getExtras();
		if (oBundle != null)
		{
			userId = oBundle.getInt("USER_ID");
			if (userId!=0)
			{
				myInfo = new MyInfoDao(this).getMyInfo(userId);
			}
			// A missing key gives null, which leaves the box empty; a value that is not a String
			// would throw ClassCastException.
			searchKey = (String)oBundle.get("SEARCH_KEY");
			searchEditText.setText(searchKey);
		}

		// Example: a key of "  " trims to empty, so no search starts; "abc" shows the toast,
		// resets the list and starts the first page.
		if (searchKey!=null && !"".equals(searchKey.trim()))
		{
			MessageUtils.showToast(context4, getString(StringResources.friend_searching_data));
			// The list is reset before the thread starts, so loading is false, page is 1 and the
			// old users are cleared before new results arrive.
			resetList();
			new Thread(new FirstPageSearchRunnable(this)).start();
		}
	}
	
	
	private void initViews5()
	{
		context4 = this;
		imageLoader = ImageLoader.getInstance();
		imageCache = new FriendImageLoadingListener();
	    displayOptions = new DisplayImageOptions.Builder()   
				.showImageOnLoading(DrawableResources.default_admin_1)   
				.showImageForEmptyUri(DrawableResources.default_admin_1)   
				.showImageOnFail(DrawableResources.default_admin_1)   
				.cacheInMemory(true)   
				.cacheOnDisk(true)   
				.displayer(new RoundedBitmapDisplayer(2))   
				.build();

	    inflater = LayoutInflater.from(this);
	    friendAdapter = new AddFriendResultHandler(this);
		listView = (ListView)findViewById(ViewIds.friend_list_add_friend_listview);
		noDataLayout = (LinearLayout)findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		
		searchEditText = (EditText)findViewById(ViewIds.friend_list_searching_edit_text_frame);
		cancelSearchButton = (ImageView)findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
		searchButton = (Button)findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
		searchButton.setText(StringResources.friend_black_list_begin_search_button_text);
		
		//关闭按钮
		goBackButton = (ImageButton)findViewById(ViewIds.friend_list_add_friend_title_go_back_button);
		
		
		
		noDataText = (TextView)findViewById(ViewIds.friend_list_notic_no_found_any_data_text);
		
		// The footer is inflated without a parent and added before setAdapter, so its position
		// follows the last user row.
		footerView = (LinearLayout)inflater.inflate(LayoutRes.solrano_pmsg_friend_list_show_next_page_bar, null);
		listView.addFooterView(footerView);
		footerText = (TextView)footerView.findViewById(ViewIds.friend_list_show_next_page_bar);
		loadingImage = (ImageView)footerView.findViewById(ViewIds.friend_paper_gallery_loading_img);
		loadingImage.setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		
		friendManager = new FriendSearchRequest(this);
		listHelper = new FriendRequest(this);
		// scheduleLoad and onScrollStateChanged do nothing while handler is null, so it is created
		// here, before onResume can run.
		handler = new FriendSearchResultHandler(this);
		
		userList = new ArrayList<UserBean>();
		adapter = new FriendAddAdapter(this);
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * Returns the screen to its first-page state: the list is visible, the empty-state layout and
	 * footer are hidden, users and counters are cleared, loading is false, the footer text is
	 * restored and page is 1.
	 */
	public void resetList()
	{
		listView.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		loadedCount = 0;
		lastLoadCount = 0;
		userList.clear();
		loading = false;
		footerText.setText(StringResources.friend_list_show_next_page_bar_content_text);
		page = 1;
	}
	
	/**
	 * Called from every onResume, so each resume posts another ToggleKeyboardRunnable, which runs
	 * 500 ms later.
	 */
	public void scheduleLoad()
	{
		if (handler!=null)
		{
			handler.postDelayed(new ToggleKeyboardRunnable(this), 500);
		}
	}
	
	public void bindListeners()
	{
		goBackButton.setOnClickListener(new FriendAddCloseClickListener(this));
		cancelSearchButton.setOnClickListener(new FriendAddClearSearchClickListener(this));
		searchEditText.addTextChangedListener(new FriendAddSearchTextWatcher(this));
		searchButton.setOnClickListener(new FriendAddSearchClickListener(this));
		listView.setOnScrollListener(this);
		
	}
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Hides the keyboard for the search box on pause; onResume shows it again.
		FriendUiUtils.hideSoftInputForView(this,searchEditText);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		FriendUiUtils.showSoftInput(this, searchEditText);
		scheduleLoad();
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		// Example: a first visible row of 5 with 6 rows visible gives a last index of 10; an empty
		// list gives -1, which is clamped to 0.
		lastVisibleItem = firstVisibleItem+visibleItemCount - 1;
		if (lastVisibleItem==-1)
			lastVisibleItem = 0;
		this.firstVisibleItem = firstVisibleItem;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING)
			notFlinging = false;
		else
			notFlinging = true;
		
		// Example: with 20 users loaded the footer is row 20, so an idle list whose last visible
		// row is 20 starts the next page. An empty list also matches, because size 0 equals the
		// clamped 0. Unlike the blacklist screen, this checks handler instead of the request
		// objects.
		if (!loading && handler!=null && userList!=null &&
				lastVisibleItem==userList.size() && scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
			listView.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			// The spinner restarts from its first frame each time a page load begins.
			if (loadingAnimation!=null)
			{
				loadingAnimation.selectDrawable(0);
				loadingAnimation.start();
			}
			
			footerView.setVisibility(View.VISIBLE);
			// The next page is requested on a new plain thread, so the request does not run on the
			// UI thread.
			new Thread(new NextPageSearchRunnable(this)).start();
		}
	}
}
