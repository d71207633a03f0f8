/*
 * Lets the current user pick how a group's messages are received. The choices are 0 (accept and
 * notify), 1 (just show the count) and 2 (shield), matching the radio ids and labels. initData
 * looks up the user's member record for the "GROUPID" extra and checks the radio for its
 * rec_setting. Tapping a different radio starts GroupMessageSetTask with the new value.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.GroupUserBean;
import com.solrano.message.lexunframemessageback.dao.GroupUserDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 群消息提醒设置
 */
public class GroupMessageSetAct extends MessageBaseActivity implements
		View.OnClickListener {
	private TextView titleText = null;
	private View backButton = null;
	// 消息设置
	private RadioButton acceptAllRadio = null;
	private RadioButton justCountRadio = null;
	private RadioButton shieldRadio = null;

	// 群ID和当前用户的群成员信息
	int groupId = 0;
	/**
	 * Null when there is no intent or no member record for this user and group.
	 */
	GroupUserBean groupUser = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_groups_set_up_message_tips);
		initViews19();
		initData();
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
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initViews19() {
		titleText = (TextView) findViewById(ViewIds.mine_set_title_text);
		backButton = findViewById(ViewIds.groups_head_btn_back_id);
		acceptAllRadio = (RadioButton) findViewById(ViewIds.groups_rbtn_accept_and_tips_id);
		justCountRadio = (RadioButton) findViewById(ViewIds.groups_rbtn_just_show_number_id);
		shieldRadio = (RadioButton) findViewById(ViewIds.groups_rbtn_shield_messages_id);
	}

	/**
	 * 保存消息提醒设置
	 */
	public void saveRecSetting(int value) {
		// Boxes the value because the task takes an Integer argument.
		GroupMessageSetTask task = new GroupMessageSetTask(this);
		Integer i = new Integer(value);
		task.execute(i);
	}

	public void initData() {
		init_click(backButton);
		init_click(acceptAllRadio);
		init_click(justCountRadio);
		init_click(shieldRadio);
		setTitle(StringResources.groups_text_group_chat_set_label);
		Intent intent = getIntent();
		if (intent != null) {
			groupId = intent.getIntExtra("GROUPID", 0);
			GroupUserDao gud = new GroupUserDao(context);
			// 当前用户在该群的成员信息
			groupUser = gud.find(groupId, AppConfig.userId);
		}
		updateRadioChecked();
	}

	/**
	 * 按当前设置选中单选按钮
	 */
	public void updateRadioChecked() {
		// A null record or a rec_setting outside 0 to 2 leaves all three radios unchecked.
		if (groupUser != null) {
			switch (groupUser.rec_setting) {
			case 0:
				if (acceptAllRadio != null) {
					acceptAllRadio.setChecked(true);
				}
				break;
			case 1:
				if (justCountRadio != null) {
					justCountRadio.setChecked(true);
				}
				break;
			case 2:
				if (shieldRadio != null) {
					shieldRadio.setChecked(true);
				}
				break;
			}
		}
	}

	public void init_click(View view) {
		if (view != null)
			view.setOnClickListener(this);
	}

	/**
	 * Compares the tapped choice against the stored setting and skips saving when they match. For
	 * example, a stored value of 1 and a tap on shield calls saveRecSetting(2), while tapping
	 * just-count does nothing. With no record, the baseline is 0, so accept-all never saves.
	 * groupUser is not updated here, so later taps compare against the value loaded in initData.
	 */
	public void onClick(View v) {
		int vId = v.getId();
		int _value = 0;
		if (groupUser != null) {
			_value = groupUser.rec_setting;
		}
		if (vId == ViewIds.groups_head_btn_back_id) {
			onBackPressed();
		} else {
			if (vId == ViewIds.groups_rbtn_accept_and_tips_id) {
				if (_value != 0) {
					saveRecSetting(0);
				}
			} else if (vId == ViewIds.groups_rbtn_just_show_number_id) {
				if (_value != 1) {
					saveRecSetting(1);
				}
			} else if (vId == ViewIds.groups_rbtn_shield_messages_id) {
				if (_value != 2) {
					saveRecSetting(2);
				}
			}
		}
	}

	public void setTitle(int groupMessageTips) {
		if (titleText != null)
			titleText.setText(groupMessageTips);
	}
}
