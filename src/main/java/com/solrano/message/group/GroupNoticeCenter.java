/*
 * Shows a group's notices in a pull-to-refresh list, with an empty-state panel and a loading
 * animation. onCreate sets the layout, then initViews20 finds the views. initData then reads the
 * GROUPID extra, wires the back and invite buttons, the pull and last-item listeners and the
 * adapter, and starts a GroupNoticeLoadTask. The listener and task objects each receive this
 * activity, and through it the shared notices list and the package-visible paging fields page,
 * hasMore and refreshing. showLoading, hideLoading and updateEmptyState are public and change only
 * view state.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.message.group.member.GroupNoticeAdapter;
import com.solrano.message.group.member.OnNoticeHandledListener;
import com.solrano.message.lexunframemessageback.bean.GroupNotice;
import com.solrano.message.message.MessageBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeCenter extends MessageBaseActivity implements OnClickListener, OnNoticeHandledListener {

	private View backButton = null;//返回按钮
	private TextView emptyText = null;//提示文本

	ListView listView = null;//列表控件

	private View emptyView = null;
	View askMemberButton = null;
	
	PullToRefreshListView refreshListView = null;

	GroupNoticeAdapter adapter = null;
	
	/**
	 * Created empty in initData. The same instance is handed to the adapter and stays reachable,
	 * through this activity, by every helper given it.
	 */
	List<GroupNotice> notices = null;
	

	private AnimationDrawable loadingAnimation;

	private View loadingLayout = null;
	public final int pageSize = 20;

	/**
	 * Paging starts at page 1 with hasMore true and refreshing false; onHandled sets refreshing
	 * before reloading.
	 */
	int page = 1;
	boolean hasMore = true;
	boolean refreshing = false;
	int groupId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.solrano.parts.LayoutRes. solrano_pmsg_groups_message_tips_center);
		initViews20();
		initData();
	}
	/**初始化按钮控件
	 * 
	 */
	public void initViews20(){
		backButton = findViewById(com.solrano.parts.ViewIds.groups_head_btn_back_id);
		emptyText = (TextView) findViewById(com.solrano.parts.ViewIds. friend_list_no_friend_content);
		refreshListView = (PullToRefreshListView) findViewById(com.solrano.parts.ViewIds.pull_refresh_list);
		// The ListView inside the pull-to-refresh wrapper is what takes the adapter.
		// refreshListView is not null-checked, so the layout must contain pull_refresh_list.
		listView = (ListView) refreshListView.getRefreshableView();
		
		emptyView = findViewById(com.solrano.parts.ViewIds.groups_layout_nothing_id);
		askMemberButton = findViewById(com.solrano.parts.ViewIds.groups_head_btn_ask_new_member_id);
		loadingLayout = findViewById(com.solrano.parts.ViewIds.friend_list_get_friend_progressBar_layout);
	}

	//初始化,获取参数
	public void initData(){
		Intent intent = getIntent();
		// GROUPID defaults to 0 when the extra is missing, and groupId also stays 0 when there is
		// no intent.
		if(intent != null){
			groupId = intent.getIntExtra("GROUPID",0);
		}
		init_click_listen(backButton);
		init_click_listen(askMemberButton);
		
		notices = new ArrayList<GroupNotice>();
		if(emptyText != null){
			emptyText.setText(com.solrano.parts.StringResources.groups_text_no_group_notice_label);
		}
		refreshListView.setOnRefreshListener(new GroupNoticeRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new GroupNoticeLoadMoreListener(this));
		// initData depends on initViews20 having run first, since listView and refreshListView are
		// used here without null checks.
		adapter = new GroupNoticeAdapter(context,notices);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		// Loading starts only after the listeners and the adapter are in place.
		new GroupNoticeLoadTask(this).execute(0);
	}

	@Override
	public void onHandled(){
		// Reached through OnNoticeHandledListener, registered on the adapter with setListener in
		// initData. It marks refreshing before starting a fresh load task with the same argument 0
		// used at startup.
		refreshing = true;
		new GroupNoticeLoadTask(this).execute(0);
	}



	/**显示加载动画
	 * 
	 */
	public void showLoading(){
		if(loadingLayout != null){
			loadingLayout.setVisibility(View.VISIBLE);
			ImageView imageView = (ImageView) loadingLayout.findViewById(com.solrano.parts.ViewIds.friend_paper_gallery_loading_img);
			if(imageView != null){
				// The background is set again on every call and its AnimationDrawable re-read,
				// then rewound to frame 0 before start, so each show begins from the first frame.
				imageView.setBackgroundResource(com.solrano.parts.DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
				loadingAnimation = (AnimationDrawable)imageView.getBackground();
				if(loadingAnimation != null){
					loadingAnimation.selectDrawable(0);
					loadingAnimation.start();
				}
			}
		}
	}

	/**隐藏加载动画
	 * 
	 */
	public void hideLoading(){
		// loadingAnimation stays null if showLoading never found the image view, and stop is
		// skipped then.
		if(loadingAnimation != null){
			loadingAnimation.stop();
		}
		if(loadingLayout != null){
			loadingLayout.setVisibility(View.GONE);
		}
	}

	public void updateEmptyState(){
		// A null list counts as empty. With size 0 the empty panel replaces the list and the
		// invite button is hidden too; any non-zero size reverses all four.
		int size = notices != null? notices.size() : 0;
		if(size == 0){
			emptyView.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			askMemberButton.setVisibility(View.GONE);
		}
		else{
			emptyView.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			askMemberButton.setVisibility(View.VISIBLE);
		}
	}

	public void requestJoin(){
		// The invite button starts a GroupNoticeSubmitTask with argument 0; nothing here reads its
		// result.
		new GroupNoticeSubmitTask(this).execute(0);
	}

	public void init_click_listen(View view){
		if(view == null){
			return ;
		}
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v == null){
			return;
		}
		int id = v.getId();
		// Clicks are routed by view id, and ids other than back and invite are ignored.
		if(id == com.solrano.parts.ViewIds.groups_head_btn_back_id){
			this.onBackPressed();
		}
		else if(id == com.solrano.parts.ViewIds.groups_head_btn_ask_new_member_id){
			requestJoin();
		}
	}

	/**
	 * These lifecycle overrides only call the base activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
