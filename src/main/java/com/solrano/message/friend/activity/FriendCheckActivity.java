/*
 * Screen where the user answers a verification question about a friend. onCreate sets the layout,
 * finds the views, attaches the back and submit listeners, then reads the intent extras. On pause
 * it calls FriendUiUtils.showSoftInput for the answer field.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * 验证消息Activity
 * 
 */
public class FriendCheckActivity extends MessageBaseActivity {

	private ImageButton backButton;

	Context context;

	private TextView questionText;

	EditText answerEdit;

	private Button answerButton;

	int friendId;

	protected void initViews() {
		backButton = (ImageButton) findViewById(ViewIds.friend_list_add_friend_title_go_back_button);
		questionText = (TextView) findViewById(ViewIds.friend_check_question_text);
		answerEdit = (EditText) findViewById(ViewIds.friend_check_answer_text);
		answerButton = (Button) findViewById(ViewIds.friend_check_answer_btn);
		// Kept so listeners built with this activity can reach a Context.
		context = this;
	}

	private void bindListeners() {
		backButton.setOnClickListener(new CheckCloseClickListener(this));

		// 回答提交按钮监听
		answerButton.setOnClickListener(new CheckSubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_list_check_friend_main);
		initViews();
		bindListeners();

		// Defaults to 0 when the Intent has no "friendId" extra.
		friendId = this.getIntent().getIntExtra("friendId", 0);
		String answer = this.getIntent().getStringExtra("answer");
		// The text from the "answer" extra is what appears in the question view. A missing extra
		// gives null, which leaves the view empty.
		questionText.setText(answer);
	}

	@Override
	protected void onPause() {
		super.onPause();
		FriendUiUtils.showSoftInput(this, answerEdit);
	}
}
