/*
 * Edits or adds one forum rule. onCreate sets the layout, then initViews finds the fields, then
 * initData fills them from the intent. The send button checks both fields, opens a waiting dialog
 * and runs NoteSaveTask, which calls onSaved on success.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solrano.lexunlottery.view.ToastHelper;

/**
 * 编写版规: writes a new rule of the forum, or edits the one whose topic id came in; the rules
 * screen reloads when this one ends with refresh=true.
 */
public class WriteForumNote extends BaseActivity implements View.OnClickListener {
	int forumId, topicId;
	EditText titleEdit, contentEdit;

	@Override
	protected void initViews() {
		super.initViews();
		titleEdit = (EditText) findViewById(R.id.htc_note_title);
		contentEdit = (EditText) findViewById(R.id.htc_note_content);
		findViewById(R.id.htc_note_send).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		forumId = getIntent().getIntExtra("forumid", 0);
		// A topic id of 0 means a new rule: it picks the heading and is passed to the save
		// unchanged.
		topicId = getIntent().getIntExtra("topicid", 0);
		setTitleText(topicId == 0 ? "添加版规" : "编辑版规");
		// Only an edit passes the title extra; the content is filled along with it.
		if (getIntent().hasExtra("title")) {
			titleEdit.setText(getIntent().getStringExtra("title"));
			contentEdit.setText(getIntent().getStringExtra("content"));
		}
	}

	@Override
	public void onClick(View v) {
		String title = titleEdit.getText().toString().trim();
		String content = contentEdit.getText().toString().trim();
		// Both fields must be non-empty after trimming, so spaces alone are refused before any
		// dialog opens.
		if (title.length() == 0 || content.length() == 0) {
			ToastHelper.showToast(this, "标题和内容不能为空");
			return;
		}
		// NoteSaveTask dismisses this dialog in its onResult.
		ToastHelper.showDialog(this, "waiting...");
		new NoteSaveTask(this, title, content).execute();
	}

	/** Saved: hands refresh=true back to the rules screen. */
	void onSaved() {
		// Put on the screen's own intent, which goBack hands back as the result.
		getIntent().putExtra("refresh", true);
		goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htc_write_note);
		// initViews must come before initData, which writes into the fields initViews finds.
		initViews();
		initData();
	}
}
