/*
 * Lists the send status of one group message. initViews attaches the back handler and finds the
 * list. initData reads the message id from the "MESSAGERID" extra, loads that message's status
 * rows through GroupMessageDao and binds them to a ListView. It also registers a
 * MessageStatusListener through setCallback.
 */
package com.solrano.message.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrano.message.adapter.GroupSendStatusAdapter;
import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;
import com.solrano.message.lexunframemessageback.dao.GroupMessageDao;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

/**
 * 群发消息状态
 */
public class MessageGroupChatStatusAct extends MessageBaseActivity {

	private View backButton = null;

	private ListView statusListView = null;

	// 消息ID
	int messageId = 0;

	List<GroupSendMessageBean> messageStatuses = null;

	GroupSendStatusAdapter statusAdapter = null;

	/**
	 * 初始化View
	 */
	public void initViews() {
		// 返回
		backButton = findViewById(ViewIds.bt_back);
		// The back listener is attached as soon as the view is found; the list view is looked up
		// afterwards.
		backButton.setOnClickListener(new StatusBackClickListener(MessageGroupChatStatusAct.this));

		// 发送状态列表
		statusListView = (ListView) findViewById(ViewIds.message_list_see_send_status_id);
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// 获取发送消息的messsage_id
		messageId = getIntent().getIntExtra("MESSAGERID", -1);

		// 如果没有传递messageId=-1，直接返回
		if (messageId == -1) {
			onBackPressed();
		}

		// 获取消息发送状态列表
		messageStatuses = new GroupMessageDao(this).getMessageList(messageId);

		// Whatever list the DAO returns is handed to the adapter unchanged.
		statusAdapter = new GroupSendStatusAdapter(this, messageStatuses);

		statusListView.setAdapter(statusAdapter);

		// setCallback is inherited from MessageBaseActivity; this activity is passed to the
		// listener it registers.
		setCallback(new MessageStatusListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Layout first, then views, then data, because initData writes to statusListView.
		setContentView(LayoutRes.solrano_pmsg_message_list_see_status_main);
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
