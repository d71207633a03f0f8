/*
 * Screen listing the user's lottery logs in a pull-to-refresh list with a loading footer. onCreate
 * sets the layout, finds the views, reads activity_id, attaches the adapter, starts the first load
 * and adds a scroll listener for further pages. Pull-to-refresh goes through
 * LotteryRefreshListener, and results arrive through LotteryLoadCallback. Helper classes in this
 * package share the package-visible fields page, finished, logs and adapter. Unlike the award
 * screen, loading is stopped by the finished flag rather than an in-progress flag.
 */
package com.solrano.lexunlottery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.lexunlottery.adapter.AwardLogAdapter;
import com.solrano.lexunlottery.task.LoadTask;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.R;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LotteryRecordActivity extends BaseActivity implements
		OnClickListener {

	PullToRefreshListView refreshList;
	ListView listView;
	BottomLinearLayout footer;
	AwardLogAdapter adapter;
	LinearLayout emptyLayout;
	/**
	 * Backing list handed to the adapter; it is changed in place so the adapter sees new entries.
	 */
	List<AwardLogBean> logs = new ArrayList<AwardLogBean>();
	/** 每页记录数 */
	final int pageSize = 15;
	int page = 1;
	int activityId = 9;
	/**
	 * Once it is true, loadData returns at once.
	 */
	boolean finished = false;
	/**
	 * Message code sent to LotteryHandler.
	 */
	final int emptyMessageId = 10;

	Handler handler = new LotteryHandler(this);

	/**
	 * Builds the loading footer and adds it to the list. It returns null for a null list or on any
	 * failure, so footer may be null.
	 */
	protected BottomLinearLayout addFooter(ListView listView) {
		if (listView == null) {
			return null;
		}
		BottomLinearLayout view = null;
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = (BottomLinearLayout) inflater.inflate(
					LayoutRes.flea_market_loading, null);
			view.showLoading(null);
			listView.addFooterView(view);
		} catch (Exception e) {
		}
		return view;
	}

	public void initRefresh() {
		refreshList = (PullToRefreshListView) findViewById(ViewIds.lottery_list_id_awards);
		emptyLayout = (LinearLayout) findViewById(R.id.lottery_empty_layout);
		refreshList
				.setOnRefreshListener(new LotteryRefreshListener(this));
		listView = refreshList.getRefreshableView();
		footer = addFooter(listView);
	}

	/**
	 * Example: initAdapter calls this with false while page is still 1, so the opening fetch shows
	 * both the "loading" toast and the footer. A first load (true) shows neither.
	 */
	public void loadData(boolean isFirstLoad) {
		if (finished) {
			return;
		}
		if (page == 1 && !isFirstLoad) {
			ToastHelper.showToast(this, "正在加载中...");
		}
		Log.v(logTag, "read   page:" + page);
		if (!isFirstLoad) {
			AppUtil.showView(listView, footer);
		}
		new LoadTask().setListener(new LotteryLoadCallback(this,
						isFirstLoad)).execute();
	}

	public void showEmptyTip(boolean isEmpty, String emptyTip) {

		try {
			// The tip text is set only when the layout exists and isEmpty is true; otherwise the
			// layout is hidden.
			if (emptyLayout != null && isEmpty) {
				emptyLayout.setVisibility(View.VISIBLE);
				TextView textTip = (TextView) emptyLayout
						.findViewById(ViewIds.no_wlan_layout_text_tip_id);
				textTip.setText(emptyTip);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initAdapter() {
		// A missing or negative activity_id falls back to 9.
		activityId = getIntent().getIntExtra("activity_id", -1);
		if (activityId < 0) {
			activityId = 9;
		}
		adapter = new AwardLogAdapter(this, logs, null);
		listView.setAdapter(adapter);
		loadData(false);
	}

	public void setupScrollListener() {
		listView.setOnScrollListener(new LotteryScrollListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initRefresh looks up views, and listView must exist before
		// initAdapter and setupScrollListener use it.
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.lottery_list_awards);
		initSlidingFinish();
		initRefresh();
		initAdapter();
		setupScrollListener();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

}
