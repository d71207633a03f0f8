/*
 * Shows a group's members so they can be selected for removal. initData reads GROUPID and loads
 * the member rows from GroupUserDao. It puts the row with isadmin 1 in the host header and the
 * other rows in members, which the list adapter displays. onResume then refreshes through
 * GroupInfoTask. Search text goes to MemberLoadTask. Deleting checks the selection and opens a
 * confirmation dialog whose listener is ManageGroupClickListener, and refreshMembers starts
 * DeleteMembersTask.
 */
package com.solrano.message.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.group.bean.GroupMemUserBean;
import com.solrano.message.group.member.GroupMemberSelectAdapter;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理群的成员 - 如果有相关成员操作，在这里进行
 */
public class ManageGroupAct extends MessageBaseActivity implements
		View.OnClickListener {

	// 按钮
	private View backButton = null;
	private View askNewMemberButton = null;

	// 其他
	private EditText searchEdit = null;
	View clearInputButton = null;
	View cancelButton = null;
	ListView memberListView = null;
	View deleteLayout = null;

	// 群主信息
	private ImageView hostHeadImage = null;
	private TextView hostNameText = null;
	private TextView hostIdText = null;

	GroupMemberSelectAdapter adapter = null;
	/**
	 * This is the same list instance handed to the adapter, so it is refilled with clear and
	 * addAll rather than replaced.
	 */
	List<GroupMemUserBean> members = null;

	/**
	 * Set from the GROUPID extra; -1 means the extra was missing.
	 */
	int groupId = 0;

	private DisplayImageOptions displayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_manage_groups_member_main);
		initViews();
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
		backButton = this.findViewById(ViewIds.groups_head_btn_back_id);
		askNewMemberButton = this
				.findViewById(ViewIds.groups_head_btn_ask_new_member_id);

		searchEdit = (EditText) this.findViewById(ViewIds.message_search_edit_id);
		clearInputButton = this.findViewById(ViewIds.message_clear_input_id);
		cancelButton = this.findViewById(ViewIds.message_btn_canncle_id);

		memberListView = (ListView) this.findViewById(ViewIds.friend_listView);
		deleteLayout = this
				.findViewById(ViewIds.friend_send_message_delete_btn_layout);

		hostHeadImage = (ImageView) this
				.findViewById(ViewIds.groups_img_host_head_id);
		hostNameText = (TextView) this
				.findViewById(ViewIds.groups_item_groups_user_name_id);
		hostIdText = (TextView) this
				.findViewById(ViewIds.groups_item_groups_id_id);
	}

	/**
	 * 显示群主信息
	 * @param host 群主信息
	 */
	public void showHost(GroupUserBean host) {
		if (host != null) {
			// displayOptions must already be built, which initData does before it calls this
			// method.
			ImageLoader.getInstance().displayImage(host.userface, hostHeadImage, displayOptions);

			// The name falls back from group nickname to nick to the numeric id. For example, an
			// empty gnick and a null nick with userid 1024 show "1024".
			if (host.gnick != null && !TextUtils.isEmpty(host.gnick))
				hostNameText.setText(host.gnick);
			else if (host.nick != null && !TextUtils.isEmpty(host.nick))
				hostNameText.setText(host.nick);
			else
				hostNameText.setText(host.userid + "");

			hostIdText.setText(host.userid + "");
		}
	}

	/**
	 * 搜索群成员
	 */
	public void searchMembers(String value) {
		// Each search starts a new MemberLoadTask; the Integer 0 is only the task argument.
		MemberLoadTask task = new MemberLoadTask(this, value);
		task.execute(new Integer[] { 0 });
	}

	/**
	 * 是否已被选中
	 */
	public boolean isMemberChecked(int id) {
		// Linear scan for the first member with this id. It returns false when the id is absent or
		// members is null.
		boolean isCheck = false;
		if (members != null) {
			for (GroupMemUserBean m : members) {
				if (m.userid == id) {
					isCheck = m.isCheck;
					break;
				}
			}
		}

		return isCheck;
	}

	/**
	 * 获取数据
	 */
	public void initData() {
		members = new ArrayList<GroupMemUserBean>();

		// Rounded corners of radius 4 pixels; the default image shows while loading and for an
		// empty URI, and results are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(DrawableResources.default_admin_1)
				.displayer(new RoundedBitmapDisplayer(4))
				.showImageOnLoading(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true)
				.build();

		init_click_listen(backButton);
		init_click_listen(askNewMemberButton);
		init_click_listen(clearInputButton);
		init_click_listen(cancelButton);
		init_click_listen(deleteLayout);
		init_click_listen(searchEdit);

		Intent data = this.getIntent();
		if (data != null) {
			// A missing extra yields -1, and a missing intent leaves groupId at 0.
			groupId = data.getIntExtra("GROUPID", -1);
		}

		if (groupId == -1) {
			// finish only schedules closing, so the rest of initData still runs with groupId -1.
			this.finish();
		}

		// 加载群资料信息
		GroupDao groupDao = new GroupDao(context);
		groupDao.getGroup(groupId);

		// 加载群成员
		GroupUserDao groupUserDao = new GroupUserDao(context);
		List<GroupUserBean> list = groupUserDao.listByGroup(groupId);

		// 成员列表不为空
		if (list != null && list.size() > 0) {

			List<GroupMemUserBean> items = new ArrayList<GroupMemUserBean>();
			for (GroupUserBean g : list) {
				// members was just created empty, so isMemberChecked returns false here and every
				// item starts unchecked.
				GroupMemUserBean item = new GroupMemUserBean(g,
						isMemberChecked(g.userid));
				
				// 群主独立显示，普通成员被adapter显示
				if (g.isadmin == 1)
					showHost(g);
				else
					items.add(item);
			}

			// members is refilled only when rows exist; otherwise the adapter gets an empty list.
			// If several rows have isadmin 1, the last one stays in the header.
			members.clear();
			members.addAll(items);
		}

		// 构造adapter

		adapter = new GroupMemberSelectAdapter(context, members);
		memberListView.setAdapter(adapter);

		// 添加item点击选中监听
		memberListView.setOnItemClickListener(new ManageGroupItemClickListener(this));

		// 添加search输入监听
		searchEdit.addTextChangedListener(new ManageGroupTextWatcher(this));
	}

	/**
	 * 刷新群成员
	 */
	public void reloadMembers() {
		GroupInfoTask task = new GroupInfoTask(this);
		task.execute(new Integer[] { 0 });
	}

	/**
	 * 清除搜索结果
	 */
	public void clearSearch() {
		if (searchEdit != null) {
			searchEdit.setText("");
		}
	}

	/**
	 * 删除选中群成员
	 */
	public void deleteChecked() {
		// A null or empty list gives one notice, and zero checked items give another. Only one or
		// more checked members opens the dialog.
		if (members != null && members.size() != 0) {
			int count = 0;

			// 获取选择数量
			for (GroupMemUserBean m : members) {
				if (m.isCheck) {
					count++;
				}
			}

			// 检查选中数量
			if (count == 0) {
				// The notice stays up for 2000 ms.
				FriendUiUtils
						.showTimedNotice(
								context,
								0.7F,
								2000L,
								DrawableResources.messager_ico120_happy,
								context.getString(StringResources.groups_text_chooose_group_mem_label));
			} else {
				String msg = this
						.getString(StringResources.groups_text_ask_delete_label);
				String postiveString = context
						.getString(StringResources.message_delete_yes_label);
				String truBtnString = context
						.getString(StringResources.message_delete_no_label);

				MessageUtils.showMessageDialog(context, new ManageGroupClickListener(this),
						null, postiveString, truBtnString, msg, null);
			}

		} else {
			FriendUiUtils
					.showTimedNotice(
							context,
							0.7F,
							2000L,
							DrawableResources.messager_ico120_happy,
							context.getString(StringResources.groups_text_no_group_mem_label));
		}
	}

	/**
	 * Despite its name, this method runs DeleteMembersTask.
	 */
	public void refreshMembers() {
		DeleteMembersTask task = new DeleteMembersTask(this);
		task.execute(new Integer[] { 0 });
	}

	/**
	 * Null-safe, so a view missing from the layout is skipped.
	 */
	public void init_click_listen(View v) {
		if (v != null)
			v.setOnClickListener(this);
	}

	/**
	 * 隐藏输入法
	 */
	private void hideKeyboard() {
		// This does nothing when no view has focus, because the focused view's window token is
		// needed to hide the keyboard.
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getWindow() != null) {
			if (getWindow() != null && getWindow().getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(getWindow()
						.getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			int id = v.getId();
			// Back and add-member hide the keyboard first; add-member opens the invite screen for
			// this groupId.
			if (id == ViewIds.groups_head_btn_back_id) {
				// 返回
				hideKeyboard();
				this.onBackPressed();
			} else if (id == ViewIds.groups_head_btn_ask_new_member_id) {
				// 加人
				hideKeyboard();
				ActivityLauncher.startInviteGroup(context, groupId);
			} else if (id == ViewIds.message_clear_input_id) {
				clearSearch();
				// setText on the search box notifies its TextWatcher, so clearing the text also
				// feeds an empty search through ManageGroupTextWatcher.
				cancelButton.setVisibility(View.GONE);
			} else if (id == ViewIds.message_btn_canncle_id) {
				cancelButton.setVisibility(View.GONE);
				clearSearch();
			} else if (id == ViewIds.message_search_edit_id) {
				cancelButton.setVisibility(View.VISIBLE);
			} else if (id == ViewIds.friend_send_message_delete_btn_layout) {
				deleteChecked();
			}
		}
	}
}
