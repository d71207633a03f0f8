/*
 * Lets the user pick a group's join rule with three radio buttons and starts a save when the
 * choice changes. initData reads the GROUPID extra, loads the GroupBean from GroupDao, and checks
 * the radio that matches its entertype: 0 everyone, 1 verification, 2 not allowed. A click on a
 * radio starts a GroupPermissionSaveTask with the new value, but only when that value differs from
 * the loaded one.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.message.MessageBaseActivity;

public class GroupPermissionSetAct extends MessageBaseActivity implements OnClickListener {

	private TextView titleText = null;
	private View backButton = null;
	private RadioButton everyoneRadio = null;
	private RadioButton verifyRadio = null;
	private RadioButton notAllowedRadio = null;
	
	GroupBean group = null;
	/**
	 * Stays 0 when the extra is absent, and group is then looked up with getGroup(0).
	 */
	int groupId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.solrano.parts.LayoutRes. solrano_pmsg_groups_set_up_competence);
		initViews21();
		initData();
	}
	
	public void initViews21(){
		titleText = (TextView) findViewById(com.solrano.parts.ViewIds.mine_set_title_text);
		backButton = findViewById(com.solrano.parts.ViewIds.groups_head_btn_back_id);
		everyoneRadio = (RadioButton) findViewById(com.solrano.parts.ViewIds.groups_rbtn_every_one_join_id);
		verifyRadio = (RadioButton) findViewById(com.solrano.parts.ViewIds.groups_rbtn_need_verification_id);
		notAllowedRadio = (RadioButton) findViewById(com.solrano.parts.ViewIds.groups_rbtn_not_allowed_id);
	}

	public void updateEnterType(int state){
		// The chosen entertype value is the task's only argument.
		new GroupPermissionSaveTask(this).execute(state);
	}
	
	public void initData(){
		init_click(backButton);
		init_click(everyoneRadio);
		init_click(verifyRadio);
		init_click(notAllowedRadio);
		// Must follow initViews21, because the overridden setTitle writes into titleText and does
		// nothing while it is null.
		setTitle(com.solrano.parts.StringResources.groups_text_permission_set_label);
		
		Intent intent = getIntent();
		if(intent != null){
			groupId = intent.getIntExtra("GROUPID",0);
			group = new GroupDao(context).getGroup(groupId);
		}
		
		// A null group, or an entertype outside 0 to 2, leaves all three radios unchecked.
		selectCurrentRadio();
	}
	
	public void selectCurrentRadio(){
		if(group != null){
			switch(group.entertype){
			case 0:
				if(everyoneRadio != null){
					everyoneRadio.setChecked(true);
				}
				break;
			case 1:
				if(verifyRadio != null){
					verifyRadio.setChecked(true);
				}
				break;
			case 2:
				if(notAllowedRadio != null){
					notAllowedRadio.setChecked(true);
				}
				break;
			}
		}
	}

	public void init_click(View view){
		if(view != null){
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Without a loaded group the current value counts as 0, so tapping the everyone radio
		// starts no save. For example, with entertype 1 a tap on verify is skipped, while a tap on
		// not-allowed calls updateEnterType(2).
		int enterType = 0;
		if(group != null){
			enterType = group.entertype;
		}
		if(id == com.solrano.parts.ViewIds.groups_head_btn_back_id){
			this.onBackPressed();
		}
		else if(id == com.solrano.parts.ViewIds.groups_rbtn_every_one_join_id){
			if(enterType != 0){
				updateEnterType(0);
			}
		}
		else if(id == com.solrano.parts.ViewIds.groups_rbtn_need_verification_id){
			if(enterType != 1){
				updateEnterType(1);
			}
		}
		else if(id == com.solrano.parts.ViewIds.groups_rbtn_not_allowed_id){
			if(enterType != 2){
				updateEnterType(2);
			}
		}
	}

	/**
	 * These lifecycle overrides only call the base activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Writes the title into the layout's own title text view rather than the activity window
	 * title.
	 */
	@Override
	public void setTitle(int id) {
		if(titleText != null){
			titleText.setText(id);
		}
	}
}
