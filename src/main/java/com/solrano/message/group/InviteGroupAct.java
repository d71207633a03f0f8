/*
 * Finds users to invite into a group by showing a searchable user list with a footer that loads
 * further pages when scrolled to the end. onCreate reads the groupid extra. initViews23 builds the
 * views, image options, the two request helpers, the result handler and the adapter, and
 * bindListeners attaches the back, clear, search and text listeners plus this scroll listener. An
 * InviteLoadFriendsTask then starts. onScroll records the visible range, which
 * onScrollStateChanged compares with the size of users before starting an InviteSearchMoreRunnable
 * thread. The helper objects each get this activity and share its users list, counters, flags and
 * handler, and resetList puts that state back to page 1.
 */
package com.solrano.message.group;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.solrano.common.config.AppConfig;
import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.activity.FriendImageLoadingListener;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.friendlib.network.FriendSearchRequest;
import com.solrano.message.message.MessageBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InviteGroupAct extends MessageBaseActivity implements OnScrollListener {

	LayoutInflater inflater;

	InviteResultHandler handler;
	/**获得非好友搜索*/
	FriendSearchRequest userCache;
	/**获得好友列表的缓存*/
	private FriendRequest friendListCache;

	/**
	 * Written by onScroll and read by onScrollStateChanged; both start at 0.
	 */
	private int lastVisible = 0,firstVisible = 0;//最后显示的行号，用于判断加载更多

	AnimationDrawable loadingAnimation;

	Context context13;

	private TextView titleText;
	
	int platform;
	
	/**邀请的圈子的ID*/
	int groupId = 0;

	/**与页面样式相关的组件**/
	ListView listView;
	LinearLayout emptyLayout;

	TextView emptyText;
	LinearLayout footerLayout;
	private ImageView footerLoading;
	TextView footerText;

	EditText searchEdit;
	String keyword;
	ImageView clearButton;
	private Button searchButton ;
	private ImageButton backButton;

	/**用户列表数据**/
	List<UserBean> users;

	/**单行数据适配器*/
	InviteMemberAdapter adapter;

	ImageLoadingListener cache;


	DisplayImageOptions displayOptions;

	ImageLoader imageLoader;
	boolean canLoadMore = true;
	/**
	 * page counts from 1 and resetList sets it back to 1; pageSize is 20.
	 */
	int pageSize = 20,page = 1,offset = 0;
	private int startPage = 1;
	/**
	 * Both counters are zeroed by resetList.
	 */
	int loadedCount = 0,searchCount = 0;
	/**
	 * onScrollStateChanged starts a load-more thread only while this is false; resetList clears
	 * it.
	 */
	boolean loadingMore = false;
	boolean enabled = true;
	boolean idleScroll = true;

	private void initViews23(){

		context13 = this;

		titleText = (TextView) findViewById(com.solrano.parts.ViewIds.friend_list_add_friend_title_text);
		titleText.setText(com.solrano.parts.StringResources.groups_text_ask_new_member);

		// ImageLoader is the library singleton. The display options built below use one default
		// image while loading, for an empty URI and on failure, cache in memory and on disk, and
		// round corners with radius 2.
		imageLoader = ImageLoader.getInstance();
		cache = new FriendImageLoadingListener();

		//头像下载设置
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.solrano.parts.DrawableResources.default_admin_1)
				.showImageForEmptyUri(com.solrano.parts.DrawableResources.default_admin_1).showImageOnFail(com.solrano.parts.DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(2)).build();

		inflater = LayoutInflater.from(this);

		listView = (ListView) findViewById(com.solrano.parts.ViewIds.friend_list_add_friend_listview);

		emptyLayout = (LinearLayout) findViewById(com.solrano.parts.ViewIds.friend_list_notic_no_found_any_data_layout);

		searchEdit = (EditText) findViewById(com.solrano.parts.ViewIds.friend_list_searching_edit_text_frame);
		clearButton = (ImageView) findViewById(com.solrano.parts.ViewIds.friend_list_cancel_searching_friend_with_button_button);
		searchButton = (Button) findViewById(com.solrano.parts.ViewIds.friend_list_start_searching_friend_with_button_button);
		searchButton.setText(com.solrano.parts.StringResources.friend_black_list_begin_search_button_text);
		backButton = (ImageButton) findViewById(com.solrano.parts.ViewIds.friend_list_add_friend_title_go_back_button);

		emptyText = (TextView) findViewById(com.solrano.parts.ViewIds.friend_list_notic_no_found_any_data_text);

		// The footer is inflated without a parent and added before setAdapter, so it follows the
		// adapter's rows. It stays hidden until a page load starts.
		footerLayout = (LinearLayout) inflater.inflate(com.solrano.parts.LayoutRes.solrano_pmsg_friend_list_show_next_page_bar, null);
		footerLayout.setVisibility(View.GONE);
		listView.addFooterView(footerLayout);
		footerText = (TextView) footerLayout.findViewById(com.solrano.parts.ViewIds.friend_list_show_next_page_bar);
		footerLoading = (ImageView)footerLayout.findViewById(com.solrano.parts.ViewIds.friend_paper_gallery_loading_img);
		footerLoading.setBackgroundResource(com.solrano.parts.DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
		// The animation comes from the footer image background set on the line above.
		loadingAnimation = (AnimationDrawable)footerLoading.getBackground();

		userCache = new FriendSearchRequest(this);
		friendListCache = new FriendRequest(this);

		handler = new InviteResultHandler(this);

		users = new ArrayList<UserBean>();
		adapter = new InviteMemberAdapter(this);
		listView.setAdapter(adapter);
	}

	public void resetList(){
		listView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
		searchCount = 0;
		loadedCount = 0;
		// users is cleared in place rather than replaced, so the same instance stays reachable
		// through this activity.
		users.clear();
		loadingMore = false;
		footerText.setText(com.solrano.parts.StringResources.friend_list_show_next_page_bar_content_text);
		page = 1;
	}

	public void scheduleRefresh(){
		if(handler != null){
			// InviteFocusRunnable runs 500 ms later on the handler's thread; with no handler yet,
			// nothing is posted.
			handler.postDelayed(new InviteFocusRunnable(this),500);
		}
	}

	//初始化
	public void bindListeners(){
		backButton.setOnClickListener(new InviteBackClickListener(this));

		clearButton.setOnClickListener(new InviteClearClickListener(this));

		searchEdit.addTextChangedListener(new InviteTextWatcher(this));

		searchButton.setOnClickListener(new InviteSearchClickListener(this));

		listView.setOnScrollListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.solrano.parts.LayoutRes.solrano_pmsg_friend_list_add_friend_main);
		// -1 marks a missing extra. finish() does not leave this method, so the views, listeners
		// and friend load below are still set up.
		groupId = getIntent().getIntExtra("groupid", -1);
		platform = AppConfig.platform;
		if(groupId == -1){
			finish();
		}
		//界面加载
		initViews23();
		bindListeners();

		new InviteLoadFriendsTask(this).execute();
		// The search runs only when keyword already holds non-blank text at this point. It then
		// shows a loading dialog, resets the list and searches on a new thread.
		if(keyword != null && !"".equals(keyword.trim())){
			LoadingDialog.showLoading(context13, getString(com.solrano.parts.StringResources.friend_searching_data), true);
			resetList();
			new Thread(new InviteSearchRunnable(this)).start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		//隐藏输入框
		FriendUiUtils.hideSoftInputForView(this, searchEdit);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//显示输入框
		FriendUiUtils.showSoftInput(InviteGroupAct.this, searchEdit);
		// Runs on each resume, so every return to the screen posts another delayed
		// InviteFocusRunnable.
		scheduleRefresh();
	}

	/**记录当前可见行的位置
	 * 
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last visible row, counting the footer. For example, first visible 12 with 9
		// rows visible gives 20. An empty view reports 0 rows from position 0, which gives -1 and
		// is clamped to 0.
		lastVisible = firstVisibleItem+visibleItemCount-1;
		if(lastVisible == -1){
			lastVisible = 0;
		}
		firstVisible = firstVisibleItem;
	}

	/**滚动到列表末尾时异步加载下一页数据
	 * 
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This block runs only while canLoadMore is false. A fling clears idleScroll, and any
		// other scroll state sets it.
		if(!canLoadMore){
			if(scrollState == OnScrollListener.SCROLL_STATE_FLING){
				idleScroll = false;
			}
			else{
				idleScroll = true;
			}
			//停在列表末尾时加载下一页
			if(!loadingMore && handler != null){
				// Load-more starts only when scrolling is idle, no load is running, a handler
				// exists and lastVisible equals users.size(). With 20 users and one adapter row
				// per user, index 20 is the footer, so the onScroll example above qualifies.
				if(users != null && lastVisible == users.size() && scrollState == OnScrollListener.SCROLL_STATE_IDLE){
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					if(loadingAnimation != null){
						loadingAnimation.selectDrawable(0);
						loadingAnimation.start();
					}
					// The list is forced visible over the empty layout, and the footer with its
					// rewound animation is shown before the thread starts.
					footerLayout.setVisibility(View.VISIBLE);
					new Thread(new InviteSearchMoreRunnable(this)).start();
				}
			}
		}
	}
}
