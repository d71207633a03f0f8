/*
 * Shows one group's card screen. initData reads the group id and page type from the launching
 * intent, loads the group and its members from GroupDao and GroupUserDao, and binds them to a
 * header view and a member grid. It then shows or hides the action buttons for that page type.
 * onResume starts a GroupCardNormalLoadTask every time the screen comes forward. Clicks are routed
 * by view id to message settings, clearing records, the full member list, joining, quitting or the
 * group chat. All of these read the groupId, groupInfo and actionType fields that initData fills,
 * so initData must run before any click.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.group.header.GroupHeaderViews;
import com.solrano.message.group.member.GroupMemberAdapter;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GroupCardNormalAct extends MessageBaseActivity implements View.OnClickListener {
	private View backButton = null;
	GridView membersGrid = null;
	// 消息设置
	private View messageTipsButton = null;
	private TextView messageTipsText = null;
	// 清空记录
	View cleanRecordButton = null;
	private TextView titleText = null;
	private View seeAllMembersButton = null;
	// 分割线
	private View dividerView = null;
	// 申请加入
	View joinGroupButton = null;
	// 退出群
	View quitGroupButton = null;
	// 可操作的群成员
	private View operableMembersView = null;
	// 群聊
	View gotoChatButton = null;
	// 进度条
	private View progressBarLayout = null;
	View mainView = null;
	View emptyView = null;

	/**
	 * Holds the card header views. It is built and bound in initData, and its own member grid
	 * shares memberAdapter with membersGrid.
	 */
	GroupHeaderViews cardView = null;
	GroupMemberAdapter memberAdapter = null;
	// 页面类型
	public final int ACTION_NORMAL = 1;
	public final int ACTION_JOIN = 2;
	public final int ACTION_SHOW = 3;
	public final int ACTION_EXTRA = 4;
	// 群Id、群实体、群成员列表
	int groupId = 0;
	GroupBean groupInfo = null;
	List<GroupUserBean> members = null;
	int actionType = ACTION_NORMAL;
	/**
	 * Handler that sendMessage posts to; it is given this activity when built.
	 */
	Handler messageHandler = new GroupCardNormalHandler(this);
	boolean isFirstLoad = true;
	boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception from inflating, finding views or loading data closes the screen instead of
		// crashing it.
		try {
			setContentView(LayoutRes.solrano_pmsg_groups_card_other);
			initViews15();
			initData();
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so the card is reloaded
		// when the user returns from the settings or member screens.
		loadGroupInfo();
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

	public void initViews15() {
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		membersGrid = (GridView) findViewById(ViewIds.groups_groups_people_shown_id);
		messageTipsButton = findViewById(ViewIds.groups_btn_message_tips_id);
		messageTipsText = (TextView) findViewById(ViewIds.grups_meaages_tips_chosed_text_id);
		cleanRecordButton = findViewById(ViewIds.groups_btn_clean_message_record_id);
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		seeAllMembersButton = findViewById(ViewIds.groups_see_all_groups_people_id);
		dividerView = findViewById(ViewIds.line_id);
		joinGroupButton = findViewById(ViewIds.groups_btn_aks_join_group_id);
		quitGroupButton = findViewById(ViewIds.group_btn_quit_group_id);
		operableMembersView = findViewById(ViewIds.groups_operable_groups_people_id);
		gotoChatButton = findViewById(ViewIds.groups_goto_group_chat_id);
		progressBarLayout = findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
		mainView = findViewById(ViewIds.group_card_main_id);
		emptyView = findViewById(ViewIds.message_empty_view_id);
	}

	/**
	 * obj is attached only when it is non-empty, so the handler sees a null msg.obj for both null
	 * and "".
	 */
	public void sendMessage(int what, String obj) {
		Message msg = messageHandler.obtainMessage(what);
		if (obj != null && !TextUtils.isEmpty(obj)) {
			msg.obj = obj;
		}
		messageHandler.sendMessage(msg);
	}

	/**
	 * Finds the member whose userid equals AppConfig.userId and shows the label for their
	 * rec_setting. For example, a value of 1 shows the just-show-number text. A missing member, a
	 * value outside 0 to 2, or a page type other than ACTION_NORMAL leaves the text as it was.
	 */
	public void refreshTipsText(List<GroupUserBean> members) {
		// 根据设置显示提示
		if (actionType == ACTION_NORMAL) {
			// 匹配当前登陆用户
			GroupUserBean currentMember = null;
			if (members != null) {
				for (GroupUserBean member : members) {
					if (member.userid == AppConfig.userId) {
						currentMember = member;
						break;
					}
				}
			}
			if (currentMember != null) {
				// -1 marks a rec_setting with no matching case, so setText is skipped.
				int textId = -1;
				switch (currentMember.rec_setting) {
				case 0:
					textId = StringResources.groups_text_accept_and_tips;
					break;
				case 1:
					textId = StringResources.groups_text_just_show_number;
					break;
				case 2:
					textId = StringResources.groups_text_shield_messages;
					break;
				}
				if (textId != -1) {
					if (this.messageTipsText != null) {
						this.messageTipsText.setText(textId);
					}
				}
			}
		}
	}

	// 根据页面类型显示不同的项
	public void updateActionButtons() {
		// Only the two listed page types change visibility here. In the JOIN case, the chat button
		// keeps its layout state.
		switch (actionType) {
		case ACTION_NORMAL:
			// 群员列表
			operableMembersView.setVisibility(View.VISIBLE);
			joinGroupButton.setVisibility(View.GONE);
			dividerView.setVisibility(View.VISIBLE);
			gotoChatButton.setVisibility(View.VISIBLE);
			seeAllMembersButton.setVisibility(View.VISIBLE);
			break;
		case ACTION_JOIN:
			operableMembersView.setVisibility(View.GONE);
			seeAllMembersButton.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
			joinGroupButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Order matters here. Listeners and intent extras come first, then the data from the DAOs. The
	 * adapters are built from that data before the header is bound and the buttons and tips are
	 * updated from actionType.
	 */
	public void initData() {
		// 监听
		init_listener(backButton);
		init_listener(messageTipsButton);
		init_listener(cleanRecordButton);
		init_listener(seeAllMembersButton);
		init_listener(joinGroupButton);
		init_listener(quitGroupButton);
		init_listener(gotoChatButton);
		Intent intent = getIntent();
		if (titleText != null) {
			titleText.setText(StringResources.groups_text_group_card_label);
		}
		if (intent != null) {
			groupId = intent.getIntExtra("GROUPID", -1);
			actionType = intent.getIntExtra("ActionType", ACTION_NORMAL);
		}
		// 数据源-群、群成员
		members = new ArrayList<GroupUserBean>();
		// A missing id finishes the screen instead of querying the DAOs.
		if (groupId != -1) {
			GroupDao gd = new GroupDao(context);
			groupInfo = gd.getGroup(groupId);// 通过ID获取GroupBean
			GroupUserDao gud = new GroupUserDao(context);
			List<GroupUserBean> _members = gud.listByGroup(groupId);
			// A null result from the DAO leaves the member list empty.
			if (_members != null) {
				members.clear();
				members.addAll(_members);
			}
		} else {
			finish();
		}
		cardView = new GroupHeaderViews(this, this);
		cardView.findViews();
		// 只有普通页面的成员可操作
		if (actionType == ACTION_NORMAL) {
			memberAdapter = new GroupMemberAdapter(this, members, true);
		} else {
			memberAdapter = new GroupMemberAdapter(this, members, false);
		}
		// The same adapter backs both grids, so one change to members shows in both.
		if (cardView.membersGrid != null) {
			cardView.membersGrid.setAdapter(memberAdapter);
		}
		cardView.bind(groupInfo);
		membersGrid.setAdapter(memberAdapter);
		updateActionButtons();
		refreshTipsText(members);
		if (membersGrid != null) {
			membersGrid.setOnItemClickListener(new GroupCardMemberClickListener(this));
		}
	}

	/**
	 * Checks the group's entertype and size before joining. entertype 2 shows a join-failure
	 * notice. A group with 100 or more users shows the full-group notice, formatted with 100.
	 * entertype 0 runs GroupCardJoinTask, and any other entertype opens the modify-group-message
	 * screen with flag 1. For example, entertype 1 with 50 users opens that screen. Nothing
	 * happens if groupInfo is null.
	 */
	public void joinGroup() {
		if (groupInfo != null) {
			if (groupInfo.entertype == 2) {
				FriendUiUtils.showTimedNotice(context, 0.7F, 2 * 1000, DrawableResources.messager_ico120_tip,
						context.getString(StringResources.groups_text_request_join_failure_label));
			} else {
				if (groupInfo.usercount >= 100) {
					FriendUiUtils.showTimedNotice(context, 0.7F, 2 * 1000, DrawableResources.messager_ico120_tip,
							String.format(
									context.getString(StringResources.groups_text_request_failure_label),
									100));
				} else {
					if (groupInfo.entertype == 0) {
						GroupCardJoinTask task = new GroupCardJoinTask(this);
						task.execute("");
					} else {
						ActivityLauncher.startModifyGroupMessage(context, groupId,
								AppConfig.userId, 1);
					}		
				}
			}
		}
	}
	
	/**
	 * Asks for confirmation. GroupCardClearChatClickListener handles the confirm button.
	 */
	public void showClearRecordDialog (){
			MessageUtils.showMessageDialog(
			context,
			new GroupCardClearChatClickListener(this),
			null,
			context.getString(StringResources.message_delete_yes_label),
			context.getString(StringResources.message_delete_no_label),
			context.getString(StringResources.message_clear_message_group_chat_tips_label),
			null
			);
	}
	
	public void showQuitGroupDialog (){
		// The prompt formats groupname into its text, so a group that has not loaded yet shows no
		// dialog.
		if (groupInfo == null) {
			return;
		}
		MessageUtils.showMessageDialog(
		context,
		new GroupCardQuitClickListener(this),
		null,
		context.getString(StringResources.message_delete_yes_label),
		context.getString(StringResources.message_delete_no_label),
		String.format(context.getString(StringResources.message_text_quit_group_label), groupInfo.groupname),
		null);
	}
	
	// 通知群聊页面清空聊天记录
	public void sendClearBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.solrano.cleargroupchat.finish.action");
		intent.putExtra("GroupChatID", groupId);
		intent.putExtra("CurrentUserIDKey", AppConfig.userId);
		sendBroadcast(intent);
		
	}

	public void loadGroupInfo() {
		// A fresh task object is built on each call.
		GroupCardNormalLoadTask task = new GroupCardNormalLoadTask(this);
		task.execute(0);
	}

	public void init_listener(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	/**
	 * When the chat button is tapped, the chat screen opens only once groupInfo is loaded, and
	 * this card closes after the launch.
	 */
	public void onClick(View v) {
		if (v != null) {
			int id = v.getId();
			if (id == ViewIds.groups_head_btn_back_id) {
				GroupCardNormalAct.this.finish();
			} else if (id == ViewIds.groups_btn_message_tips_id) {
				ActivityLauncher.startGroupMessageSet(context,groupId);
			} else if (id == ViewIds.groups_btn_clean_message_record_id) {
				showClearRecordDialog();
			} else if (id == ViewIds.groups_see_all_groups_people_id) {
				ActivityLauncher.startGroupMemberDetail(context,groupId);
			} else if (id == ViewIds.groups_btn_aks_join_group_id) {
				joinGroup();
			} else if (id == ViewIds.group_btn_quit_group_id) {
				showQuitGroupDialog();
			} else if (id == ViewIds.groups_goto_group_chat_id) {
				if (groupInfo != null) {
					ActivityLauncher.startMessageDetail(context, AppConfig.userId,
							AppConfig.nick, AppConfig.userFace,
							groupInfo.groupid, groupInfo.groupname
							, groupInfo.groupicon, 1);
					finish();
				}
			}
		}
	}
}
