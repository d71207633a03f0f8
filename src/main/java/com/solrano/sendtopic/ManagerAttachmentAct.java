/*
 * Lists the attachments of a topic passed in the intent and lets the user toggle hiding or delete
 * each one. Row buttons set up by ResourceAdapter call onClick with the attachment stored as the
 * view tag. Each action runs an AttachmentActionTask, and a separate hide or delete callback
 * receives both this activity and the attachment.
 */
package com.solrano.sendtopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.ResourceAdapter;
import com.solrano.sendtopic.task.AttachmentActionTask;
import com.solrano.sjgslib.bean.TopicExBean;

import java.util.List;

public class ManagerAttachmentAct extends BaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * Set in initViews, so the toasts below depend on initViews having run first.
	 */
	Context context18;
	private List<TopicExBean> attachments;
	ResourceAdapter adapter;
	private TextView titleView;
	private ListView listView;

	private void hideAttachment(TopicExBean attachment) {
		AttachmentActionTask actionTask = new AttachmentActionTask(this);
		actionTask.setTopic(attachment);
		actionTask.setListener(new ManagerAttachmentHideCallback(this,
				attachment));
		// An attachment with ishide 1 is sent page index 0, and any other value sends 1. This path
		// uses type 1, while deleteAttachment uses type 0.
		actionTask.setPageIndex(attachment.ishide == 1 ? 0 : 1);
		actionTask.setType(1);
		actionTask.execute();
		// The toast is shown right after execute is called, without waiting for the task's result.
		ToastUtils.showShortToast(context18, "请稍候...");
	}

	private void deleteAttachment(TopicExBean attachment) {
		AttachmentActionTask actionTask = new AttachmentActionTask(this);
		actionTask.setTopic(attachment);
		actionTask.setListener(new ManagerAttachmentDeleteCallback(this,
				attachment));
		actionTask.setType(0);
		actionTask.execute();
		ToastUtils.showShortToast(context18, "请稍候...");
	}

	private int topicId = 0;

	private void finishActivity() {
		finish();
	}

	public void initViews() {
		context18 = this;
		View backLayout = findViewById(ViewIds.phone_act_head_imbtn_back_id);
		backLayout.setOnClickListener(this);
		this.titleView = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);
		this.listView = (ListView) findViewById(ViewIds.phone_ace_list_manage_resources);
	}

	public void initData() {
		Intent intent = getIntent();
		topicId = intent.getIntExtra("topicId", 0);
		// The list arrives as a Serializable extra under "topicexlist". When that extra is missing
		// the result is null, which shows a toast and finishes the screen.
		attachments = (List<TopicExBean>) intent
				.getSerializableExtra("topicexlist");
		if (attachments == null) {
			ToastUtils.showShortToast(context18, "没有附件信息");
			finish();
		}
		adapter = new ResourceAdapter(this, attachments);
		adapter.setDeleteListener(this);
		adapter.setToggleListener(this);
		listView.setAdapter(adapter);
		titleView.setText("管理资源");
	}

	public void initListeners() {
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == ViewIds.phone_act_head_imbtn_back_id) {
			finishActivity();
		} else if (id == ViewIds.ace_post_annex_hidden_id) {
			// A button whose tag holds no attachment is ignored.
			TopicExBean attachment = (TopicExBean) v.getTag();
			if (attachment != null)
				hideAttachment(attachment);
		} else if (id == ViewIds.ace_post_annex_dele_id) {
			TopicExBean attachment = (TopicExBean) v.getTag();
			if (attachment != null)
				deleteAttachment(attachment);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.new_phone_ace_manage_resources_5_6);
		// initViews runs before initData because initData uses context18, listView and titleView.
		initViews();
		initListeners();
		initData();
	}
}
