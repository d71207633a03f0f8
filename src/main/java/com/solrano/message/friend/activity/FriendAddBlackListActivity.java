/*
 * Screen for searching users by name or id so they can be added to the blacklist of the user
 * passed in the USER_ID extra. onCreate sets up views, request objects and the adapter in
 * initViews4 and then attaches listeners; a missing id shows a toast, but the screen stays open.
 * Paging is driven by scrolling: when the list comes to rest with the footer as its last visible
 * row, the footer's loading animation starts and BlackListSearchTask runs on a new thread. The
 * keyboard is shown on resume and hidden on pause. The adapter, handler and listeners are each
 * built with this activity, and most fields are package-visible.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.BlackListRequest;
import com.solrano.message.friendlib.network.FriendSearchRequest;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.message.MessageBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class FriendAddBlackListActivity extends MessageBaseActivity implements AbsListView.OnScrollListener
{	
	
	Context context3;
	ImageLoader imageLoader;
	LayoutInflater inflater;
	
	ListView listView;
	AddBlackListAdapter adapter;
	AddBlackListHandler dataLoader;
	
	LinearLayout footerView;
	private ImageView loadingImage;
	TextView footerText;
	AnimationDrawable loadingAnimation;
	
	LinearLayout noDataLayout;
	TextView noDataText;
	

	/**
	 * Paging starts at page 1 with 10 rows per page; this class sets offset and the counts only to
	 * their defaults.
	 */
	int page = 1;
	int pageSize = 10;
	int offset = 0;
	
	int resultCount = 0;
	int lastLoadCount = 0;
	
	/**
	 * loading blocks onScrollStateChanged from starting another search and is only read here;
	 * notFlinging is false only while the list flings and is reset on every scroll-state change.
	 */
	boolean loading = false;
	boolean initialized = true;
	boolean notFlinging = true;
	
	/**
	 * Users shown in the list; because the footer follows them, the footer's position equals this
	 * list's size.
	 */
	List<UserBean> userList;
	
	View.OnClickListener clickListener;
	
	
	String searchKey; 
	FriendSearchRequest friendManager;
	BlackListRequest friendHelper;
	SessionTable backHelper;
	
	ImageLoadingListener imageCache ;
	DisplayImageOptions displayOptions ;
	
	 int userId;
	 
	 /**
		 * 搜索按钮
		 */
		private Button searchButton;
		/**
		 * 输入框
		 */
		EditText searchEditText;
		/**
		 * 清除按钮
		 */
		ImageView cancelSearchButton;
		
		
		private ImageButton goBackButton;
		
		
		/**
		 * Both positions are updated by onScroll; lastVisibleItem is compared with userList.size()
		 * to tell when the footer is showing.
		 */
		private int lastVisibleItem;
		private int firstVisibleItem;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_list_add_black_friend_main);
		Intent oIntent = this.getIntent();
		if (oIntent != null)
		{
			Bundle oBundle = oIntent.getExtras();
			if (oBundle != null)
			{
				// getInt returns 0 when USER_ID is absent, and the check after initViews4 treats 0
				// as failure.
				userId = oBundle.getInt("USER_ID");
			}
		}
		// Views must exist before bindListeners attaches listeners to them.
		initViews4();
		
		if (userId==0)
			Toast.makeText(this, "获取用户ID失败！！", Toast.LENGTH_SHORT).show();
		bindListeners();
		// The footer starts hidden and is shown only when a next-page load begins.
		footerView.setVisibility(View.GONE);
	}
	
	/**
	 * 初始化组件
	 */
	public void initViews4()
	{
		context3 = this;
		inflater = LayoutInflater.from(this);
		listView = (ListView)findViewById(ViewIds.friend_list_add_black_friend_listview);
		searchEditText = (EditText)findViewById(ViewIds.friend_list_searching_edit_text_frame);
		searchEditText.setHint(StringResources.friend_search_frame_add_to_black_short_name_or_id);
		cancelSearchButton = (ImageView)findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
		searchButton = (Button)findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
		searchButton.setText(StringResources.friend_black_list_begin_search_button_text);
		
		//关闭按钮
		goBackButton = (ImageButton)findViewById(ViewIds.friend_list_add_black_friend_title_go_back_button);

		
		noDataLayout = (LinearLayout)findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
		noDataText = (TextView)findViewById(ViewIds.friend_list_notic_no_found_any_data_text);
		
		// The footer is inflated without a parent and added before setAdapter; on older Android
		// versions addFooterView must come before setAdapter.
		footerView = (LinearLayout)inflater.inflate(LayoutRes.solrano_pmsg_friend_list_show_next_page_bar, null);
		listView.addFooterView(footerView);
		loadingImage = (ImageView)footerView.findViewById(ViewIds.friend_paper_gallery_loading_img);
		// The AnimationDrawable is read back from the background, so the cast depends on that
		// resource being an animation list.
		loadingImage.setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		footerText = (TextView)(TextView)footerView.findViewById(ViewIds.friend_list_show_next_page_bar);
		
		imageLoader = ImageLoader.getInstance();
		imageCache = new FriendImageLoadingListener();
	    // Avatars show the default image while loading, for empty URIs and on failure, are cached
	    // in memory and on disk, and are drawn with a corner radius of 2 pixels.
	    displayOptions = new DisplayImageOptions.Builder()   
				.showImageOnLoading(DrawableResources.default_admin_1)   
				.showImageForEmptyUri(DrawableResources.default_admin_1)   
				.showImageOnFail(DrawableResources.default_admin_1)   
				.cacheInMemory(true)   
				.cacheOnDisk(true)   
				.displayer(new RoundedBitmapDisplayer(2))   
				.build();
	    dataLoader = new AddBlackListHandler(this);
	    friendManager = new FriendSearchRequest(this);
	    friendHelper = new BlackListRequest(this);
	    backHelper = new SessionTable(context3);
		userList = new ArrayList<UserBean>();
		adapter = new AddBlackListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 绑定监听
	 */
	public void bindListeners()
	{
		goBackButton.setOnClickListener(new CloseAddBlackClick(this));
		cancelSearchButton.setOnClickListener(new BlackListClearListener(this));
		searchEditText.addTextChangedListener(new AddBlackListSearchTextWatcher(this));
		searchButton.setOnClickListener(new SearchBlackListClickListener(this));
		if(listView!=null){
			listView.setOnScrollListener(this);
		}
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
		FriendUiUtils.showSoftInput(context3, searchEditText);
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
		// Example: a first visible row of 5 with 6 rows visible gives a last index of 10; an empty
		// list gives 0 + 0 - 1 = -1, which is clamped to 0.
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
		
		// Example: with 10 users the footer is row 10, so an idle list whose last visible row is
		// 10 starts the next load. An empty list also matches, because size 0 equals the clamped
		// index 0. Nothing starts while loading is true or while any helper is null.
		if (!loading && friendManager!=null && userList!=null && dataLoader!=null &&
				lastVisibleItem==userList.size() && scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
			// The list is shown and the empty-state layout hidden, and the spinner restarts from
			// its first frame, before the footer appears.
			listView.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			if (loadingAnimation!=null)
			{
				loadingAnimation.selectDrawable(0);
				loadingAnimation.start();
			}
			
			footerView.setVisibility(View.VISIBLE);
			// The search runs on a new plain thread, so the request does not run on the UI thread.
			new Thread(new BlackListSearchTask(this)).start();
		}
	}

}
