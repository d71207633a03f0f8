/*
 * Shows a paged list of recommended groups, with pull-to-refresh at the top and load-more at the
 * bottom. The page, hasMore and isLoading fields are shared with GroupHotLoadTask and the refresh
 * and load-more listeners. loadGroups starts a task only when none is running and more pages
 * remain, and refreshFromStart resets paging to page 1 first. The search box acts as a button that
 * opens GroupSearchAct.
 */
package com.solrano.message.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;
import com.solrano.message.group.member.MyGroupsAdapter;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GroupHotAct extends MessageBaseActivity implements View.OnClickListener {
	private View backButton = null;
	private View emptyView = null;
	private TextView titleText = null;
	PullToRefreshListView pullRefreshListView = null;
	// 列表底部的加载提示
	View loadingFooter;
	private ListView groupListView = null;
	
	List<GroupBean> groups = null;
	MyGroupsAdapter groupAdapter = null;
	private EditText searchEdit = null;
	// 分页
	public final int PAGE_SIZE = 10;
	public int page = 1;
	public boolean hasMore = true;
	/**
	 * Checked by loadGroups and refreshFromStart so that a second load task is not started while
	 * one runs.
	 */
	boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_hot_groups_recommend);
		initViews17();
		initData();
		loadGroups(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 从第一页重新加载
	 */
	final void refreshFromStart() {
		// A refresh during a running load is ignored. Otherwise paging resets, and reload=true
		// tells the task that this is a refresh.
		if (isLoading) {
			return;
		}
		hasMore = true;
		page = 1;
		loadGroups(true);
	}
	

	/**
	 * 给列表添加底部加载提示
	 */
	public BottomLinearLayout addLoadingFooter(ListView listview){
		
		// Returns null for a null list or if inflating fails, so callers may get no footer.
		if (listview == null) {
			return null;
		}
		BottomLinearLayout footer = null;
		try {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			footer = (BottomLinearLayout) inflater.inflate(LayoutRes.flea_market_loading,
					null);
			footer.showLoading("正在加载中...");
			// The footer is added before setAdapter is called in initData.
			listview.addFooterView(footer);
		} catch (Exception e) {

		}

		return footer;
		
		
	}
	/**
	 * 初始化视图
	 */
	public void initViews17() {
		searchEdit = (EditText) findViewById(ViewIds.message_search_edit_id);
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		emptyView = findViewById(ViewIds.message_empty_view_id);
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		pullRefreshListView = (PullToRefreshListView) findViewById(ViewIds.pull_refresh_list);

		// The pull-to-refresh widget wraps a plain ListView, and the footer, adapter and item
		// clicks all attach to that inner list.
		groupListView = (ListView) pullRefreshListView.getRefreshableView();
		loadingFooter = addLoadingFooter(groupListView);
		// 下拉刷新
		pullRefreshListView.setOnRefreshListener(new GroupHotRefreshListener(this));
		// 滑到底部加载更多
		pullRefreshListView.setOnLastItemVisibleListener(new GroupHotLoadMoreListener(this));
		// Hidden until data arrives; updateEmptyState makes it visible when groups is non-empty.
		pullRefreshListView.setVisibility(View.GONE);
		groupListView.setOnItemClickListener(new GroupHotItemClickListener(this));
	}
	/**
	 * Shows the footer only after the first page. For example, page 1 loads with no footer and
	 * page 3 shows it. With no more pages, a load-more shows a "finished" toast, while a refresh
	 * stays silent.
	 */
	public void loadGroups(boolean reload){
		if (!isLoading) {
			if (hasMore) {
				if ((page > 1)) {
					loadingFooter.setVisibility(View.VISIBLE);
				}
				GroupHotLoadTask task = new GroupHotLoadTask(this, reload);
				Integer integer = new Integer(0);
				task.execute(integer);
			} else {
				if (!reload) {// 刷新时不提示已加载完
					ToastUtils.showToast(context, StringResources.groups_text_load_finish_label);
				}
			}

		}
	}
	public void initData() {
		hasMore = true;
		groups = new ArrayList<GroupBean>();
		init_clickListen(backButton);
		// Not focusable, so a tap reaches onClick and opens the search screen instead of the
		// keyboard.
		searchEdit.setFocusable(false);
		searchEdit.setHint(StringResources.groups_text_search_group_label);
		init_clickListen(searchEdit);
		setTitle(StringResources.groups_text_add_more_group_label);
		groupAdapter = new MyGroupsAdapter(this, groups);
		groupListView.setAdapter(groupAdapter);
		updateEmptyState();

		// updateEmptyState has just shown the empty view for the still-empty list. Hiding it again
		// leaves neither view visible until the first load finishes.
		emptyView.setVisibility(View.GONE);
	}

	public void updateEmptyState() {
		int count = 0;
		if (groups != null) {
			count = groups.size();
		}
		if (count == 0) {
			pullRefreshListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			pullRefreshListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	public void init_clickListen(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v != null) {
			int id = v.getId();
			if (id == ViewIds.groups_head_btn_back_id)
				onBackPressed();
			else if (id == ViewIds.message_search_edit_id)
				startActivity(new Intent(context, GroupSearchAct.class));
		}
	}

	public void setTitle(int groupListTitle) {
		if (titleText != null)
			titleText.setText(groupListTitle);
	}
}
