/*
 * A screen where a forum admin writes one message and sends it to the forum given by the forumid
 * extra. The send button rejects blank text. It then submits the text through a BaseTask and shows
 * the outcome, closing the screen only on success.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrano.common.task.BaseTask;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.api.SubmitApi;
import com.solrano.sjgslib.pagebean.BasePageBean;

/**
 * 群发消息: a forum admin's message to the forum's users.
 */
public class BWSendGroupMsgAct extends BaseActivity implements View.OnClickListener {
	int forumId;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htc_group_msg);
		initViews();
		// Without the extra the forum id is 0.
		forumId = getIntent().getIntExtra("forumid", 0);
		String title = getIntent().getStringExtra("title");
		// A missing or empty title extra falls back to the default heading.
		setTitleText(TextUtils.isEmpty(title) ? "群发消息" : title);
		contentEdit = (EditText) findViewById(R.id.htc_msg_content);
		findViewById(R.id.htc_msg_send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimming makes a message of only spaces count as empty.
		final String content = contentEdit.getText().toString().trim();
		if (content.length() == 0) {
			ToastHelper.showToast(this, "消息内容不能为空");
			return;
		}
		new BaseTask(this) {
			// Filled by runTask and read by onResult; the task passes nothing through its message
			// string.
			BasePageBean result;

			@Override
			protected String runTask(String... params) {
				result = new SubmitApi(context).submitContent(forumId, 1, content);
				return null;
			}

			@Override
			protected void onResult(String message) {
				super.onResult(message);
				ToastHelper.showToast(BWSendGroupMsgAct.this, result.errortype == 0 ? "发送成功" : result.msg);
				// On failure the screen stays open with the text kept, so it can be sent again.
				if (result.errortype == 0) {
					finish();
				}
			}
		}.execute();
	}
}
