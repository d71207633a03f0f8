/*
 * Shows the members of one group chat in a grid, with a member count and a button that clears the
 * chat's messages. onCreate sets the layout, then initViews looks up the views and initData reads
 * the chat and user ids from the launching intent and loads the members through GroupSendDao.
 * initData relies on those views, so it must run after initViews. Once clearing is confirmed,
 * broadcastClearFinished sends the chat and user ids out so other screens can react.
 */
package com.solrano.message.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrano.message.adapter.GroupMemberAdapter;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.dao.GroupSendDao;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 查看该群聊中的成员
 */
public class MessageGroupChatAct extends MessageBaseActivity {

	// 群成员数
	private TextView groupChatNumText = null;
	// 返回
	private View backButton = null;
	// 清空群消息
	View deleteMessagesButton = null;
	// GridView 群成员列表
	private GridView sendGroupsGrid = null;

	// 群聊Id
	int groupChatId = 0;

	// 当前用户ID
	int currentUserId = 0;

	// 群成员数据
	private List<GroupSendBean> groupSendBeans = null;

	// 群成员GridViewadapter
	GroupMemberAdapter sendGroupsAdapter = null;

	/**
	 * Status code; sendHandlerMessage accepts codes like this one as the message's what value.
	 */
	public final int statusOne = 1;

	public final int statusTwo = 2;

	/**
	 * 初始化各个view
	 */
	public void initViews() {
		// 群成员数
		groupChatNumText = (TextView) findViewById(ViewIds.message_group_chat_num);
		// 返回
		backButton = findViewById(ViewIds.bt_back);
		// 清空群消息
		deleteMessagesButton = findViewById(ViewIds.message_btn_delete_messages_id);
		// GridView 群成员列表
		sendGroupsGrid = (GridView) findViewById(ViewIds.message_gridview_send_groups_peoples_id);
	}

	/**
	 * Handler bound to this activity; messages from sendHandlerMessage are delivered to
	 * GroupChatHandler on the thread that created the activity.
	 */
	Handler handler = new GroupChatHandler(this);

	/**
	 * Wraps the status in a Message whose what field is the status, so the handler can tell the
	 * codes apart.
	 */
	public void sendHandlerMessage(int status) {
		Message message = handler.obtainMessage(status);
		handler.sendMessage(message);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// 读取群聊ID与当前用户ID
		Intent i = getIntent();
		// Both ids fall back to 0 when the extra is absent, and stay 0 when there is no intent.
		if (i != null) {
			groupChatId = i.getIntExtra("GroupChatID", 0);
			currentUserId = i.getIntExtra("CurrentUserIDKey", 0);

		}

		// 获取群成员
		groupSendBeans = new GroupSendDao(context).getMembers(groupChatId);

		// 返回
		if (backButton != null) {
			// Back and delete listeners are attached only when the layout contains those views.
			backButton.setOnClickListener(new BackClickListener(MessageGroupChatAct.this));
		}

		// 清空群消息
		if (deleteMessagesButton != null) {
			deleteMessagesButton.setOnClickListener(new GroupChatActionListener(MessageGroupChatAct.this));
		}

		// The adapter is built from the loaded list as is, so it may receive null when the DAO
		// finds nothing.
		sendGroupsAdapter = new GroupMemberAdapter(this, groupSendBeans);
		sendGroupsGrid.setAdapter(sendGroupsAdapter);

		// A null member list is shown as a count of 0 rather than failing on size().
		int count = 0;
		if (groupSendBeans != null) {
			count = groupSendBeans.size();
		}

		// 群成员数
		groupChatNumText.setText(String.format(
				getString(StringResources.message_group_send_num_str), count));

		// Taps on a member cell are handled by GroupMemberItemClickListener, which receives this
		// activity.
		sendGroupsGrid.setOnItemClickListener(new GroupMemberItemClickListener(this));

	}

	/**
	 * 显示清空群聊提示
	 */
	public void showClearHistoryDialog() {
		// Confirm/cancel dialog whose confirm handling belongs to ClearChatClickListener; the two
		// null arguments are left unset.
		MessageUtils.showMessageDialog(context, new ClearChatClickListener(this),
				null, context.getString(StringResources.message_delete_yes_label),
				context.getString(StringResources.message_delete_no_label),
				context.getString(StringResources.message_clear_message_group_chat_tips_label),
				null);
	}

	/**
	 * 清空群聊 完成 后通知聊天界面界面
	 */
	public void broadcastClearFinished() {
		// Reuses the extra keys this screen was started with, so a receiver can match the cleared
		// chat and user in the same way.
		Intent intent = new Intent();
		intent.setAction("com.solrano.cleargroupchat.finish.action");
		intent.putExtra("GroupChatID", groupChatId);
		intent.putExtra("CurrentUserIDKey", currentUserId);

		sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById searches the current
		// content view.
		setContentView(LayoutRes.solrano_pmsg_message_send_groups_list_people_mine);

		initViews();
		initData();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
