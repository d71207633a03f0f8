/*
 * Feedback screen holding a text box and back and submit image buttons. onCreate inflates the
 * layout, looks up the views, and then attaches SuggestionBackClickListener and
 * SuggestionSubmitClickListener. Those listeners reach the text through the package-private
 * contentEdit and context11 fields.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class MineSuggestionActivity extends MessageBaseActivity {
	private ImageButton backButton, submitButton;
	EditText contentEdit;
	Context context11;

	/**
	 * 初始化控件
	 */
	protected void initViews() {
		this.backButton = (ImageButton) findViewById(ViewIds.mine_set_suggestion_back_btn);
		this.submitButton = (ImageButton) findViewById(ViewIds.mine_set_suggestion_submit_btn);
		this.contentEdit = (EditText) findViewById(ViewIds.mine_set_suggestion_content_text);
		// context11 gives the listener classes access to this activity as a Context.
		this.context11 = this;
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// Both buttons are found in initViews, so this must run after it.
		this.backButton.setOnClickListener(new SuggestionBackClickListener(MineSuggestionActivity.this));
		this.submitButton.setOnClickListener(new SuggestionSubmitClickListener(MineSuggestionActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.solrano_pmsg_mine_set_feedback_main);

		this.initViews();
		this.bindListeners();

	}

}
