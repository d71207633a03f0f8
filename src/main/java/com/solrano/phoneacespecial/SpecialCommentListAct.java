/*
 * Shows a topic's comments in a paged ListView; the topic id, title and total count come from the
 * intent. onCreate applies the saved theme and sets the layout. It then calls initViews, which
 * calls initData, which in turn starts the first load and calls initListeners. Each page of 20 is
 * requested from PageLoader with a CommentListCallback told whether it is the last page. The
 * footer switches between loading, no-more and hidden as pages advance.
 */
package com.solrano.phoneacespecial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.TTopicRlyInfo;
import com.solrano.phoneacespecial.task.PageLoader;
import com.solrano.phoneacespecial.util.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class SpecialCommentListAct extends BaseActivity {
	private TextView titleView;
	private View homeButton;
	boolean ifComment;
	private int totalRecords;
	private int topicId;
	private ListView listView;
	List<TTopicRlyInfo> comments;
	CommentListAdapter adapter;
	private PageLoader loader;
	/**
	 * One-based; loadComments increments it before each extra page is requested.
	 */
	private int pageNo = 1;
	boolean loading = false;

	final String nullToEmpty(String value) {
		// Null and "" both become ""; any other value is returned as is.
		return isBlank(value) ? "" : value;
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(ViewIds.lx_special_title_text_id);
		homeButton = findViewById(ViewIds.lx_special_title_btn_home);
		listView = (ListView) findViewById(ViewIds.special_forum_item_comment_list_id);
		listView.setDivider(null);
		// Starts the chain initData, then loadComments and initListeners, so the views must be
		// found first.
		initData();
	}

	public void loadComments(boolean more) {
		// Page count rounds up: 45 records give (45 + 19) / 20 = 3. With more set, page 2 shows
		// the loading footer, page 3 shows the no-more footer and is last, and page 4 hides the
		// footer but is still requested. On the first load, 20 or fewer records (including 0) mark
		// it last.
		int pageCount = (totalRecords + 20 - 1) / 20;
		boolean last = false;
		if (more) {
			pageNo++;
			if (pageNo < pageCount) {
				setBottomText(null);
			} else if (pageNo == pageCount) {
				setBottomButtonText(null);
				last = true;
			} else {
				hideBottomLayout();
				last = true;
			}
		} else {
			if (pageCount <= 1) {
				last = true;
			}
		}
		CommentListCallback callback = new CommentListCallback(this, last);
		loader.loadTopicList(callback, topicId, pageNo);
	}

	@Override
	protected void initData() {
		super.initData();
		showLoadingDialog();
		Intent intent = getIntent();
		// Each extra has its own fallback: 243872125 for the topic id, 100 records, and true for
		// ifComment.
		topicId = intent.getIntExtra("topicid", 243872125);
		titleView.setText(intent.getStringExtra("title"));
		totalRecords = intent.getIntExtra("totalRecords", 100);
		ifComment = intent.getBooleanExtra("ifComment", true);
		// The footer is added before setAdapter, which older ListView versions require for
		// footers.
		addBottomLayout(listView);
		comments = new ArrayList<TTopicRlyInfo>();
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		// Created before loadComments, which uses it immediately.
		loader = new PageLoader(this);
		loadComments(false);
		initListeners();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		homeButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences setting = PreferenceManager
				.getDefaultSharedPreferences(this);
		ThemeManager themeManager = ThemeManager.getInstance();
		// The theme id preference defaults to 1, and the theme is applied before the content view
		// is set.
		themeManager.applyTheme(this, setting.getInt("themeid", 1));

		setContentView(LayoutRes.lx_special_forum_item_topic_list);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog still open when the screen goes away.
		dismissLoadingDialog();
	}
}
