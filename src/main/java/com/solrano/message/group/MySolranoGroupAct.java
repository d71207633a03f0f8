/*
 * Lists the current user's groups under a search header. initData fills groups from GroupDao for
 * AppConfig.userId, adds a header inflated from a separate layout and binds MyGroupsExAdapter.
 * onResume clears the search box and reloads through GroupListTask. Typing goes through
 * GroupSearchWatcher, and searchGroups runs LocalGroupSearchTask. updateEmptyView swaps the list
 * for the empty layout whenever groups has no entries.
 */
package com.solrano.message.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.group.member.MyGroupsExAdapter;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群及我的群列表
 */
public class MySolranoGroupAct extends MessageBaseActivity implements
		View.OnClickListener {

	// 按钮
	private View backButton = null;
	private View createButton = null;

	// 头部视图
	private View headerView = null;

	// 搜索
	private EditText searchEdit = null;

	// 其他
	View clearInputButton = null;
	View cancelButton = null;
	ListView groupListView = null;
	/**
	 * The adapter shares the groups list, so changes to groups show after notifyDataSetChanged.
	 */
	MyGroupsExAdapter adapter = null;

	// 内容为空
	private View emptyLayout = null;
	private View progressLayout = null;
	private TextView noFriendText = null;
	private Button refreshButton = null;

	// 群bean
	List<GroupBean> groups = null;

	// loading动画
	private AnimationDrawable loadingAnimation = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_chose_my_group);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 清空搜索框
		searchEdit.setText("");

		loadGroups();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		// The search widgets live in this header, not in the activity layout, so they are looked
		// up on headerView.
		headerView = this.getLayoutInflater().inflate(
				LayoutRes.solrano_pmsg_message_list_middle, null);

		backButton = this.findViewById(ViewIds.groups_head_btn_back_id);
		createButton = this.findViewById(ViewIds.groups_head_btn_create_id);

		if (headerView != null) {
			searchEdit = (EditText) headerView
					.findViewById(ViewIds.message_search_edit_id);
			clearInputButton = headerView
					.findViewById(ViewIds.message_clear_input_id);
			cancelButton = headerView
					.findViewById(ViewIds.message_btn_canncle_id);
		}

		groupListView = (ListView) this.findViewById(ViewIds.groups_list_my_groups_id);
		emptyLayout = this.findViewById(ViewIds.groups_layout_nothing_id);
		noFriendText = (TextView) this.findViewById(ViewIds.friend_list_no_friend_content);
		refreshButton = (Button) this.findViewById(ViewIds.friend_list_no_friend_refresh_btn);
		progressLayout = this.findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
	}

	/**
	 * 搜索群
	 */
	public void searchGroups(String value) {
		// Each search starts a new LocalGroupSearchTask; the Integer 0 is only the task argument.
		LocalGroupSearchTask task = new LocalGroupSearchTask(this, value);
		task.execute(new Integer[] { 0 });
	}

	/**
	 * 获取数据
	 */
	public void initData() {
		init_click_listen(backButton);
		init_click_listen(createButton);

		init_click_listen(clearInputButton);
		init_click_listen(cancelButton);

		searchEdit.setHint(StringResources.groups_text_search_group_label);
		init_click_listen(searchEdit);

		init_click_listen(refreshButton);

		// The empty state reuses the friend-list views with group text, and its button is
		// relabelled to add a group.
		if (noFriendText != null)
			noFriendText
					.setText(StringResources.groups_text_no_group_tips_label);

		if (refreshButton != null)
			refreshButton
					.setText(StringResources.groups_text_add_group_label);

		groups = new ArrayList<GroupBean>();

		adapter = new MyGroupsExAdapter(context, groups);

		groupListView.setOnItemClickListener(new GroupItemClickListener(this));

		GroupDao dao = new GroupDao(context);
		List<GroupBean> beans = dao.getUserGroups(AppConfig.userId);

		// groups is refilled only when the database returns rows.
		if (beans != null && beans.size() > 0) {
			groups.clear();
			groups.addAll(beans);
		}

		this.updateEmptyView();

		// The header is added before setAdapter, because older ListView versions reject
		// addHeaderView after an adapter is set.
		if (headerView != null)
			groupListView.addHeaderView(headerView);

		groupListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// 添加search输入监听
		searchEdit.addTextChangedListener(new GroupSearchWatcher(this));

	}

	/**
	 * 显示进度框
	 */
	public void showLoading() {
		// The animation restarts from frame 0 and is kept in loadingAnimation so that hideLoading
		// can stop it.
		if (progressLayout != null) {
			progressLayout
					.setVisibility(View.VISIBLE);
			ImageView loadingImg = (ImageView) progressLayout
					.findViewById(ViewIds.friend_paper_gallery_loading_img);
			if (loadingImg != null) {
				loadingImg
						.setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
				loadingAnimation = (AnimationDrawable) loadingImg
						.getBackground();
				if (loadingAnimation != null) {
					loadingAnimation.selectDrawable(0);
					loadingAnimation.start();
				}
			}
		}
	}

	/**
	 * 隐藏进度框
	 */
	public void hideLoading() {
		if (loadingAnimation != null) {
			loadingAnimation.stop();
		}

		if (progressLayout != null) {
			progressLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新界面
	 */
	public void updateEmptyView() {
		int size = groups != null ? groups.size() : 0;
		// The header is part of groupListView, so hiding the list for zero groups also hides the
		// search box.
		if (size == 0) {
			groupListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			groupListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取群列表
	 */
	public void loadGroups() {
		GroupListTask task = new GroupListTask(this);
		task.execute(new Integer[] { 0 });
	}

	/**
	 * 隐藏输入法
	 */
	private void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getWindow() != null) {
			if (getWindow() != null && getWindow().getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(getWindow()
						.getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	public void init_click_listen(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The hot-groups button and the empty-state button both open GroupHotAct after hiding the
		// keyboard.
		int id = v.getId();
		if (id == ViewIds.groups_head_btn_back_id) {
			// 返回
			hideKeyboard();
			this.onBackPressed();
		} else if (id == ViewIds.groups_head_btn_create_id) {
			// 创建
			hideKeyboard();
			ActivityLauncher.startCreateGroupChat(context);
		} else if (id == ViewIds.groups_btn_hot_groups_recommend_id) {
			// 热门群推荐
			hideKeyboard();
			startActivity(new Intent(context, GroupHotAct.class));
		} else if (id == ViewIds.friend_list_no_friend_refresh_btn) {
			// 加群
			hideKeyboard();
			startActivity(new Intent(context, GroupHotAct.class));
		} else if (id == ViewIds.message_search_edit_id) {
			// Tapping the box shows cancel. Clear only empties the text and leaves cancel visible,
			// while cancel hides itself and empties the text.
			cancelButton.setVisibility(View.VISIBLE);
		} else if (id == ViewIds.message_clear_input_id) {
			// 清空搜索条件
			searchEdit.setText("");
		} else if (id == ViewIds.message_btn_canncle_id) {
			// 清空搜索条件
			cancelButton.setVisibility(View.GONE);
			searchEdit.setText("");
		}
	}
}
