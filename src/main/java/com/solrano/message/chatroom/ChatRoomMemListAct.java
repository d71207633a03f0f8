/*
 * Shows the online members of one chat room, identified by the ChatRoomId extra. onCreate binds
 * views, then initData creates the members list, binds a ChatRoomUserAdapter to it and registers a
 * connectivity receiver; after that the title shows the member count. loadMembers(true) from
 * onCreate only shows the loading animation while the list is empty. The ChatMemberLoadTask itself
 * first starts from onResume, which Android calls after onCreate, and runs again on every later
 * resume. members and memberAdapter are public, so code outside this class can reach them.
 */
package com.solrano.message.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.message.chatroom.adapter.ChatRoomUserAdapter;
import com.solrano.message.lexunframemessageback.bean.ChatroomUserBean;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室会员信息
 * 
 */
public class ChatRoomMemListAct extends MessageBaseActivity implements
		View.OnClickListener {

	// 传入聊天室ID的Intent键
	public static String CHAT_ROOM_ID_EXTRA = "ChatRoomId";

	// 当没有数据的时候显示此布局
	private View emptyView = null;
	// 标题
	private TextView titleText = null;
	// 取消按钮
	private View cancelButton = null;
	// 清理输入的按钮
	private View clearInputButton = null;
	// No wlan layout
	View noWlanLayout = null;
	// 聊天用户列表
	private ListView listView = null;

	private EditText searchEdit = null;
	private View conversationMiddleView = null;

	// 返回按钮
	private View backButton = null;
	// progressBar
	private View progressLayout = null;
	// 聊天室ID
	int chatRoomId = 0;
	// 聊天室用户数据链表
	public List<ChatroomUserBean> members = null;
	/**
	 * Wraps the members list directly and is created in initData.
	 */
	public ChatRoomUserAdapter memberAdapter = null;
	// 加载用的动画
	private AnimationDrawable loadingAnimation = null;
	
	/**
	 * Registered at the end of initData and unregistered in onDestroy.
	 */
	private ChatMemberNetworkReceiver connectivityReceiver = new ChatMemberNetworkReceiver(this);
	
	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		// Uses the focused view's window token, so nothing is hidden when no view has focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (this.getWindow() != null && this.getWindow().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(this
					.getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * 初始化视图
	 */
	public void initViews3() {
		// 绑定空数据布局
		emptyView = findViewById(ViewIds.message_empty_view_id);
		// 绑定标题
		titleText = (TextView) findViewById(ViewIds.message_title_id);
		// 绑定取消按钮
		cancelButton = (View) findViewById(ViewIds.message_btn_canncle_id);
		// 清空输入的按钮
		clearInputButton = (View) findViewById(ViewIds.message_clear_input_id);
		// 绑定搜索对话框
		searchEdit = (EditText) findViewById(ViewIds.message_search_edit_id);
		// 搜索框的父布局
		conversationMiddleView = (View) findViewById(ViewIds.message_coversation_edit_middle_id);
		// 返回按钮
		backButton = findViewById(ViewIds.message_back_id);

		// 聊天室成员列表
		listView = (ListView) findViewById(ViewIds.message_listView_id);
		listView.setOnItemClickListener(new ChatMemberItemClickListener(this));

		// No wlan layout
		noWlanLayout = findViewById(ViewIds.friend_no_wlan_layout);
		// 监听noWlanlayout
		if (noWlanLayout != null) {
			noWlanLayout.setOnClickListener(new ChatMemberOpenSettingsListener(
					this));
		}

		// 绑定ProgressBar
		progressLayout = (View) findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
	}

	/**
	 * Example: an empty list with isShowLoading true shows the animation and returns without
	 * loading. isShowLoading false, a non-empty list or a null list runs ChatMemberLoadTask
	 * instead.
	 */
	public void loadMembers(boolean isShowLoading) {
		// 当会员数据大小为0 的时候
		if(members!= null && members.size() == 0 && isShowLoading){
			showLoading();
		}else{
			// 执行请求任务，加载数据
			ChatMemberLoadTask task = new ChatMemberLoadTask(this);
			task.execute(0);
		}
	}
	
	/**
	 * 显示加载提示
	 */
	public void showLoading() {

		
		// The empty view is hidden so that it does not show beside the spinner.
		if(emptyView != null){
			emptyView.setVisibility(View.GONE);
		}
		if (progressLayout != null) {
			progressLayout.setVisibility(View.VISIBLE);
			ImageView animationImage = (ImageView) progressLayout
					.findViewById(ViewIds.friend_paper_gallery_loading_img);
			if (animationImage == null) {
				return;
			}
			// 设置背景
			animationImage
					.setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
			// 获取动画背景
			loadingAnimation = (AnimationDrawable) animationImage
					.getBackground();
			// 开始动画
			if (loadingAnimation != null) {
				// Resets to the first frame so that a restarted animation does not resume
				// mid-sequence.
				loadingAnimation.selectDrawable(0);
				loadingAnimation.start();
			}

		}

	}
	
	/**
	 * 隐藏加载提示
	 */
	public void hideLoading() {
		// 停止动画
		if (loadingAnimation != null) {
			loadingAnimation.stop();
			// Clearing the reference makes a second hideLoading call skip the stop.
			loadingAnimation = null;
		}
		// progressBar设置为不可见
		if (progressLayout != null) {
			progressLayout.setVisibility(View.GONE);
		}

	}
	
	/**
	 * 初始化数据
	 */
	public void initData() {
		// 获取从跳转界面传递过来的对象
		Intent intent = getIntent();
		if (intent != null) {
			// -1 marks a missing extra and triggers finish, but finish does not return, so the
			// rest of initData still runs.
			chatRoomId = intent.getIntExtra(CHAT_ROOM_ID_EXTRA, -1);
		}

		// 判断值是否合法
		if (chatRoomId == -1) {
			finish();
		}

		// 初始化数据
		members = new ArrayList<ChatroomUserBean>();
		// 绑定回调函数
		init_click_listen(cancelButton);
		init_click_listen(clearInputButton);
		init_click_listen(backButton);
		// 适配器
		memberAdapter = new ChatRoomUserAdapter(context, members);
		listView.setAdapter(memberAdapter);
		// 显示是否联网
		if (MessageUtils.isNetworkAvailable(context)) {
			// Reflects connectivity only when the screen starts.
			noWlanLayout.setVisibility(View.GONE);
		} else {
			noWlanLayout.setVisibility(View.VISIBLE);
		}
		
		//注册网络变化广播
		IntentFilter intentFilter = new IntentFilter();  
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);  

	}

	/**
	 * 刷新在线人数
	 */
	public void updateOnlineCount( ) {
		// Counts whatever members holds right now. Right after initData the list is empty, so the
		// first title formats 0; with 12 members it formats 12.
		int onlineCount = members.size();
		if (titleText != null) {
			String text = String.format(getString(StringResources.chat_room_text_on_line_label),
					 onlineCount);
			titleText.setText(text);
		}
	}

	/**
	 * 刷新空数据的状态
	 */
	public void updateEmptyState(){
		// A null list counts as empty: a size of 0 hides the list and shows emptyView.
		int size = members != null ? members.size() : 0;
		if(size == 0){
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}else{
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}
	
	
	
	/**
	 * 给对象绑定回调函数
	 * @param v
	 */
	public void init_click_listen(View v) {
		if (v != null) {
			v.setOnClickListener(this);
		}
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}
		int viewId = v.getId();
		// 返回按钮
		if (viewId == ViewIds.message_back_id) {
			// Hides the soft keyboard before finishing, while the focused view still has its
			// window token.
			hideKeyboard();
			finish();
		}
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 绑定布局
		setContentView(LayoutRes.solrano_pmsg_chat_room_mem_list_main);
		// 绑定控件，并绑定回调函数
		initViews3();
		// 初始化变量
		initData();
		// 更新在线人数
		updateOnlineCount();
		// 加载数据
		loadMembers(true);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passes false so that the load task always runs, even while the list is empty.
		loadMembers(false);
		
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(connectivityReceiver != null){
			unregisterReceiver(connectivityReceiver);
		}
	}

}
