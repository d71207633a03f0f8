/*
 * Lists the award records of a topic in a pull-to-refresh list. The first load and later loads go
 * through loadAwards, which runs an AwardListTask and tells its callback whether to append. Pull
 * refreshes and scrolling are handled by PullRefreshListener and AwardScrollListener.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.htc.adapter.AwardListAdapter;
import com.solrano.htc.task.AwardListTask;

/**
 * 获奖记录页面
 *
 */
public class AwardGetListAct extends BaseActivity {

	private String forumType;
	int topicId;
	int page, totalPages, pageSize = 20;
	PullToRefreshListView refreshList;
	private ListView listView;
	View loadingView;
	AwardListAdapter adapter;

	private void readIntent() {
		forumType = this.getIntent().getStringExtra("forumType");
		topicId = this.getIntent().getIntExtra("topicid", 0);
	}

	@Override
	protected void initViews() {
		super.initViews();
		readIntent();
		refreshList = (PullToRefreshListView) findViewById(R.id.phone_ace_list_main_home_id);
		listView = refreshList.getRefreshableView();
		adapter = new AwardListAdapter(context, false);
		listView.setAdapter(adapter);
		loadingView = createLoadingView(listView);
	}

	protected void loadAwards(PullToRefreshListView refreshListView,
				boolean append) {
		// Only a non-append load shows the loading view; appended loads leave it as it is.
		if (!append) {
			loadingView.setVisibility(View.VISIBLE);
		}
		AwardListTask topicTask = new AwardListTask(activity);
		topicTask.setContext(context).setRefreshView(refreshListView);
		topicTask.setCallback(new AwardLoadCallback(this, append)).load();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		refreshList.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnScrollListener(new AwardScrollListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		// Without this, a missing forumType would make the title "null获奖记录".
		if (forumType == null) {
			forumType = "";
		}
		setTitleText(forumType + "获奖记录");
		loadAwards((PullToRefreshListView) null, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useTitleBar = false;
		setContentView(R.layout.phone_ace_post_detail_c7_sendaward_page);

		// initViews must run before initData, since it reads the intent and creates the
		// loadingView that the first loadAwards call shows.
		initViews();
		initData();
		initListeners();
	}
}
