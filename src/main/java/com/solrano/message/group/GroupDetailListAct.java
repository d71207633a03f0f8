/*
 * Lists the groups the current user has joined, read once from GroupDao when the screen is
 * created. An empty view is swapped in when there are none. Item taps go to
 * GroupDetailItemClickListener and the back button pops the screen. The list is not reloaded on
 * resume.
 */
package com.solrano.message.group;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.group.member.MyGroupsAdapter;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

public class GroupDetailListAct extends MessageBaseActivity implements
		View.OnClickListener {
	private View backButton = null;
	private TextView titleText = null;
	private ListView groupList = null;
	private View emptyView = null;
	private List<GroupBean> groups = null;
	MyGroupsAdapter groupAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_detail_list_main);
		initViews16();
		initData();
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

	public void initViews16() {
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		groupList = (ListView) findViewById(ViewIds.groups_list_hot_groups_id);
		emptyView = findViewById(ViewIds.message_empty_view_id);
	}

	public void initData() {
		init_clickListen(backButton);

		GroupDao gd = new GroupDao(this);
		// 当前用户加入的群
		groups = gd.getUserGroups(AppConfig.userId);

		groupAdapter = new MyGroupsAdapter(this, groups);
		groupList.setAdapter(groupAdapter);
		setTitle(StringResources.gtoups_head_text_my_groups);

		updateEmptyState();
		
		groupList.setOnItemClickListener(new GroupDetailItemClickListener(this));
	}
/**
 * 没有群时显示空视图
 */
	public void updateEmptyState() {
		int count = 0;
		if (groups != null) {
			count = groups.size();
		}
		if (count == 0) {
			groupList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			groupList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	public void init_clickListen(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v != null) {
			if (v.getId() == ViewIds.groups_head_btn_back_id)
				onBackPressed();
		}
	}
	/**
	 * Overrides Activity.setTitle(int). It writes the string resource into the header TextView
	 * instead of the window title, and does nothing if that view was not found.
	 */
	public void setTitle(int groupListTitle) {
		if (titleText != null)
			titleText.setText(groupListTitle);
	}
}
