/*
 * Edits one group text: an apply-to-join message, an announcement, an invite message or the group
 * name, chosen by the intent action. initData reads GROUPID and USERID, loads the GroupBean and
 * maps the action to mode. updateViews then sets the title, hint, starting text and length limit
 * for that mode and moves the cursor to the end. submit passes non-blank text to SendRequestTask,
 * or else shows an empty-field notice worded for the mode.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 修改群名称，公告，申请加群消息，邀请加群消息
 */
public class ModifyGroupMessageAct extends MessageBaseActivity implements View.OnClickListener {

	// 按钮
	private View backButton = null;
	View signButton = null;

	// 文字
	private TextView titleText = null;
	private EditText signEdit = null;

	// 类型
	public final int TYPE_NONE = 0;
	public final int TYPE_APPLY = 1;
	public final int TYPE_ANNOUNCEMENT = 2;
	public final int TYPE_INVITE = 3;
	public final int TYPE_MODIFY_NAME = 4;
	/**
	 * TYPE_APPLY_JOIN has the same value as TYPE_APPLY, so the switches here can only use
	 * TYPE_APPLY.
	 */
	public final int TYPE_APPLY_JOIN = 1;

	public final int NO_ID = -1;
	public final int UNSET = 0;

	/**
	 * mode stays TYPE_NONE when there is no action or an unknown one. updateViews then changes
	 * nothing, and submit shows an empty notice string.
	 */
	int mode = TYPE_NONE;

	GroupBean group = null;

	/**
	 * Both stay 0 when the intent lacks the extra.
	 */
	int groupId = UNSET;
	int userId = UNSET;

	Handler handler = new FinishHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_mine_paper_change_sign_name_main);
		initViews();
		initData();
		updateViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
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
		backButton = this.findViewById(ViewIds.mine_paper_change_sign_go_back_button);
		signButton = this.findViewById(ViewIds.mine_paper_change_sign_btn);
		titleText = (TextView) this.findViewById(ViewIds.mine_paper_change_sign_text);
		signEdit = (EditText) this.findViewById(ViewIds.mine_paper_change_sign_edit_text);
	}

	/**
	 * 获取数据
	 */
	public void initData() {
		init_listen(backButton);
		init_listen(signButton);

		Intent data = this.getIntent();
		if (data != null) {

			groupId = data.getIntExtra("GROUPID", UNSET);
			userId = data.getIntExtra("USERID", UNSET);

			// 加载群信息
			GroupDao dao = new GroupDao(context);
			// group may be null, for example when groupId is 0, and updateViews checks for that
			// before reading notice or groupname.
			group = dao.getGroup(groupId);

			// 解释action
			String action = data.getAction();
			if (action != null) {
				if ("com.solrano.group.applyjoingroup.action".equals(action))
					mode = TYPE_APPLY;
				else if ("com.solrano.group.modify.announcement.action".equals(action))
					mode = TYPE_ANNOUNCEMENT;
				else if ("com.solrano.group.invitejoingroup.action".equals(action)) {
					mode = TYPE_INVITE;
				} else if ("com.solrano.group.modifyGroupName.action".equals(action)) {
					mode = TYPE_MODIFY_NAME;
				}
			}
		}
	}

	/**
	 * 更新界面
	 */
	public void updateViews() {
		if (titleText != null && signEdit != null) {
			switch (mode) {
			case TYPE_APPLY:
				titleText
						.setText(StringResources.groups_text_apply);
				signEdit.setHint(StringResources.groups_text_apply_join_hit);
				// Apply text is limited to 25 characters; setFilters replaces any earlier filters.
				InputFilter[] filter = new InputFilter[] { new InputFilter.LengthFilter(25) }; 
                signEdit.setFilters(filter);
				break;
			case TYPE_ANNOUNCEMENT:
				titleText
				.setText(StringResources.groups_text_modify_announcement);
				signEdit.setHint(StringResources.groups_text_group_notice_hit);
				// The current announcement is prefilled only when it is non-empty.
				if (group != null && !TextUtils.isEmpty(group.notice)) {
					signEdit.setText(group.notice);
				}
				break;
			case TYPE_INVITE:
				titleText
				.setText(StringResources.groups_text_invite);
				if (group != null && !TextUtils.isEmpty(group.groupname)) {
					// The invite text is prefilled by formatting the group name into the invite
					// template.
					signEdit.setText(String.format(
									this.getString(StringResources.groups_text_invite_join_label),group.groupname));
				}
				signEdit.setHint(StringResources.groups_text_invite_join_hit);
				break;
			case TYPE_MODIFY_NAME:
				titleText.setText(StringResources.groups_text_modify_group_name_label);
				signEdit.setHint(StringResources.groups_text_input_group_name_hit);
				if (group != null && !TextUtils.isEmpty(group.groupname)) {
					signEdit.setText(group.groupname + "");
				}
				// Group names are limited to 10 characters.
				InputFilter[] filter1 = new InputFilter[] { new InputFilter.LengthFilter(10) }; 
                signEdit.setFilters(filter1);
				break;
			case TYPE_NONE:
			default:
				break;
			}

			Editable text = signEdit.getText();
			// The cursor goes to the end of any prefilled text. For example, a 6-character name
			// puts the selection at 6.
			if (text instanceof Spannable) {
				Spannable sp = (Spannable) text;
				Selection.setSelection(sp, text.length());
			}
		}
	}

	/**
	 * 提交
	 */
	public void submit() {
		String value = signEdit.getText().toString();

		// toString never returns null here, and trim makes whitespace-only input count as empty,
		// so "   " shows the notice.
		if (value != null && !TextUtils.isEmpty(value.trim())) {
			SendRequestTask task = new SendRequestTask(this);
			// The untrimmed text is what gets sent.
			task.execute(new String[] { value });
		} else {
			String content = "";
			// Three modes format the shared empty-field template with their own label, while a
			// name edit uses its own message.
			switch (mode) {
			case TYPE_APPLY:
				content = String
						.format(this.getString(StringResources.groups_text_empty_label),
								this.getString(StringResources.groups_text_apply));
				break;
			case TYPE_ANNOUNCEMENT:
				content = String
						.format(this.getString(StringResources.groups_text_empty_label),
								this.getString(StringResources.groups_text_group_notice_label));
				break;
			case TYPE_INVITE:
				content = String
						.format(this.getString(StringResources.groups_text_empty_label),
								this.getString(StringResources.groups_text_invite));
				break;
			case TYPE_MODIFY_NAME:
				content = this.getString(StringResources.groups_text_group_name_empty_label);
				break;
			case TYPE_NONE:
			default:
				break;
			}
			FriendUiUtils.showTimedNotice(
					context, 
					0.7f, 
					2000L,
					DrawableResources.messager_ico120_tip,
					content);
		}
	}

	public void init_listen(View v) {
		if (v != null)
			v.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.mine_paper_change_sign_go_back_button) {
			this.onBackPressed();
		} else if (id == ViewIds.mine_paper_change_sign_btn) {
			submit();
		}
	}
}
