/*
 * Shows every member of one group in a grid, with the member count in the title. initData fills
 * the list from GroupUserDao using the "GROUPID" extra, and each resume starts a
 * GroupMemberLoadTask. Item taps go to GroupMemberDetailItemClickListener.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrano.message.group.member.GroupMemberDetailAdapter;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

public class GroupMemberDetailAct extends MessageBaseActivity implements
		View.OnClickListener {
	private View backButton = null;
	private TextView titleText = null;
	// 成员表格
	private GridView membersGrid = null;
	int groupId = 0;
	// 全部成员的群成员适配器
	GroupMemberDetailAdapter memberAdapter = null;
	// 群成员列表
	List<GroupUserBean> members = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_all_groups_member);
		initViews18();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadMembers();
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

	public void initViews18() {
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		membersGrid = (GridView) findViewById(ViewIds.groups_gridview_member_id);
	}

	public void setTitleText(String title) {
		if (titleText != null) {
			// Concatenating with "" turns even a null argument into a String before setText.
			titleText.setText("" + title);
		}
	}

	public void initData() {
		init_click(backButton);
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra defaults to group 0.
			groupId = intent.getIntExtra("GROUPID", 0);
			GroupUserDao gud = new GroupUserDao(context);
			members = gud.listByGroup(groupId);
		}
		// members stays null if there was no intent, and the adapter is built with it anyway.
		memberAdapter = new GroupMemberDetailAdapter(this, members);
		membersGrid.setAdapter(memberAdapter);
		if (membersGrid != null) {
			membersGrid.setOnItemClickListener(new GroupMemberDetailItemClickListener(this));
		}
		updateTitleCount();

	}

	/**
	 * 标题显示成员总数
	 */
	public void updateTitleCount() {
		int count = 0;
		if (members != null) {
			count = members.size();
		}
		setTitleText((String.format(
				getString(StringResources.groups_text_all_group_member_label),
				count)));
	}

	/**
	 * 重新加载群成员
	 */
	public void reloadMembers() {
		GroupMemberLoadTask task = new GroupMemberLoadTask(this);
		task.execute(0);
	}

	public void init_click(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v != null && v.getId() == ViewIds.groups_head_btn_back_id)
			onBackPressed();
	}

	/**
	 * Overrides Activity.setTitle(int) so the resource goes into the header TextView instead of
	 * the window title.
	 */
	public void setTitle(int allGroupsMember) {
		if (titleText != null)
			titleText.setText(allGroupsMember);
	}
}
