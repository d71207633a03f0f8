/*
 * Screen listing award logs in a pull-to-refresh list, with a grid of merchants below. onCreate
 * sets the layout, finds the views, reads activity_id, attaches the adapters, starts the first
 * load and adds a scroll listener that loads more at the bottom. Pull-to-refresh goes through
 * AwardRefreshListener. Helper classes in this package read and write the package-visible fields
 * page, loading, awardLogs and adapter directly.
 */
package com.solrano.lexunlottery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.bean.MerchantBean;
import com.solrano.lexunlottery.adapter.AwardMessageAdapter;
import com.solrano.lexunlottery.adapter.MerchantAdapter;
import com.solrano.lexunlottery.task.LoadTask;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.R;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AwardRecordActivity extends BaseActivity implements
		OnClickListener {

	PullToRefreshListView refreshList;
	ListView listView;
	BottomLinearLayout footer;
	AwardMessageAdapter adapter;
	GridView gridView;
	MerchantAdapter merchantAdapter;
	LinearLayout loadingLayout;
	LinearLayout emptyLayout;
	/**
	 * Updated in place by the refresh callback, so the adapter built on this list sees the
	 * changes.
	 */
	List<AwardLogBean> awardLogs = new ArrayList<AwardLogBean>();
	/** 每页记录数 */
	final int pageSize = 15;
	int page = 1;
	int activityId = 12;
	boolean finished = false;
	List<MerchantBean> merchants = new ArrayList<MerchantBean>();
	/**
	 * Cleared by AwardLoadCallback.onStart. While it is true, loadData does nothing.
	 */
	boolean loading = false;
	/**
	 * Message code that makes AwardRecordHandler refresh the empty-list tip.
	 */
	final int emptyMessageId = 10;

	Handler handler = new AwardRecordHandler(this);

	/**
	 * Inflates the loading footer, puts it in its loading state and appends it to the list. It
	 * returns null for a null list or when inflating or adding fails, so footer may be null
	 * afterwards.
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

	/**
	 * Must run after setContentView, since every view is looked up in the current layout. It also
	 * sets listView, which initAdapters and setupScrollListener use.
	 */
	public void initRefresh() {
		refreshList = (PullToRefreshListView) findViewById(ViewIds.lottery_list_id_awards);
		emptyLayout = (LinearLayout) findViewById(R.id.lottery_empty_layout);
		gridView = (GridView) findViewById(R.id.lottery_grid_merchants);
		loadingLayout = (LinearLayout) findViewById(R.id.lottery_merchant_layout);
		refreshList
				.setOnRefreshListener(new AwardRefreshListener(
						this));
		listView = refreshList.getRefreshableView();
		footer = addFooter(listView);
	}

	/**
	 * Returns early while a load is marked in progress. For any load other than the first, the
	 * footer is shown before a LoadTask starts with a callback that receives isFirstLoad.
	 */
	public void loadData(boolean isFirstLoad) {
		if (loading) {
			return;
		}
		if (page == 1) {
		}
		Log.v(logTag, "read   page:" + page);
		if (!isFirstLoad) {
			AppUtil.showView(listView, footer);
		}
		new LoadTask().setListener(new AwardRecordCallback(this,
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

	public void initAdapters() {
		// A missing or negative activity_id falls back to 9, replacing the field's initial 12.
		activityId = getIntent().getIntExtra("activity_id", -1);
		if (activityId < 0) {
			activityId = 9;
		}
		adapter = new AwardMessageAdapter(this, awardLogs, null);
		listView.setAdapter(adapter);
		// Passes isFirstLoad false, so the footer is shown during the opening fetch.
		loadData(false);
		merchantAdapter = new MerchantAdapter(this, merchants, null);
		gridView.setAdapter(merchantAdapter);
	}

	public void setupScrollListener() {
		listView.setOnScrollListener(new AwardScrollListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must be set before views are found, and listView must exist
		// before the adapters and scroll listener are attached.
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.lottery_list_awards_all);
		initSlidingFinish();
		initRefresh();
		initAdapters();
		setupScrollListener();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

}
